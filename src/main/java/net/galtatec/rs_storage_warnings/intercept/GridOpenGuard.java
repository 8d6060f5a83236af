/*
 * Holds per-player state for delaying a grid menu open. storePending saves a provider, and
 * openPending later takes it back, arms a one-time skip and opens it through Refined Storage's
 * menu opener. A consumeSkip check on that open then returns true once. Both collections are keyed
 * by player UUID and are concurrent.
 */
package net.galtatec.rs_storage_warnings.intercept;

import com.refinedmods.refinedstorage.common.Platform;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public final class GridOpenGuard {
    private static final Set<UUID> SKIP_ONCE = ConcurrentHashMap.newKeySet();
    /**
     * Holds at most one pending provider per player; storing again replaces it.
     */
    private static final ConcurrentHashMap<UUID, MenuProvider> PENDING = new ConcurrentHashMap<>();

    private GridOpenGuard() {}

    public static boolean shouldIntercept(MenuProvider menuProvider) {
        return GridResolver.resolve(menuProvider) != null;
    }

    public static void armSkip(Player player) {
        SKIP_ONCE.add(player.getUUID());
    }

    public static boolean consumeSkip(Player player) {
        // Returns true only on the first call after armSkip, because the removal clears the flag.
        return SKIP_ONCE.remove(player.getUUID());
    }

    public static void storePending(Player player, MenuProvider menuProvider) {
        PENDING.put(player.getUUID(), menuProvider);
    }

    @Nullable
    public static MenuProvider takePending(Player player) {
        return PENDING.remove(player.getUUID());
    }

    public static void openPending(ServerPlayer player) {
        MenuProvider pending = takePending(player);
        if (pending == null) {
            return;
        }
        // The skip must be armed before the open so that the reopened grid is not held back a
        // second time.
        armSkip(player);
        Platform.INSTANCE.getMenuOpener().openMenu(player, pending);
    }
}
