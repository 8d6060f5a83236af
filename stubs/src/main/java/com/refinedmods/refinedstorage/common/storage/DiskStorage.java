// Stand-in for a Refined Storage disk.
package com.refinedmods.refinedstorage.common.storage;

import com.refinedmods.refinedstorage.api.storage.limited.LimitedStorage;
import com.refinedmods.refinedstorage.common.api.storage.SerializableStorage;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;

public record DiskStorage(StorageType type, long stored, long capacity) implements LimitedStorage, SerializableStorage {
    @Override
    public StorageType getType() {
        return type;
    }

    @Override
    public long getStored() {
        // This is a fixed count, while a real disk totals what it holds.
        return stored;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }
}
