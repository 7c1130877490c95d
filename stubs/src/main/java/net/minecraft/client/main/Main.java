// Stand-in for the game's start: loads the mod, builds the overworld from the command line and plays one session.
package net.minecraft.client.main;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

// Usage: Main <row label> [<structure id> <x> <z>]...
public final class Main {
    private static final File PICTURE = new File("target/selection-screen.png");
    private static int messages;
    private static int sounds;
    private static int particles;
    private static Screen screen;

    /**
     * Unlike the game's Main, which parses launch options and opens the game window, this scrolls
     * until the chosen row shows, clicks it, saves a screenshot and prints each sound, particle
     * burst, action-bar text and screen change as it happens.
     */
    public static void main(String[] args) throws IOException {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        for (int i = 1; i + 2 < args.length; i += 3) {
            int x = Integer.parseInt(args[i + 1]);
            int z = Integer.parseInt(args[i + 2]);
            server.getLevel(Level.OVERWORLD).placeStructure(Identifier.parse(args[i]), new BoundingBox(x, 60, z, x + 8, 70, z + 8));
        }
        ServerPlayer player = minecraft.join(0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("structurefinder:red_compass"))));
        tick(minecraft, 2);

        minecraft.rightClick();
        report(minecraft);
        PICTURE.getParentFile().mkdirs();
        ImageIO.write(minecraft.gui.screenshot(), "png", PICTURE);
        System.out.println("Screen drawn to " + PICTURE);

        AbstractWidget row = minecraft.gui.screen.children().stream()
                .filter(w -> w instanceof Button && w.getMessage().getString().equals(args[0])).findFirst().orElse(null);
        if (row == null) {
            System.out.println("No row is labelled " + args[0]);
            return;
        }
        while (!row.visible) minecraft.gui.screen.mouseScrolled(row.getX(), minecraft.gui.screen.height / 2.0, 0, -1);
        minecraft.gui.screen.mouseClicked(row.getX() + 1, row.getY() + 1);
        report(minecraft);

        tick(minecraft, 4);
        System.out.println("The player walks 50 blocks east");
        player.teleportTo(player.level(), player.getX() + 50, player.getY(), player.getZ());
        tick(minecraft, 4);
    }

    private static void tick(Minecraft minecraft, int ticks) {
        for (int i = 0; i < ticks; i++) {
            minecraft.getSingleplayerServer().tickServer();
            report(minecraft);
        }
    }

    // Prints what the player saw and heard since the last report.
    private static void report(Minecraft minecraft) {
        for (; sounds < minecraft.getSoundManager().played.size(); sounds++) {
            System.out.println("Sound: " + minecraft.getSoundManager().played.get(sounds).sound());
        }
        if (minecraft.level.particles.size() > particles) {
            System.out.println("Particles: " + (minecraft.level.particles.size() - particles));
            particles = minecraft.level.particles.size();
        }
        for (; messages < minecraft.gui.overlayMessages.size(); messages++) {
            System.out.println("Action bar: " + minecraft.gui.overlayMessages.get(messages).getString());
        }
        if (minecraft.gui.screen != screen) {
            screen = minecraft.gui.screen;
            System.out.println(screen == null ? "Screen closed" : "Screen opened: " + screen.getTitle().getString());
        }
    }
}
