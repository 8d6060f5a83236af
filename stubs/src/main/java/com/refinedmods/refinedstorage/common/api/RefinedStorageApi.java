// Stand-in for Refined Storage's API.
package com.refinedmods.refinedstorage.common.api;

import com.refinedmods.refinedstorage.common.api.grid.view.GridResourceType;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;
import com.refinedmods.refinedstorage.common.api.support.registry.PlatformRegistry;

public final class RefinedStorageApi {
    public static final RefinedStorageApi INSTANCE = new RefinedStorageApi();
    private final PlatformRegistry<StorageType> storageTypeRegistry = new PlatformRegistry<>();
    private final PlatformRegistry<GridResourceType> gridResourceTypeRegistry = new PlatformRegistry<>();

    private RefinedStorageApi() {
    }

    public PlatformRegistry<StorageType> getStorageTypeRegistry() {
        return storageTypeRegistry;
    }

    public PlatformRegistry<GridResourceType> getGridResourceTypeRegistry() {
        return gridResourceTypeRegistry;
    }
}
