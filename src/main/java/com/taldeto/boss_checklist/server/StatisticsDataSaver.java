/*
 * Persists boss-fight statistics as world saved data: a map of player damage values and a map of
 * boss attempts, each attempt holding its own per-player damage map. Saving writes the static maps
 * in Statistics into two lists of compound tags. Load rebuilds this instance's own maps from that
 * same tag layout. get hands both load and the no-argument constructor to the level's data
 * storage. The mutators flag the data for saving after each change.
 */
package com.taldeto.boss_checklist.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class StatisticsDataSaver extends SavedData {
    private static final String DATA_NAME = "boss_checklist_statistics";

    /**
     * Keyed by player name and filled by load and addPlayerDamage; the getters return these live
     * maps, so edits made through them do not flag the data for saving.
     */
    private final Map<String, Float> playerDamages = new HashMap<>();
    private final Map<String, ServerBossAttempt> attempts = new HashMap<>();

    public Map<String, Float> getPlayerDamages() {
        return playerDamages;
    }

    public Map<String, ServerBossAttempt> getAttempts() {
        return attempts;
    }

    /**
     * Replaces any earlier value for the name rather than adding to it: 5.0 followed by 3.0 leaves
     * 3.0.
     */
    public void addPlayerDamage(String playerName, Float dmg) {
        this.playerDamages.put(playerName, dmg);
        m_77762_();
    }

    public void addAttempt(String attemptId, ServerBossAttempt attemptData) {
        this.attempts.put(attemptId, attemptData);
        m_77762_();
    }

    /**
     * Removing an id that is not present changes nothing but still flags the data for saving.
     */
    public void deleteAttempt(String attemptId) {
        this.attempts.remove(attemptId);
        m_77762_();
    }

    public StatisticsDataSaver() {}
    /**
     * Ignores the provider and starts with empty maps, the same as the no-argument constructor.
     */
    public StatisticsDataSaver(HolderLookup.Provider provider) {}
    // Writes the live state held by Statistics, not this instance's maps
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Player damages
        ListTag playerList = new ListTag();
        for (Map.Entry<String, Float> entry : Statistics.playerDamages.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.m_128359_("Name", entry.getKey());
            playerTag.m_128350_("Damage", entry.getValue());
            playerList.add(playerTag);
        }
        tag.m_128365_("PlayerDamages", playerList);

        // Attempts
        ListTag attemptList = new ListTag();
        // Only the attempt values are iterated and the map keys are not written, because load
        // re-keys each attempt by its Id field.
        for (ServerBossAttempt attempt : Statistics.serverBossAttemptsList.values()) {
            CompoundTag attemptTag = new CompoundTag();
            attemptTag.m_128359_("Id", attempt.id);
            attemptTag.m_128359_("UUID", attempt.uuid);
            attemptTag.m_128359_("StartTime", attempt.startTime);
            attemptTag.m_128359_("EndTime", attempt.endTime);

            ListTag dmgList = new ListTag();
            for (Map.Entry<String, Float> e : attempt.damageMap.entrySet()) {
                CompoundTag dmgTag = new CompoundTag();
                dmgTag.m_128359_("Name", e.getKey());
                dmgTag.m_128350_("Damage", e.getValue());
                dmgList.add(dmgTag);
            }
            attemptTag.m_128365_("DamageMap", dmgList);
            attemptList.add(attemptTag);
        }
        tag.m_128365_("BossAttempts", attemptList);

        return tag;
    }

    public static StatisticsDataSaver load(CompoundTag tag) {
        StatisticsDataSaver data = new StatisticsDataSaver();

        // Player damages
        ListTag playerList = tag.m_128437_("PlayerDamages", 10);
        // An entry whose name repeats overwrites the earlier one, so the last one read wins.
        for (int i = 0; i < playerList.size(); i++) {
            CompoundTag playerTag = playerList.m_128728_(i);
            String name = playerTag.m_128461_("Name");
            float dmg = playerTag.m_128457_("Damage");
            data.playerDamages.put(name, dmg);
        }

        // Attempts
        ListTag attemptList = tag.m_128437_("BossAttempts", 10);
        for (int i = 0; i < attemptList.size(); i++) {
            CompoundTag attemptTag = attemptList.m_128728_(i);
            // The start and end times are not constructor arguments, so they are copied onto the
            // attempt afterwards.
            ServerBossAttempt attempt = new ServerBossAttempt(
                    attemptTag.m_128461_("Id"),
                    attemptTag.m_128461_("UUID")
            );
            attempt.startTime = attemptTag.m_128461_("StartTime");
            attempt.endTime = attemptTag.m_128461_("EndTime");

            ListTag dmgList = attemptTag.m_128437_("DamageMap", 10);
            for (int j = 0; j < dmgList.size(); j++) {
                CompoundTag dmgTag = dmgList.m_128728_(j);
                attempt.damageMap.put(dmgTag.m_128461_("Name"), dmgTag.m_128457_("Damage"));
            }

            // Attempts that share an Id collapse to the last one read.
            data.attempts.put(attempt.id, attempt);
        }

        return data;
    }

    public static StatisticsDataSaver get(ServerLevel level) {
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();
        // load runs when stored data exists under DATA_NAME; otherwise the no-argument constructor
        // supplies an instance with empty maps.
        return storage.m_164861_(
                StatisticsDataSaver::load,
                StatisticsDataSaver::new,
                DATA_NAME
        );
    }
}
