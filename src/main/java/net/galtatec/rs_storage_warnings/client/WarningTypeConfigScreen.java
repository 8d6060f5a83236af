/*
 * Lets the player switch capacity warnings on or off for each grid resource type in Refined
 * Storage's registry. Each checkbox starts from the value PlayerWarningPreferences holds for the
 * local player. Every toggle is sent to the server at once as a SetWarningTypeEnabledPayload. init
 * derives the panel's size and position from the type count, extractBackground draws the panel
 * there, and closing returns to the grid screen that opened this one.
 */
package net.galtatec.rs_storage_warnings.client;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.grid.view.GridResourceType;
import com.refinedmods.refinedstorage.common.api.support.registry.PlatformRegistry;
import com.refinedmods.refinedstorage.common.grid.screen.AbstractGridScreen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.galtatec.rs_storage_warnings.network.SetWarningTypeEnabledPayload;
import net.galtatec.rs_storage_warnings.settings.PlayerWarningPreferences;

/**
 * Per-player settings: one toggle per registered grid resource type.
 * Checked = warnings enabled, unchecked = disabled.
 */
public class WarningTypeConfigScreen extends Screen {
    private static final int PANEL_WIDTH = 220;
    private static final int PADDING = 12;
    private static final int CHECKBOX_SPACING = 22;
    private static final int BUTTON_HEIGHT = 20;

    private final AbstractGridScreen<?> parent;
    private final Map<Identifier, Checkbox> checkboxes = new LinkedHashMap<>();
    private int panelLeft;
    private int panelTop;
    private int panelHeight;

    public WarningTypeConfigScreen(AbstractGridScreen<?> parent) {
        super(Component.translatable("gui.rs_storage_warnings.warning_types.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init can run again, for example on resize; clearing first keeps one checkbox per type.
        checkboxes.clear();
        clearWidgets();

        PlatformRegistry<GridResourceType> registry = RefinedStorageApi.INSTANCE.getGridResourceTypeRegistry();
        List<GridResourceType> types = registry.getAll();

        // Rows are padding, title, gap, checkboxes, gap, button and padding. With 3 types: 12 + 12
        // + 8 + 66 + 8 + 20 + 12 = 138. With no types, one row is still reserved, giving 94.
        this.panelHeight = PADDING + 12 + 8 + Math.max(1, types.size()) * CHECKBOX_SPACING + 8 + BUTTON_HEIGHT + PADDING;
        this.panelLeft = (width - PANEL_WIDTH) / 2;
        this.panelTop = (height - panelHeight) / 2;

        int y = panelTop + PADDING + 12 + 8; // title + spacing
        for (GridResourceType type : types) {
            Identifier id = registry.getId(type).orElse(null);
            // A type without a registry id gets no checkbox, though its row was already counted in
            // the height.
            if (id == null) {
                continue;
            }
            // Without a local player the box starts unchecked.
            boolean enabled = minecraft != null && minecraft.player != null
                && PlayerWarningPreferences.isWarningEnabled(minecraft.player, id);
            Checkbox cb = Checkbox.builder(type.getTitle(), font)
                .pos(panelLeft + PADDING, y)
                .selected(enabled)
                .onValueChange((box, value) ->
                    ClientPacketDistributor.sendToServer(new SetWarningTypeEnabledPayload(id, value)))
                .build();
            addRenderableWidget(cb);
            checkboxes.put(id, cb);
            y += CHECKBOX_SPACING;
        }

        // The 100-wide Back button is centred at panelLeft + 60 and sits PADDING above the panel's
        // bottom edge.
        addRenderableWidget(Button.builder(Component.translatable("gui.rs_storage_warnings.warning_types.back"),
            btn -> onClose())
            .bounds(panelLeft + (PANEL_WIDTH - 100) / 2, panelTop + panelHeight - PADDING - BUTTON_HEIGHT, 100, BUTTON_HEIGHT)
            .build());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the blur and dim are drawn first so the panel lands on top of them.
        extractBlurredBackground(guiGraphics);
        extractTransparentBackground(guiGraphics);
        drawPanel(guiGraphics);
    }

    private void drawPanel(GuiGraphicsExtractor g) {
        int x = panelLeft;
        int y = panelTop;
        g.fill(x, y, x + PANEL_WIDTH, y + panelHeight, 0xFFC6C6C6);
        g.fill(x + 1, y + 1, x + PANEL_WIDTH - 1, y + panelHeight - 1, 0xFF8B8B8B);
        g.fill(x + 2, y + 2, x + PANEL_WIDTH - 2, y + panelHeight - 2, 0xFFC6C6C6);
        int titleW = font.width(title);
        // The title is drawn at the same PADDING offset that the height formula reserves for it.
        g.text(font, title, x + (PANEL_WIDTH - titleW) / 2, y + PADDING, 0xFF404040, false);
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            // Reopens the grid screen instead of closing back to the game.
            minecraft.setScreen(parent);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while this screen is open.
        return false;
    }
}
