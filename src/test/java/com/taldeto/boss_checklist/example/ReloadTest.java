/*
 * Checks ExampleHost.start end to end over pack folders written into a temporary directory,
 * reading the static results of BossRegistry and ServerBossIdsLoader, which each start replaces
 * whole.
 */
package com.taldeto.boss_checklist.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.taldeto.boss_checklist.common.client.data.BossRegistry;
import com.taldeto.boss_checklist.common.server.data.ServerBossIdsLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletionException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReloadTest {
    @TempDir
    Path dir;

    private String pack(String name, String file, String json) throws Exception {
        // file begins with a slash, so name plus file reads like
        // a/data/boss_checklist/boss_ids.json under the temporary directory, while the pack root
        // dir/a is returned.
        Path path = dir.resolve(name + file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, json);
        return dir.resolve(name).toString();
    }

    @Test
    void serverReloadJoinsAllPacksAndReplacesTheLastLoad() throws Exception {
        String ids = "/data/boss_checklist/boss_ids.json";
        String a = pack("a", ids, "[\"minecraft:wither\"]");
        // Pack b is never created, so its path fails the exists filter and adds nothing.
        String b = dir.resolve("b").toString();
        String c = pack("c", ids, "[\"mod:golem\"]");
        ExampleHost.start(a, b, c);
        assertEquals("[minecraft:wither, mod:golem]", ServerBossIdsLoader.bossIds.toString());
        ExampleHost.start(c);
        assertEquals("[mod:golem]", ServerBossIdsLoader.bossIds.toString());
        String broken = pack("broken", ids, "[\"mod:golem\"");
        // The unclosed array makes the server listener fail, and join in ExampleHost.reload
        // rethrows that as CompletionException. Pack a parsed fine, but the set keeps the last
        // good load.
        assertThrows(CompletionException.class, () -> ExampleHost.start(a, broken));
        assertEquals("[mod:golem]", ServerBossIdsLoader.bossIds.toString());
    }

    @Test
    void clientReloadKeepsFirstOrderAndLetsALaterPackReplaceABoss() throws Exception {
        String bosses = "/assets/boss_checklist/bosses.json";
        String a = pack("a", bosses, "[{\"id\": \"minecraft:wither\"}, {\"id\": \"minecraft:warden\"}]");
        String b = pack("b", bosses, "[{\"id\": \"mod:hydra\"}, {\"id\": \"minecraft:wither\", \"pack\": \"b\"}]");
        ExampleHost.start(a, b);
        assertEquals("[minecraft:wither, minecraft:warden, mod:hydra]", BossRegistry.bosses.keySet().toString());
        assertEquals("b", BossRegistry.bosses.get("minecraft:wither").get("pack").getAsString());
    }
}
