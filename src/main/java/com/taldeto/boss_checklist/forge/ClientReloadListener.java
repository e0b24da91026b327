/*
 * Hooks the client boss registry into resource reloading: no data is prepared, so the background
 * stage is an empty task, and after the barrier the registry is rebuilt on the game thread.
 */
package com.taldeto.boss_checklist.forge;

import com.taldeto.boss_checklist.common.client.data.BossRegistry;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class ClientReloadListener implements PreparableReloadListener {
    /**
     * The returned future completes only once the game-thread reload of the registry has run.
     */
    @Override
    public CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager resourceManager,
            ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor backgroundExecutor, Executor gameThreadExecutor) {
        // Nothing to prepare; wait at the barrier, then apply on the game thread.
        return CompletableFuture.runAsync(() -> {}, backgroundExecutor).thenCompose(barrier::m_6769_)
                .thenAcceptAsync(preparedObject -> doApplyWork(resourceManager), gameThreadExecutor);
    }

    private void doApplyWork(ResourceManager resourceManager) {
        BossRegistry.reload();
    }
}
