/*
 * Defines the channel identifier for selecting a structure, with static helpers that write and
 * read that structure id as one string.
 */
package ru.obrizo.structurefinder.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public final class SelectStructurePacket {
    public static final class_2960 ID = new class_2960("structurefinder", "select_structure");

    private SelectStructurePacket() {
    }

    /**
     * The id is the only field written, so read takes it back from the same buffer.
     */
    public static void write(class_2540 buf, String id) {
        buf.method_10814(id);
    }

    // Reads the structure id, at most 128 characters long.
    public static String read(class_2540 buf) {
        return buf.method_10800(128);
    }
}
