// Stand-in for Refined Storage's storage of a known type.
package com.refinedmods.refinedstorage.common.api.storage;

import com.refinedmods.refinedstorage.api.storage.Storage;

public interface SerializableStorage extends Storage {
    StorageType getType();
}
