package net.galtatec.rs_storage_warnings;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /** Remaining capacity threshold (percent) to trigger a warning. */
    public static final ModConfigSpec.IntValue THRESHOLD_PERCENT = BUILDER
            .comment("Remaining capacity percentage at or below which a warning is shown (0-100).")
            .defineInRange("thresholdPercent", 10, 0, 100);

    static {
        // Opens a "logging" section for the values defined after it, and the next block closes it. Static
        // blocks and field initializers run in source order, so these blocks must stay between the
        // fields they surround.
        BUILDER.push("logging");
    }

    /** Debug logging for capacity scans and grid intercepts. */
    public static final ModConfigSpec.BooleanValue LOGGING_ENABLED = BUILDER
            .comment("Enable debug logging for capacity scans and grid intercepts.")
            .define("enabled", false);

    static {
        BUILDER.pop();
    }

    /**
     * Built after every define, so a value defined below this line would not be part of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    public static int thresholdPercent() {
        return THRESHOLD_PERCENT.get();
    }

    public static boolean loggingEnabled() {
        return LOGGING_ENABLED.get();
    }
}
