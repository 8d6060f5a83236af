// Stand-in for Refined Storage's portable grid.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.common.api.grid.Grid;
import com.refinedmods.refinedstorage.common.storage.DiskInventory;

public record PortableGrid(DiskInventory diskInventory) implements Grid, GridMenuProvider {
}
