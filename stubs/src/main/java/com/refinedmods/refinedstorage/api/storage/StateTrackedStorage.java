// Stand-in for Refined Storage's state-tracking wrapper.
package com.refinedmods.refinedstorage.api.storage;

import com.refinedmods.refinedstorage.api.storage.limited.LimitedStorage;

public class StateTrackedStorage implements Storage {
    private final Storage delegate;

    public StateTrackedStorage(Storage delegate) {
        this.delegate = delegate;
    }

    public Storage getDelegate() {
        return delegate;
    }

    @Override
    public long getStored() {
        return delegate.getStored();
    }

    /**
     * This stub gives only FULL or NORMAL, while Refined Storage also reports near-capacity.
     */
    public StorageState getState() {
        return delegate instanceof LimitedStorage limited && getStored() >= limited.getCapacity()
                ? StorageState.FULL : StorageState.NORMAL;
    }
}
