/*
 * Mod entry point that does all its wiring in the constructor. Menu types and the common config
 * spec are registered on the mod bus, and payload registration is hooked as a mod-bus listener. A
 * game-bus login listener pushes each server player's saved warning settings to their client.
 * Client-only setup runs only when the loading distribution is the client.
 */
package net.galtatec.rs_storage_warnings;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.galtatec.rs_storage_warnings.client.ClientSetup;
import net.galtatec.rs_storage_warnings.menu.ModMenus;
import net.galtatec.rs_storage_warnings.network.ModNetwork;
import net.galtatec.rs_storage_warnings.network.SyncWarningSettingsPayload;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

@Mod(RsStorageWarnings.MODID)
public class RsStorageWarnings {
    public static final String MODID = "rs_storage_warnings";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RsStorageWarnings(IEventBus modEventBus, ModContainer modContainer) {
        ModMenus.MENU_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        modEventBus.addListener(ModNetwork::register);
        // The client's cache starts empty, so each login sends the saved disabled set.
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedInEvent.class, event -> {
            // The pattern check limits the send to server-side players, since a packet can only be
            // sent to a ServerPlayer.
            if (event.getEntity() instanceof ServerPlayer player) {
                PacketDistributor.sendToPlayer(player, SyncWarningSettingsPayload.fromPlayer(player));
            }
        });

        // On a dedicated server this branch is skipped, so the client setup call is never made
        // there.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ClientSetup.init(modEventBus);
        }
    }
}
