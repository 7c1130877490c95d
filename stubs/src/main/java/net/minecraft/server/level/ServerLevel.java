// Stand-in for the game's server level: one dimension holding placed structure starts.
package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public final class ServerLevel extends Level {
    private final Registry<Structure> structures = new Registry<>();
    /**
     * Only the structure registry is here, so lookupOrThrow of any other key throws, unlike the
     * game's full registry access.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.STRUCTURE, structures));
    private final StructureManager structureManager = new StructureManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    // Places a start of the structure with this id, registering the structure the first time.
    public void placeStructure(Identifier id, BoundingBox box) {
        ResourceKey<Structure> key = ResourceKey.create(Registries.STRUCTURE, id);
        if (structures.get(key).isEmpty()) Registry.register(structures, key, new Structure());
        structureManager.starts.add(new StructureStart(structures.get(key).get(), box));
    }
}
