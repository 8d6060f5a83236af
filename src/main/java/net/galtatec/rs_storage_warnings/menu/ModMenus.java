package net.galtatec.rs_storage_warnings.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Warning UI menu type.
 *
 * <p>The grid itself is <em>never</em> opened via this registry. To open a
 * grid from our warning screen we go through the original {@code MenuProvider}
 * captured by {@link net.galtatec.rs_storage_warnings.intercept.GridOpenGuard}.
 */
public final class ModMenus {
    /**
     * All menu types use the mod's own namespace, so the id here becomes
     * "rs_storage_warnings:storage_warning".
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "rs_storage_warnings");

    /**
     * The client builds this menu through factory(), which reads the warning list that
     * writeExtraData wrote on the server.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<StorageWarningMenu>> STORAGE_WARNING =
            MENU_TYPES.register("storage_warning",
                    () -> IMenuTypeExtension.create(StorageWarningMenu.factory()));

    private ModMenus() {
    }
}
