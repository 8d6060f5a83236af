// Stand-in for Refined Storage's wireless grid opener, which holds the grid it opens.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.common.api.grid.Grid;

public record WirelessGridMenuProvider(Grid grid) implements GridMenuProvider {
}
