/*
 * Tracks, per player, which storage-type warnings are switched off. The server keeps disabled ids
 * as a string list inside the player's persistent data. The client keeps one static set that
 * replaceClientCache overwrites. Queries choose between the two by the level's side.
 */
package net.galtatec.rs_storage_warnings.settings;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class PlayerWarningPreferences {
    private static final String ROOT_KEY = "rs_storage_warnings";
    private static final String DISABLED_KEY = "disabled_warning_types";

    /**
     * Not keyed by player, and empty until replaceClientCache is first called.
     */
    private static final Set<String> CLIENT_DISABLED = ConcurrentHashMap.newKeySet();

    private PlayerWarningPreferences() {
    }

    public static boolean isWarningEnabled(Player player, Identifier storageTypeId) {
        if (player.level().isClientSide()) {
            return !CLIENT_DISABLED.contains(storageTypeId.toString());
        }
        return !readDisabled(player).contains(storageTypeId.toString());
    }

    public static Set<String> getDisabledIds(Player player) {
        if (player.level().isClientSide()) {
            // Callers get an unmodifiable copy, so they cannot alter the cache or stored data
            // through it.
            return Set.copyOf(CLIENT_DISABLED);
        }
        return Set.copyOf(readDisabled(player));
    }

    public static void setWarningEnabled(ServerPlayer player, Identifier storageTypeId, boolean enabled) {
        // The full set is read, edited and rewritten, so re-enabling an absent id leaves the list
        // as it was.
        Set<String> disabled = readDisabled(player);
        String id = storageTypeId.toString();
        if (enabled) {
            disabled.remove(id);
        } else {
            disabled.add(id);
        }
        writeDisabled(player, disabled);
    }

    public static void replaceClientCache(Set<String> disabledIds) {
        CLIENT_DISABLED.clear();
        CLIENT_DISABLED.addAll(disabledIds);
    }

    private static Set<String> readDisabled(Player player) {
        // A missing compound or list gives an empty set, so every warning counts as enabled.
        CompoundTag root = player.getPersistentData().getCompound(ROOT_KEY).orElse(new CompoundTag());
        Set<String> disabled = new HashSet<>();
        ListTag list = root.getList(DISABLED_KEY).orElse(new ListTag());
        for (int i = 0; i < list.size(); i++) {
            disabled.add(list.getString(i).orElse(""));
        }
        return disabled;
    }

    private static void writeDisabled(Player player, Set<String> disabled) {
        ListTag list = new ListTag();
        for (String id : disabled) {
            list.add(StringTag.valueOf(id));
        }
        // Only the list key is replaced, so other keys survive, and putting root back covers a
        // newly created compound.
        CompoundTag root = player.getPersistentData().getCompound(ROOT_KEY).orElse(new CompoundTag());
        root.put(DISABLED_KEY, list);
        player.getPersistentData().put(ROOT_KEY, root);
    }
}
