// Stand-in for the game's connection to one player: keeps what was sent, in order, and shows action-bar texts on the client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;

public final class ServerGamePacketListenerImpl {
    public final List<Object> sent = new ArrayList<>();
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Object packet) {
        sent.add(packet);
        Minecraft minecraft = Minecraft.getInstance();
        if (packet instanceof ClientboundSetActionBarTextPacket actionBar && minecraft.player != null && minecraft.player.serverPlayer == player) {
            minecraft.gui.setOverlayMessage(actionBar.text());
        }
    }
}
