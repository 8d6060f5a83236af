// Stand-in for NeoForge's environment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Defaults to CLIENT and can be reassigned, unlike NeoForge, where the loader sets the side.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }

    public static Dist getDist() {
        return dist;
    }
}
