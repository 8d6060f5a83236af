// Stand-in for Refined Storage's storage.
package com.refinedmods.refinedstorage.api.storage;

public interface Storage {
    long getStored();
}
