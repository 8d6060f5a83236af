// Stand-in for Minecraft's frame extractor.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    private final List<String> lines = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(text.getString());
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        text(text.text());
    }

    public void text(String line) {
        lines.add(line);
    }

    /**
     * This records whether the sprite file is on the classpath instead of drawing it as Minecraft
     * does.
     */
    public void blitSprite(Identifier sprite, int x, int y, int width, int height) {
        String file = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
        text((ClassLoader.getSystemResource(file) == null ? "missing sprite " : "sprite ") + sprite);
    }

    public List<String> lines() {
        return lines;
    }
}
