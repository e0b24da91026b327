// Stand-in for Minecraft's PreparableReloadListener.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Omits the default getName method Minecraft's interface has.
 */
public interface PreparableReloadListener {
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager resourceManager,
            ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor backgroundExecutor, Executor gameThreadExecutor);

    interface PreparationBarrier {
        <T> CompletableFuture<T> m_6769_(T value);
    }
}
