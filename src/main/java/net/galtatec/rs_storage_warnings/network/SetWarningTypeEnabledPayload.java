/*
 * Carries a client's choice to turn one storage type's warnings on or off. On the server the
 * handler stores the choice and answers with a full sync of the player's disabled ids, so the
 * client cache follows the server's stored state.
 */
package net.galtatec.rs_storage_warnings.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.galtatec.rs_storage_warnings.settings.PlayerWarningPreferences;

public record SetWarningTypeEnabledPayload(Identifier storageTypeId, boolean enabled) implements CustomPacketPayload {
    public static final Type<SetWarningTypeEnabledPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("rs_storage_warnings", "set_warning_type"));

    /**
     * The order of the fields here sets the order on the wire: the identifier first, then the
     * boolean, matching the record constructor's parameters.
     */
    public static final StreamCodec<FriendlyByteBuf, SetWarningTypeEnabledPayload> STREAM_CODEC =
            StreamCodec.composite(
                    Identifier.STREAM_CODEC,
                    SetWarningTypeEnabledPayload::storageTypeId,
                    ByteBufCodecs.BOOL,
                    SetWarningTypeEnabledPayload::enabled,
                    SetWarningTypeEnabledPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SetWarningTypeEnabledPayload payload, IPayloadContext context) {
        // The work is queued through enqueueWork so the preference change runs on the main game
        // thread rather than the network thread.
        context.enqueueWork(() -> {
            Player player = context.player();
            // Only a server player is updated; for any other player the payload has no effect.
            if (player instanceof ServerPlayer serverPlayer) {
                PlayerWarningPreferences.setWarningEnabled(
                        serverPlayer, payload.storageTypeId(), payload.enabled());
                // The reply sends the whole disabled set rather than just this change, so the
                // client replaces its cache with the server's stored state.
                PacketDistributor.sendToPlayer(serverPlayer,
                        new SyncWarningSettingsPayload(
                                PlayerWarningPreferences.getDisabledIds(serverPlayer)));
            }
        });
    }
}
