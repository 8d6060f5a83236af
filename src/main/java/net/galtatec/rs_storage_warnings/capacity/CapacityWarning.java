/*
 * Carries one warning: a storage type id, whether it concerns types or bytes, and the percentage
 * still free. It can serialize itself to and from a network buffer.
 */
package net.galtatec.rs_storage_warnings.capacity;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.grid.view.GridResourceType;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** One storage-type capacity warning. */
public record CapacityWarning(Identifier storageTypeId, Kind kind, int remainingPercent) {
    public enum Kind {
        TYPES,
        BYTES
    }

    /**
     * Looks up a title for the id and falls back to the id's text when the registry has no entry.
     */
    public Component storageTypeName() {
        return RefinedStorageApi.INSTANCE.getGridResourceTypeRegistry()
                .get(storageTypeId)
                .map(GridResourceType::getTitle)
                .orElseGet(() -> Component.literal(storageTypeId.toString()));
    }

    /**
     * read must consume the fields in the same order written here (identifier, enum, varint), or
     * decoding misaligns.
     */
    public void write(FriendlyByteBuf buf) {
        buf.writeIdentifier(storageTypeId);
        buf.writeEnum(kind);
        buf.writeVarInt(remainingPercent);
    }

    public static CapacityWarning read(FriendlyByteBuf buf) {
        return new CapacityWarning(buf.readIdentifier(), buf.readEnum(Kind.class), buf.readVarInt());
    }
}
