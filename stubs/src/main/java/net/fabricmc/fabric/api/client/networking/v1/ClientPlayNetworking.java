// Stand-in for Fabric API's client play networking: sends a payload through its codec to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.serverboundPlay().codec(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        Minecraft minecraft = Minecraft.getInstance();
        // Handled at once on this thread; Fabric sends it over the connection for the server
        // thread.
        ServerPlayNetworking.receive(codec.decode(buffer), new ServerPlayNetworking.Context(minecraft.getSingleplayerServer(), minecraft.player.serverPlayer));
    }
}
