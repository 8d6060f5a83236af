/*
 * Registers the mod's two payloads under version "1". One is a client-to-server request that
 * toggles a single warning type. The other is a server-to-client message carrying the player's
 * full set of disabled types.
 */
package net.galtatec.rs_storage_warnings.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetwork {
    private ModNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Each payload is paired with its own type, codec and handler method.
        PayloadRegistrar registrar = event.registrar("rs_storage_warnings").versioned("1");
        registrar.playToServer(
                SetWarningTypeEnabledPayload.TYPE,
                SetWarningTypeEnabledPayload.STREAM_CODEC,
                SetWarningTypeEnabledPayload::handle
        );
        registrar.playToClient(
                SyncWarningSettingsPayload.TYPE,
                SyncWarningSettingsPayload.STREAM_CODEC,
                SyncWarningSettingsPayload::handle
        );
    }
}
