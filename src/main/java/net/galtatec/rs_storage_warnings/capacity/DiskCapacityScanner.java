/*
 * Builds capacity warnings for the storage behind a grid menu. It resolves the menu's Grid, finds
 * the attached network if any, and sums used and total capacity per storage type id across drive
 * nodes and any portable DiskInventory. Both sources feed one Aggregator, which turns its buckets
 * into warnings against the configured threshold. Reflection is used twice: a cached handle on the
 * node's storages array, and a search by field type up an object's class hierarchy. Every warning
 * produced is of kind BYTES.
 */
package net.galtatec.rs_storage_warnings.capacity;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.impl.node.AbstractStorageContainerNetworkNode;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.StorageNetworkNode;
import com.refinedmods.refinedstorage.api.network.node.GraphNetworkComponent;
import com.refinedmods.refinedstorage.api.network.node.container.NetworkNodeContainer;
import com.refinedmods.refinedstorage.api.storage.StateTrackedStorage;
import com.refinedmods.refinedstorage.api.storage.Storage;
import com.refinedmods.refinedstorage.api.storage.StorageState;
import com.refinedmods.refinedstorage.api.storage.composite.CompositeStorage;
import com.refinedmods.refinedstorage.api.storage.limited.LimitedStorage;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.grid.Grid;
import com.refinedmods.refinedstorage.common.api.storage.SerializableStorage;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;
import com.refinedmods.refinedstorage.common.api.support.network.item.NetworkItemContext;
import com.refinedmods.refinedstorage.common.api.support.network.item.NetworkItemTargetBlockEntity;
import com.refinedmods.refinedstorage.common.storage.DiskInventory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.MenuProvider;
import net.galtatec.rs_storage_warnings.Config;
import net.galtatec.rs_storage_warnings.RsStorageWarnings;
import net.galtatec.rs_storage_warnings.intercept.GridResolver;

import org.jetbrains.annotations.Nullable;

/**
 * Scans RS drive/portable disk capacity per storage type and returns warnings at 10% remaining (configurable).
 */
public final class DiskCapacityScanner {
    /**
     * Resolved once at class load. When it is null, readStorages returns null and
     * addFromStorageNode falls back to the node's own totals.
     */
    private static final Field STORAGES_FIELD = findStoragesField();

    private DiskCapacityScanner() {
    }

    /**
     * Returns an empty list when no Grid can be resolved. Network drives are added first and
     * portable disks second, into the same aggregator, so a type present in both is summed into
     * one bucket before the threshold check. disksSeen only feeds debug logging.
     */
    public static List<CapacityWarning> scan(MenuProvider menuProvider) {
        Aggregator aggregator = new Aggregator();
        int disksSeen = 0;
        Grid grid = GridResolver.resolve(menuProvider);
        if (grid == null) {
            return List.of();
        }

        // A missing network is not fatal: portable disks are still scanned below.
        Network network = resolveNetwork(grid, menuProvider);
        if (network != null) {
            GraphNetworkComponent graph = network.getComponent(GraphNetworkComponent.class);
            int driveNodes = 0;
            for (NetworkNodeContainer container : graph.getContainers()) {
                if (container.getNode() instanceof StorageNetworkNode storageNode) {
                    driveNodes++;
                    disksSeen += addFromStorageNode(aggregator, storageNode);
                }
            }
            if (Config.loggingEnabled()) {
                RsStorageWarnings.LOGGER.debug("Capacity scan: driveNodes={}, disksSeenSoFar={}", driveNodes, disksSeen);
            }
        } else if (Config.loggingEnabled()) {
            RsStorageWarnings.LOGGER.debug("Capacity scan: no network resolved from grid {}", grid.getClass().getName());
        }

        disksSeen += addPortableDisks(aggregator, grid, menuProvider);

        List<CapacityWarning> warnings = aggregator.toWarnings(Config.thresholdPercent());
        if (Config.loggingEnabled()) {
            RsStorageWarnings.LOGGER.debug(
                    "Capacity scan: disksSeen={}, buckets={}, warnings={}, threshold={}%",
                    disksSeen,
                    aggregator.buckets.size(),
                    warnings.size(),
                    Config.thresholdPercent()
            );
            for (Map.Entry<Identifier, Bucket> entry : aggregator.buckets.entrySet()) {
                Bucket bucket = entry.getValue();
                RsStorageWarnings.LOGGER.debug(
                        "  bucket {} used={}/{} ({}% left)",
                        entry.getKey(),
                        bucket.used,
                        bucket.total,
                        remainingPercent(bucket.used, bucket.total)
                );
            }
            for (CapacityWarning warning : warnings) {
                RsStorageWarnings.LOGGER.debug(
                        "  warning {} {} remaining={}%",
                        warning.storageTypeId(),
                        warning.kind(),
                        warning.remainingPercent()
                );
            }
        }
        return warnings;
    }

