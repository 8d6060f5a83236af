// Stand-in for Refined Storage's grid.
package com.refinedmods.refinedstorage.common.api.grid;

public interface Grid {
}
