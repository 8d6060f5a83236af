// Stand-in for Refined Storage's network-bound item context.
package com.refinedmods.refinedstorage.common.api.support.network.item;

import com.refinedmods.refinedstorage.api.network.Network;

import java.util.Optional;

public interface NetworkItemContext {
    Optional<Network> resolveNetwork();
}
