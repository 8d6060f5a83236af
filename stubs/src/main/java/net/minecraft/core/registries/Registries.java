// Stand-in for Minecraft's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;

public final class Registries {
    /**
     * A live registry here, unlike Minecraft's registry key.
     */
    public static final Registry<MenuType<?>> MENU = new Registry<>();

    private Registries() {
    }
}
