// Stand-in for Refined Storage's menu opener.
package com.refinedmods.refinedstorage.neoforge.support.containermenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class MenuOpenerImpl {
    public void openMenu(ServerPlayer player, MenuProvider menuProvider) {
        player.openMenu(menuProvider);
    }
}
