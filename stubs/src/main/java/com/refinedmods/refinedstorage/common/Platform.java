// Stand-in for Refined Storage's platform services.
package com.refinedmods.refinedstorage.common;

import com.refinedmods.refinedstorage.neoforge.support.containermenu.MenuOpenerImpl;

public final class Platform {
    public static final Platform INSTANCE = new Platform();
    private final MenuOpenerImpl menuOpener = new MenuOpenerImpl();

    private Platform() {
    }

    public MenuOpenerImpl getMenuOpener() {
        return menuOpener;
    }
}
