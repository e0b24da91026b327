/*
 * Collects boss ids from each boss_checklist:boss_ids.json that the given resource manager
 * returns, each a JSON array of strings, into one insertion-ordered set where a repeated id keeps
 * its first place.
 */
package com.taldeto.boss_checklist.common.server.data;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerBossIdsLoader {
    public static Set<String> bossIds = new LinkedHashSet<>();

    public static void load(ResourceManager resourceManager) {
        Set<String> ids = new LinkedHashSet<>();
        for (Resource resource : resourceManager.m_213829_(new ResourceLocation("boss_checklist", "boss_ids.json"))) {
            try (var reader = resource.m_215508_()) {
                Collections.addAll(ids, new Gson().fromJson(reader, String[].class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Assigned only after every file parses, so malformed JSON or a read error leaves the
        // previous set in place.
        bossIds = ids;
    }
}
