/*
 * Rebuilds the client boss table from each boss_checklist:bosses.json in the Minecraft client's
 * resources, each file a JSON array of objects keyed by their id.
 */
package com.taldeto.boss_checklist.common.client.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

public class BossRegistry {
    public static Map<String, JsonObject> bosses = new LinkedHashMap<>();

    public static void reload() {
        Map<String, JsonObject> loaded = new LinkedHashMap<>();
        for (Resource resource : Minecraft.m_91087_().m_91098_().m_213829_(new ResourceLocation("boss_checklist", "bosses.json"))) {
            try (var reader = resource.m_215508_()) {
                for (JsonObject boss : new Gson().fromJson(reader, JsonObject[].class)) {
                    // A repeated id replaces the value but keeps its first position. With
                    // a=[wither, warden] and b=[hydra, wither], the keys are wither, warden,
                    // hydra, and wither holds b's object.
                    loaded.put(boss.get("id").getAsString(), boss);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Swapped in last, so a failure keeps the old table.
        bosses = loaded;
    }
}
