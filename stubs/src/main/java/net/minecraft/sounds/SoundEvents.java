// Stand-in for the game's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Ids here, not the game's sound events.
 */
public final class SoundEvents {
    public static final Identifier ARMOR_EQUIP_IRON = Identifier.parse("item.armor.equip_iron");
    public static final Identifier ENCHANTMENT_TABLE_USE = Identifier.parse("block.enchantment_table.use");
}
