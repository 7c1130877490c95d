// Stand-in for the game's chunk generator: locates placed structure starts.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class ChunkGenerator {
    // Of the starts in the set within radius chunks, the one whose start chunk's centre is nearest, horizontally.
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnownStructures) {
        // skipKnownStructures is ignored here, while the game can use it to pass over starts
        // already found.
        ChunkPos origin = ChunkPos.containing(pos);
        Pair<BlockPos, Holder<Structure>> nearest = null;
        long best = Long.MAX_VALUE;
        for (StructureStart start : level.structureManager().starts) {
            ChunkPos chunk = start.getChunkPos();
            if (!structures.contains(start.getStructure()) || Math.max(Math.abs(chunk.x() - origin.x()), Math.abs(chunk.z() - origin.z())) > radius) continue;
            BlockPos centre = new BlockPos((chunk.x() << 4) + 8, start.getBoundingBox().minY(), (chunk.z() << 4) + 8);
            long dx = centre.getX() - pos.getX();
            long dz = centre.getZ() - pos.getZ();
            if (dx * dx + dz * dz < best) {
                best = dx * dx + dz * dz;
                nearest = Pair.of(centre, start.getStructure());
            }
        }
        return nearest;
    }
}
