// Stand-in for Refined Storage's storage type.
package com.refinedmods.refinedstorage.common.api.storage;

public final class StorageType {
    public static final StorageType ITEM = new StorageType();
    public static final StorageType FLUID = new StorageType();
}
