// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final LocalPlayer player;
    public final MultiPlayerGameMode gameMode;
    public Screen screen;

    public Minecraft(ServerPlayer serverPlayer) {
        instance = this;
        player = new LocalPlayer(serverPlayer);
        gameMode = new MultiPlayerGameMode(serverPlayer);
        serverPlayer.client = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Uses a fixed 480 by 270 size, where Minecraft passes the window's scaled size.
            screen.init(this, 480, 270);
        }
    }

    public List<String> frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        if (screen != null) {
            screen.extractRenderState(graphics, 0, 0, 0);
        }
        return graphics.lines();
    }
}
