// Stand-in for Refined Storage's drive.
package com.refinedmods.refinedstorage.api.network.impl.node.storage;

import com.refinedmods.refinedstorage.api.network.impl.node.AbstractStorageContainerNetworkNode;
import com.refinedmods.refinedstorage.api.storage.StateTrackedStorage;
import com.refinedmods.refinedstorage.api.storage.Storage;
import com.refinedmods.refinedstorage.api.storage.composite.CompositeStorage;
import com.refinedmods.refinedstorage.api.storage.limited.LimitedStorage;

import java.util.List;

public class StorageNetworkNode extends AbstractStorageContainerNetworkNode {
    public StorageNetworkNode(int size) {
        super(size);
    }

    public Storage getStorage() {
        return new CompositeStorage(isActive() ? getDisks() : List.of());
    }

    public long getStored() {
        return getDisks().stream().mapToLong(StateTrackedStorage::getStored).sum();
    }

    public long getCapacity() {
        return getDisks().stream()
                .map(StateTrackedStorage::getDelegate)
                .mapToLong(disk -> disk instanceof LimitedStorage limited ? limited.getCapacity() : 0)
                .sum();
    }
}
