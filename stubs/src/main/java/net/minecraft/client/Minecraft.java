// Stand-in for the game's client: loads the mods and joins its integrated server.
package net.minecraft.client;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    private final SoundManager soundManager = new SoundManager();
    private MinecraftServer server = new MinecraftServer();
    public ClientLevel level;
    public LocalPlayer player;

    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
            FabricLoaderImpl.load();
        }
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    // Starts a new integrated server with fresh levels.
    public void createWorld() {
        server = new MinecraftServer();
        level = null;
        player = null;
    }

    // The client's player joins the overworld at this position.
    public ServerPlayer join(double x, double y, double z) {
        ServerPlayer serverPlayer = new ServerPlayer(server.getLevel(Level.OVERWORLD), x, y, z);
        server.getPlayerList().getPlayers().add(serverPlayer);
        level = new ClientLevel(Level.OVERWORLD);
        player = new LocalPlayer(serverPlayer);
        return serverPlayer;
    }

    // A right-click: the held item is used on the client, then on the server; the off hand when the main hand does nothing.
    public void rightClick() {
        ServerPlayer serverPlayer = player.serverPlayer;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = serverPlayer.getItemInHand(hand);
            if (stack.isEmpty()) continue;
            InteractionResult result = stack.getItem().use(level, player, hand);
            stack.getItem().use(serverPlayer.level(), serverPlayer, hand);
            if (result != InteractionResult.PASS) return;
        }
    }
}
