// Stand-in for the game's structure manager: the structure starts placed in one level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.SectionPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public final class StructureManager {
    public final List<StructureStart> starts = new ArrayList<>();

    // The starts of this structure whose box reaches into the section's chunk.
    public List<StructureStart> startsForStructure(SectionPos section, Structure structure) {
        int minX = section.x() << 4;
        int minZ = section.z() << 4;
        return starts.stream().filter(start -> {
            BoundingBox box = start.getBoundingBox();
            return start.getStructure().value() == structure && box.minX() < minX + 16 && box.maxX() >= minX && box.minZ() < minZ + 16 && box.maxZ() >= minZ;
        }).toList();
    }
}
