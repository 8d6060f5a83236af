/*
 * Carries a player's full set of disabled warning type ids from server to client, where the
 * handler replaces the client's cached set. The set travels as a list of UTF-8 strings, and
 * fromPlayer builds a payload from the stored preferences.
 */
package net.galtatec.rs_storage_warnings.network;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.galtatec.rs_storage_warnings.settings.PlayerWarningPreferences;

public record SyncWarningSettingsPayload(Set<String> disabledTypeIds) implements CustomPacketPayload {
    public static final Type<SyncWarningSettingsPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("rs_storage_warnings", "sync_warning_settings"));

    /**
     * The set is copied to a list for encoding and rebuilt as a HashSet on decode, so order is not
     * kept. Because the source is a set, the list carries no duplicates.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncWarningSettingsPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()),
                    payload -> List.copyOf(payload.disabledTypeIds()),
                    list -> new SyncWarningSettingsPayload(new HashSet<>(list))
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncWarningSettingsPayload payload, IPayloadContext context) {
        // The cache is replaced on the main thread through enqueueWork. An empty set therefore
        // leaves the client with no disabled types.
        context.enqueueWork(() -> PlayerWarningPreferences.replaceClientCache(payload.disabledTypeIds()));
    }

    /**
     * Builds a payload from the player's current disabled ids, the same set the
     * SetWarningTypeEnabledPayload handler sends inline.
     */
    public static SyncWarningSettingsPayload fromPlayer(Player player) {
        return new SyncWarningSettingsPayload(PlayerWarningPreferences.getDisabledIds(player));
    }
}
