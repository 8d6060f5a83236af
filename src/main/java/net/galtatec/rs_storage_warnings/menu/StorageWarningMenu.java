package net.galtatec.rs_storage_warnings.menu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.IContainerFactory;
import net.galtatec.rs_storage_warnings.capacity.CapacityWarning;
import net.galtatec.rs_storage_warnings.intercept.GridOpenGuard;

/**
 * Server-side menu carrying a list of capacity warnings. Holds no slots; it is
 * a synthetic container that exists only for the duration of the warning UI.
 */
public class StorageWarningMenu extends AbstractContainerMenu {
    /** Ignore: dismiss the warning and open the pending grid. */
    public static final int BUTTON_IGNORE = 0;

    private final List<CapacityWarning> warnings;

    public StorageWarningMenu(int containerId, Inventory playerInventory, List<CapacityWarning> warnings) {
        super(ModMenus.STORAGE_WARNING.get(), containerId);
        // The copy is immutable, so getWarnings can return it directly and callers cannot alter
        // what the screen shows.
        this.warnings = List.copyOf(warnings);
    }

    /**
     * Client-side constructor. It reads a VarInt count and then that many warnings, mirroring
     * writeExtraData. Any change to one format must be made in the other.
     */
    public static StorageWarningMenu fromNetwork(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        int count = buf.readVarInt();
        List<CapacityWarning> warnings = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            warnings.add(CapacityWarning.read(buf));
        }
        return new StorageWarningMenu(containerId, inventory, warnings);
    }

    public static IContainerFactory<StorageWarningMenu> factory() {
        return StorageWarningMenu::fromNetwork;
    }

    /**
     * Open the warning UI on the server and stash the intercepted
     * {@code pendingGrid} so that pressing Ignore can replay it.
     */
    public static void open(ServerPlayer player, List<CapacityWarning> warnings, MenuProvider pendingGrid) {
        // The intercepted provider is stored per player before the warning menu opens, so Ignore
        // can reopen the original grid later.
        GridOpenGuard.storePending(player, pendingGrid);
        player.openMenu(
                new SimpleMenuProvider(
                        (containerId, playerInventory, p) -> new StorageWarningMenu(containerId, playerInventory, warnings),
                        Component.translatable("gui.rs_storage_warnings.warning.title")
                ),
                buf -> writeExtraData(buf, warnings)
        );
    }

    /**
     * Writes the count first and then each warning in list order. An empty list writes only a zero
     * count.
     */
    private static void writeExtraData(RegistryFriendlyByteBuf buf, List<CapacityWarning> warnings) {
        buf.writeVarInt(warnings.size());
        for (CapacityWarning warning : warnings) {
            warning.write(buf);
        }
    }

    public List<CapacityWarning> getWarnings() {
        return warnings;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The menu has no slots, so shift-click never moves anything.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // No block or entity backs this menu, so there is no distance or removal check.
        return true;
    }

    /**
     * Only Ignore is handled; any other id is rejected. The grid is replayed only on the server,
     * because the pending provider is kept there.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != BUTTON_IGNORE) return false;
        if (player.level().isClientSide() || !(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        GridOpenGuard.openPending(serverPlayer);
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Drop any pending provider so it can never be replayed by a stale menu.
        if (!player.level().isClientSide()) {
            GridOpenGuard.takePending(player);
        }
    }
}
