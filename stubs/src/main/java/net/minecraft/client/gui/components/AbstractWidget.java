// Stand-in for Minecraft's widget; frames are recorded as text, so it keeps no size.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final Component message;
    protected int x;
    protected int y;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void onPress();

    public void extractWidget(GuiGraphicsExtractor graphics) {
        // Only the bracketed message reaches the text frame; the stored position is never used
        // when drawing.
        graphics.text("[" + message.getString() + "]");
    }
}
