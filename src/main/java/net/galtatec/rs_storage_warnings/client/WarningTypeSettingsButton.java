/*
 * Adds a side button to a Refined Storage grid screen that replaces it with
 * WarningTypeConfigScreen. The button supplies its own sprite, its translated title and a grey
 * detail line.
 */
package net.galtatec.rs_storage_warnings.client;

import com.refinedmods.refinedstorage.common.grid.screen.AbstractGridScreen;
import com.refinedmods.refinedstorage.common.support.widget.AbstractSideButtonWidget;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;

/**
 * Side button on the grid screen that opens the warning-type settings.
 */
public class WarningTypeSettingsButton extends AbstractSideButtonWidget {
	/**
	 * The sprite is looked up in this mod's namespace rather than Refined Storage's.
	 */
	private static final Identifier SPRITE = Identifier.fromNamespaceAndPath(
			"rs_storage_warnings", "widget/warning_settings");

	public WarningTypeSettingsButton(AbstractGridScreen<?> parent) {
		// The grid screen is handed over so the settings screen can return to it when closed.
		super(btn -> Minecraft.getInstance().setScreen(new WarningTypeConfigScreen(parent)));
	}

	@Override
	protected Identifier getSprite() {
		return SPRITE;
	}

	@Override
	protected MutableComponent getTitle() {
		return Component.translatable("gui.rs_storage_warnings.warning_types.button");
	}

	@Override
	protected List<MutableComponent> getSubText() {
		return List.of(
				Component.translatable("gui.rs_storage_warnings.warning_types.button.detail")
						.withStyle(ChatFormatting.GRAY));
	}
}
