// Stand-in for Refined Storage's disk slots of a portable grid.
package com.refinedmods.refinedstorage.common.storage;

import com.refinedmods.refinedstorage.api.storage.Storage;

import java.util.Optional;

public class DiskInventory {
    private final Storage[] disks;

    public DiskInventory(Storage... disks) {
        this.disks = disks;
    }

    public int getContainerSize() {
        return disks.length;
    }

    public Optional<Storage> resolve(int slot) {
        return Optional.ofNullable(disks[slot]);
    }
}
