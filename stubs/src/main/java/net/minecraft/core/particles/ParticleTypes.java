// Stand-in for the game's particle types.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier ENCHANT = Identifier.parse("enchant");
}
