// Stand-in for the game's chunk section position.
package net.minecraft.core;

import net.minecraft.world.level.ChunkPos;

public record SectionPos(int x, int y, int z) {
    public static SectionPos of(ChunkPos chunk, int y) {
        return new SectionPos(chunk.x(), y, chunk.z());
    }
}
