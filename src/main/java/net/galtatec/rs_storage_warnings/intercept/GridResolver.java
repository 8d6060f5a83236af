/*
 * Finds the Grid behind a menu provider. It returns the provider itself if that is a Grid, and
 * otherwise the first non-null Grid-typed field found by reflection.
 */
package net.galtatec.rs_storage_warnings.intercept;

import com.refinedmods.refinedstorage.common.api.grid.Grid;

import java.lang.reflect.Field;

import net.minecraft.world.MenuProvider;

import org.jetbrains.annotations.Nullable;

/** Extracts the Grid from a menu provider without modifying Refined Storage. */
public final class GridResolver {
    private GridResolver() {}

    @Nullable
    public static Grid resolve(MenuProvider menuProvider) {
        if (menuProvider instanceof Grid grid) {
            return grid;
        }
        Class<?> current = menuProvider.getClass();
        // Walks from the concrete class up to, but not including, Object, so subclass fields are
        // checked before inherited ones.
        while (current != null && current != Object.class) {
            for (Field field : current.getDeclaredFields()) {
                if (Grid.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(menuProvider);
                        // A field declared as a Grid but holding null fails this check, and the
                        // search moves on.
                        if (value instanceof Grid grid) {
                            return grid;
                        }
                    } catch (IllegalAccessException ignored) {
                        // Try the next field.
                    }
                }
            }
            current = current.getSuperclass();
        }
        // No Grid was found; shouldIntercept returns false for such a provider.
        return null;
    }
}
