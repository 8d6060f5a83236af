// Stand-in for Refined Storage's block entity that network items reach.
package com.refinedmods.refinedstorage.common.api.support.network.item;

import com.refinedmods.refinedstorage.api.network.Network;

public interface NetworkItemTargetBlockEntity {
    Network getNetworkForItem();
}
