// Stand-in for the game's placed structure start.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;

public final class StructureStart {
    private final Holder<Structure> structure;
    private final BoundingBox box;

    public StructureStart(Holder<Structure> structure, BoundingBox box) {
        this.structure = structure;
        this.box = box;
    }

    public Holder<Structure> getStructure() {
        return structure;
    }

    // The start chunk is the one holding the box's lowest corner.
    public ChunkPos getChunkPos() {
        return new ChunkPos(box.minX() >> 4, box.minZ() >> 4);
    }

    public BoundingBox getBoundingBox() {
        return box;
    }

    // A start is valid while its box holds at least one block.
    public boolean isValid() {
        return box.minX() <= box.maxX() && box.minY() <= box.maxY() && box.minZ() <= box.maxZ();
    }
}
