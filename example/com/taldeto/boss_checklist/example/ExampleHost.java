// Example host: plays Forge and Minecraft over the pack folders named on the command line.
package com.taldeto.boss_checklist.example;

import com.taldeto.boss_checklist.common.client.data.BossRegistry;
import com.taldeto.boss_checklist.common.server.data.ServerBossIdsLoader;
import com.taldeto.boss_checklist.forge.BossChecklistForge;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs the mod's reload path without a game: posts the two Forge events to the mod's handlers,
 * then runs the listeners they collected over pack folders.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("Client bosses: " + BossRegistry.bosses.keySet());
        System.out.println("Server boss ids: " + ServerBossIdsLoader.bossIds);
    }

    public static void start(String... packs) throws Exception {
        RegisterClientReloadListenersEvent client = new RegisterClientReloadListenersEvent();
        AddReloadListenerEvent server = new AddReloadListenerEvent();
        post(client);
        post(server);
        // Set before the client reload, since BossRegistry.reload takes no manager and reads
        // Minecraft's.
        Minecraft.m_91087_().resourceManager = packs("assets", packs);
        reload(client.listeners, Minecraft.m_91087_().m_91098_());
        reload(server.listeners, packs("data", packs));
    }

    private static void post(Object event) throws Exception {
        // getNestMembers yields BossChecklistForge and its nested ModEvents, and handlers in both
        // run whatever bus their annotation names; the receiver is null because they are static.
        for (Class<?> c : BossChecklistForge.class.getNestMembers()) {
            for (var m : c.getMethods()) {
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class) && m.isAnnotationPresent(SubscribeEvent.class)
                        && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(null, event);
                }
            }
        }
    }

    private static ResourceManager packs(String type, String[] packs) {
        // Each lookup maps every pack folder to pack/type/namespace/path and keeps those that
        // exist, in the order given. For pack a, boss_checklist:boss_ids.json under data gives
        // a/data/boss_checklist/boss_ids.json. No match gives an empty list.
        return location -> Stream.of(packs).map(p -> Path.of(p, type, location.m_135827_(), location.m_135815_()))
                .filter(Files::exists).map(Resource::new).toList();
    }

    private static void reload(List<PreparableReloadListener> listeners, ResourceManager resourceManager) {
        for (PreparableReloadListener listener : listeners) {
            // The barrier completes at once and both executors run tasks on this thread, so join
            // returns only after the listener finishes and rethrows its failure as
            // CompletionException. Listeners run one by one, in registration order.
            listener.m_5540_(CompletableFuture::completedFuture, resourceManager, null, null, Runnable::run, Runnable::run).join();
        }
    }
}
