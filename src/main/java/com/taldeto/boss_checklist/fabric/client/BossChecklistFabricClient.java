/*
 * Fabric client entry point whose initializer performs no client-side setup.
 */
package com.taldeto.boss_checklist.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public class BossChecklistFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
