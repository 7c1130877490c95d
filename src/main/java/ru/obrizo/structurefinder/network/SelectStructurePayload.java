/*
 * Sends one structure id string as a custom network payload; TYPE names the channel and CODEC
 * writes and reads it as UTF-8, so both sides must register the same pair.
 */
package ru.obrizo.structurefinder.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Клиент → сервер: игрок выбрал структуру для поиска.
 */
public record SelectStructurePayload(String structureId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SelectStructurePayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.parse("structurefinder:select_structure"));

    /**
     * Encoding reads the field through structureId; decoding passes the read string to the record
     * constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SelectStructurePayload> CODEC =
        StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SelectStructurePayload::structureId,
            SelectStructurePayload::new
        );

    /**
     * Returns the shared TYPE, which lets the network layer find this payload's codec.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