    @Nullable
    private static Network resolveNetwork(Grid grid, MenuProvider menuProvider) {
        // Three sources are tried in order: the menu provider as a network target, the grid as
        // one, then a NetworkItemContext field on the grid. The first that applies decides the
        // result, and an empty context resolution gives null.
        if (menuProvider instanceof NetworkItemTargetBlockEntity target) {
            return target.getNetworkForItem();
        }
        if (grid instanceof NetworkItemTargetBlockEntity gridTarget) {
            return gridTarget.getNetworkForItem();
        }
        NetworkItemContext context = findTypedField(grid, NetworkItemContext.class);
        if (context != null) {
            return context.resolveNetwork().orElse(null);
        }
        return null;
    }

    private static int addPortableDisks(Aggregator aggregator, Grid grid, MenuProvider menuProvider) {
        // The menu provider is searched before the grid. Each search returns the first non-null
        // DiskInventory field it finds.
        DiskInventory inventory = findTypedField(menuProvider, DiskInventory.class);
        if (inventory == null) {
            inventory = findTypedField(grid, DiskInventory.class);
        }
        if (inventory == null) {
            return 0;
        }
        int added = 0;
        // Only slots whose resolve yields a storage are added and counted, so empty slots change
        // nothing.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            Optional<Storage> resolved = inventory.resolve(i);
            if (resolved.isPresent()) {
                addDiskStorage(aggregator, resolved.get());
                added++;
            }
        }
        return added;
    }

    private static int addFromStorageNode(Aggregator aggregator, StorageNetworkNode node) {
        Storage exposed = node.getStorage();
        // A non-empty composite's sources are treated as the disks, and reflection is skipped. An
        // empty composite falls through to the storages array.
        if (exposed instanceof CompositeStorage composite && !composite.getSources().isEmpty()) {
            int added = 0;
            for (Storage source : composite.getSources()) {
                addDiskStorage(aggregator, source);
                added++;
            }
            return added;
        }

        StateTrackedStorage[] storages = readStorages(node);
        // Without the reflected array, the node's own stored and capacity values go into the item
        // bucket as one disk, and only when its capacity is positive.
        if (storages == null) {
            long capacity = node.getCapacity();
            if (capacity > 0) {
                aggregator.add(Identifier.fromNamespaceAndPath("refinedstorage", "item"), node.getStored(), capacity);
                return 1;
            }
            return 0;
        }

        int added = 0;
        for (StateTrackedStorage storage : storages) {
            // Null entries are skipped and not counted.
            if (storage == null) {
                continue;
            }
            addDiskStorage(aggregator, storage);
            added++;
        }
        return added;
    }

    /**
     * Capacity comes from the storage itself if it is limited, otherwise from its delegate.
     * Anything without a positive capacity is ignored. Used is clamped to capacity, and a tracked
     * storage in state FULL counts as fully used: stored 990 of 1000 with FULL adds 1000/1000,
     * which is 0% remaining.
     */
    private static void addDiskStorage(Aggregator aggregator, Storage storage) {
        Storage delegate = storage instanceof StateTrackedStorage tracked ? tracked.getDelegate() : storage;
        long capacity = 0;

        if (storage instanceof LimitedStorage limited) {
            capacity = limited.getCapacity();
        } else if (delegate instanceof LimitedStorage delegateLimited) {
            capacity = delegateLimited.getCapacity();
        }

        if (capacity <= 0) {
            return;
        }

        long used = storage.getStored();
        if (storage instanceof StateTrackedStorage trackedStorage && trackedStorage.getState() == StorageState.FULL) {
            used = capacity;
        } else if (used > capacity) {
            used = capacity;
        }

        aggregator.add(resolveStorageTypeId(delegate), used, capacity);
    }

    /**
     * Serializable storages map to their registered type id, or to an unknown bucket if the type
     * is unregistered. All other storages land in the item bucket.
     */
    private static Identifier resolveStorageTypeId(Storage storage) {
        if (storage instanceof SerializableStorage serializable) {
            StorageType type = serializable.getType();
            return RefinedStorageApi.INSTANCE.getStorageTypeRegistry()
                    .getId(type)
                    .orElseGet(() -> Identifier.fromNamespaceAndPath("refinedstorage", "unknown"));
        }
        return Identifier.fromNamespaceAndPath("refinedstorage", "item");
    }

    @Nullable
    private static StateTrackedStorage[] readStorages(AbstractStorageContainerNetworkNode node) {
        if (STORAGES_FIELD == null) {
            return null;
        }
        try {
            return (StateTrackedStorage[]) STORAGES_FIELD.get(node);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    @Nullable
    private static Field findStoragesField() {
        try {
            Field field = AbstractStorageContainerNetworkNode.class.getDeclaredField("storages");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            RsStorageWarnings.LOGGER.error("Failed to access AbstractStorageContainerNetworkNode.storages", e);
            return null;
        }
    }

    @Nullable
    private static <T> T findTypedField(Object target, Class<T> type) {
        // Matches first on declared field type, then checks that the runtime value is an instance,
        // so null fields are passed over and the search continues. Subclass fields are tried
        // before superclass fields, and Object itself is not searched.
        for (Class<?> current = target.getClass(); current != null && current != Object.class; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (!type.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(target);
                    if (type.isInstance(value)) {
                        return type.cast(value);
                    }
                } catch (IllegalAccessException ignored) {
                    // try next field
                }
            }
        }
        return null;
    }

    /**
     * Keyed by storage type id. A type's used and total are summed across all disks, so warnings
     * reflect the combined free space of that type, not of any single disk.
     */
    private static final class Aggregator {
        private final Map<Identifier, Bucket> buckets = new HashMap<>();

        void add(Identifier typeId, long used, long total) {
            Bucket bucket = buckets.computeIfAbsent(typeId, ignored -> new Bucket());
            bucket.used += used;
            bucket.total += total;
        }

        List<CapacityWarning> toWarnings(int threshold) {
            List<CapacityWarning> warnings = new ArrayList<>();
            for (Map.Entry<Identifier, Bucket> entry : buckets.entrySet()) {
                Bucket bucket = entry.getValue();
                // Buckets with no capacity are skipped.
                if (bucket.total <= 0) {
                    continue;
                }
                int remainingPct = remainingPercent(bucket.used, bucket.total);
                // The comparison is inclusive: with the default threshold of 10, a bucket that is
                // exactly 10% free still warns.
                if (remainingPct <= threshold) {
                    warnings.add(new CapacityWarning(entry.getKey(), CapacityWarning.Kind.BYTES, remainingPct));
                }
            }
            return warnings;
        }
    }

    /**
     * Used is clamped into [0, total] and its percentage is floored, so remaining rounds up. For
     * example, 905 used of 1000 is 90.5% used, floored to 90, which gives 10 remaining. A zero or
     * negative total reports 100. The scan's debug logging also calls this.
     */
    static int remainingPercent(long used, long total) {
        if (total <= 0) {
            return 100;
        }
        long clampedUsed = Math.min(Math.max(0, used), total);
        int usedPct = (int) Math.floor(100.0D * clampedUsed / total);
        return Math.max(0, 100 - usedPct);
    }

    /**
     * Running sums for one type. Both start at zero and only Aggregator.add increases them.
     */
    private static final class Bucket {
        long used;
        long total;
    }
}
