// Stand-in for the game's window and GUI: the open screen and the action bar.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class Gui {
    private static final int WINDOW_WIDTH = 854;
    private static final int WINDOW_HEIGHT = 480;
    private static final int SCALE = 2;
    public final List<Component> overlayMessages = new ArrayList<>();
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(WINDOW_WIDTH / SCALE, WINDOW_HEIGHT / SCALE);
    }

    public void setOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    // Draws the open screen into a picture of the window.
    public BufferedImage screenshot() {
        BufferedImage image = new BufferedImage(WINDOW_WIDTH, WINDOW_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        screen.extractRenderState(new GuiGraphicsExtractor(image, SCALE), 0, 0, 0);
        return image;
    }
}
