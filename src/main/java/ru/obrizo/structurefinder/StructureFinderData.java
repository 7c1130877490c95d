/*
 * Holds the fixed catalogue of structures a player can choose as a compass target, each paired
 * with a one-character symbol. The server side checks incoming selections against this list.
 */
package ru.obrizo.structurefinder;

import java.util.List;

public final class StructureFinderData {
    /**
     * Pairs a structure registry id with a display symbol. Symbols repeat across entries (both
     * pyramids use the same one), so only the id identifies an entry.
     */
    public record Entry(String id, String icon) {}

    /**
     * Immutable list of all selectable ids. An id sent by a client that is not listed here is
     * dropped by selectStructure.
     */
    public static final List<Entry> STRUCTURES = List.of(
            new Entry("minecraft:ancient_city", "◆"),
            new Entry("minecraft:bastion_remnant", "▦"),
            new Entry("minecraft:buried_treasure", "◉"),
            new Entry("minecraft:desert_pyramid", "▲"),
            new Entry("minecraft:end_city", "◇"),
            new Entry("minecraft:fortress", "╫"),
            new Entry("minecraft:igloo", "▱"),
            new Entry("minecraft:jungle_pyramid", "▲"),
            new Entry("minecraft:mineshaft", "╬"),
            new Entry("minecraft:monument", "≋"),
            new Entry("minecraft:nether_fossil", "☠"),
            new Entry("minecraft:ocean_ruin_cold", "≈"),
            new Entry("minecraft:ocean_ruin_warm", "≈"),
            new Entry("minecraft:pillager_outpost", "♜"),
            new Entry("minecraft:ruined_portal", "◈"),
            new Entry("minecraft:shipwreck", "⌁"),
            new Entry("minecraft:stronghold", "◆"),
            new Entry("minecraft:swamp_hut", "⌂"),
            new Entry("minecraft:trail_ruins", "╬"),
            new Entry("minecraft:trial_chambers", "✧"),
            new Entry("minecraft:village", "⌂"),
            new Entry("minecraft:woodland_mansion", "♜")
    );

    /**
     * Private and empty, so the class only serves as a holder for the constant.
     */
    private StructureFinderData() {
    }
}
