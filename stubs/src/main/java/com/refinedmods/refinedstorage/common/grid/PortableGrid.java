// Stand-in for Refined Storage's portable grid: a grid over its own disk slots, with no network.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.common.api.grid.Grid;
import com.refinedmods.refinedstorage.common.storage.DiskInventory;

public record PortableGrid(DiskInventory diskInventory) implements Grid, GridMenuProvider {
}
