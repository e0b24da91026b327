/*
 * Hooks the mod into both reloads: a handler for the server reload-listener event adds a
 * ServerReloadListener, and a nested mod-bus class adds a ClientReloadListener on the client
 * registration event.
 */
package com.taldeto.boss_checklist.forge;

import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("boss_checklist")
@Mod.EventBusSubscriber
public class BossChecklistForge {
    /**
     * Kept static, as ExampleHost.post calls it with a null receiver.
     */
    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        event.addListener(new ServerReloadListener());
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onRegisterClientReloadListeners(RegisterClientReloadListenersEvent event) {
            event.registerReloadListener(new ClientReloadListener());
        }
    }
}
