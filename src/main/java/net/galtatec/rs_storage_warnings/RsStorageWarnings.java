package net.galtatec.rs_storage_warnings;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.galtatec.rs_storage_warnings.client.ClientSetup;
import net.galtatec.rs_storage_warnings.menu.ModMenus;
import net.galtatec.rs_storage_warnings.network.ModNetwork;

import org.slf4j.Logger;

@Mod(RsStorageWarnings.MODID)
public class RsStorageWarnings {
    public static final String MODID = "rs_storage_warnings";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RsStorageWarnings(IEventBus modEventBus, ModContainer modContainer) {
        ModMenus.MENU_TYPES.register(modEventBus);
        // Registered as COMMON, so the threshold and logging switch are read on both client and
        // server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        modEventBus.addListener(ModNetwork::register);

        // Client setup runs only on the client dist, so a dedicated server never loads client-side
        // setup.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ClientSetup.init(modEventBus);
        }
    }
}
