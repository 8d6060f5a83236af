// Stand-in for Refined Storage's storage states.
package com.refinedmods.refinedstorage.api.storage;

public enum StorageState {
    NORMAL,
    FULL
}
