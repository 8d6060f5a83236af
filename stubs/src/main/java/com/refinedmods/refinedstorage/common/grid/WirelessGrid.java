// Stand-in for Refined Storage's wireless grid.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.common.api.grid.Grid;
import com.refinedmods.refinedstorage.common.api.support.network.item.NetworkItemContext;

public record WirelessGrid(NetworkItemContext context) implements Grid {
}
