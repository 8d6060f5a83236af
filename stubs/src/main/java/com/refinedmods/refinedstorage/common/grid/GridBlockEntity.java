// Stand-in for Refined Storage's grid block.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.common.api.grid.Grid;
import com.refinedmods.refinedstorage.common.api.support.network.item.NetworkItemTargetBlockEntity;

public record GridBlockEntity(Network network) implements Grid, NetworkItemTargetBlockEntity, GridMenuProvider {
    @Override
    public Network getNetworkForItem() {
        return network;
    }
}
