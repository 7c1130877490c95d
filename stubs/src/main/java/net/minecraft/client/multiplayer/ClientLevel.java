// Stand-in for the game's client level: keeps the particles spawned in it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class ClientLevel extends Level {
    public final List<Identifier> particles = new ArrayList<>();

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    public void addParticle(Identifier type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(type);
    }
}
