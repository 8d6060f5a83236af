// Stand-in for Refined Storage's composite storage.
package com.refinedmods.refinedstorage.api.storage.composite;

import com.refinedmods.refinedstorage.api.storage.Storage;

import java.util.List;

public class CompositeStorage implements Storage {
    private final List<Storage> sources;

    public CompositeStorage(List<? extends Storage> sources) {
        this.sources = List.copyOf(sources);
    }

    public List<Storage> getSources() {
        return sources;
    }

    @Override
    public long getStored() {
        return sources.stream().mapToLong(Storage::getStored).sum();
    }
}
