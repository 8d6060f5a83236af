// Stand-in for Refined Storage's grid resource type.
package com.refinedmods.refinedstorage.common.api.grid.view;

import net.minecraft.network.chat.MutableComponent;

public interface GridResourceType {
    MutableComponent getTitle();
}
