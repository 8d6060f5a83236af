// Stand-in for Refined Storage's disk-holding node.
package com.refinedmods.refinedstorage.api.network.impl.node;

import com.refinedmods.refinedstorage.api.network.node.NetworkNode;
import com.refinedmods.refinedstorage.api.storage.StateTrackedStorage;
import com.refinedmods.refinedstorage.api.storage.Storage;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class AbstractStorageContainerNetworkNode implements NetworkNode {
    private final StateTrackedStorage[] storages;
    private boolean active = true;

    protected AbstractStorageContainerNetworkNode(int size) {
        storages = new StateTrackedStorage[size];
    }

    public void setDisk(int slot, Storage disk) {
        storages[slot] = new StateTrackedStorage(disk);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    protected List<StateTrackedStorage> getDisks() {
        return Arrays.stream(storages).filter(Objects::nonNull).toList();
    }
}
