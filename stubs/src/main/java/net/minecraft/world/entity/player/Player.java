// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final GameProfile gameProfile;
    private final CompoundTag persistentData;
    private final Inventory inventory = new Inventory();

    protected Player(Level level, GameProfile gameProfile, CompoundTag persistentData) {
        this.level = level;
        this.gameProfile = gameProfile;
        this.persistentData = persistentData;
    }

    public Level level() {
        return level;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public UUID getUUID() {
        return gameProfile.id();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
