// Stand-in for Refined Storage's mod.
package com.refinedmods.refinedstorage.neoforge;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;
import com.refinedmods.refinedstorage.common.grid.GridContainerMenu;
import com.refinedmods.refinedstorage.common.grid.screen.GridScreen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod("refinedstorage")
public class RefinedStorageMod {
    public RefinedStorageMod(IEventBus modEventBus, ModContainer modContainer) {
        register("item", StorageType.ITEM, "Items");
        register("fluid", StorageType.FLUID, "Fluids");
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            modEventBus.addListener(RegisterMenuScreensEvent.class, event -> event.register(GridContainerMenu.TYPE, GridScreen::new));
        }
    }

    private static void register(String path, StorageType storageType, String title) {
        Identifier id = Identifier.fromNamespaceAndPath("refinedstorage", path);
        RefinedStorageApi.INSTANCE.getStorageTypeRegistry().register(id, storageType);
        RefinedStorageApi.INSTANCE.getGridResourceTypeRegistry().register(id, () -> Component.literal(title));
    }
}
