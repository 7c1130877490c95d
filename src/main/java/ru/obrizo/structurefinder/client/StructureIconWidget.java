/*
 * Draws a 20x20 widget that shows a small pixel-art icon for a structure id and does nothing else.
 * Each render insets the bounds by 2 pixels and paints a bordered 16x16 square. It then picks one
 * drawing routine by checking the id for substrings in a fixed order, and falls back to a generic
 * shape when none match. Each routine is a sequence of opaque rectangles placed at offsets from
 * the inset corner. Later rectangles paint over earlier ones, so the order of the calls shapes the
 * picture.
 */
package ru.obrizo.structurefinder.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public final class StructureIconWidget extends AbstractWidget {
	/**
	 * Matched only by substring, so any id containing one of the checked fragments picks that
	 * icon. An id containing "mansion" without "woodland_mansion" matches none of the checks and
	 * gets the generic icon.
	 */
	private final String id;

	public StructureIconWidget(final int x, final int y, final String id) {
		// The size is fixed at 20x20 so the icon fits a standard 20-pixel-high button row, and the
		// message is empty because the widget carries no text.
		super(x, y, 20, 20, Component.empty());
		this.id = id;
		// With active off, the widget does not respond to mouse input, so clicks on the icon are
		// not handled as widget clicks.
		this.active = false;
	}

	@Override
	protected void extractWidgetRenderState(final GuiGraphicsExtractor context, final int mouseX, final int mouseY, final float delta) {
		// The 2-pixel inset centres the 16x16 icon inside the 20x20 bounds: a widget at (100, 50)
		// draws from (102, 52) to (118, 68).
		final int x = this.getX() + 2, y = this.getY() + 2;

		// Colours are ARGB with a full alpha byte. The inner fill is one pixel smaller on every
		// side, so the first, darker colour is left showing as a 1-pixel frame around the inner
		// square.
		fill(context, x, y, x + 16, y + 16, 0xFF10151D);
		fill(context, x + 1, y + 1, x + 15, y + 15, 0xFF202A35);

		// Picks a pixel-art icon by matching the structure id
		if (id.contains("ancient_city")) {
			// The first branch whose fragment the id contains wins, so an id containing two
			// fragments gets the icon of whichever check comes first.
			ancientCity(context, x, y);
		} else if (id.contains("bastion_remnant")) {
			bastion(context, x, y);
		} else if (id.contains("buried_treasure")) {
			treasure(context, x, y);
		} else if (id.contains("desert_pyramid")) {
			desertPyramid(context, x, y);
		} else if (id.contains("end_city")) {
			endCity(context, x, y);
		} else if (id.contains("fortress")) {
			fortress(context, x, y);
		} else if (id.contains("igloo")) {
			igloo(context, x, y);
		} else if (id.contains("jungle_pyramid")) {
			junglePyramid(context, x, y);
		} else if (id.contains("mineshaft")) {
			mineshaft(context, x, y);
		} else if (id.contains("monument")) {
			monument(context, x, y);
		} else if (id.contains("nether_fossil")) {
			fossil(context, x, y);
		} else if (id.contains("ocean_ruin_cold")) {
			// Cold and warm ruins share one shape and differ only in the accent colour passed in.
			oceanRuin(context, x, y, 0xFF86D8E0);
		} else if (id.contains("ocean_ruin_warm")) {
			oceanRuin(context, x, y, 0xFFE4A957);
		} else if (id.contains("pillager_outpost")) {
			outpost(context, x, y);
		} else if (id.contains("ruined_portal")) {
			portal(context, x, y);
		} else if (id.contains("shipwreck")) {
			shipwreck(context, x, y);
		} else if (id.contains("stronghold")) {
			stronghold(context, x, y);
		} else if (id.contains("swamp_hut")) {
			hut(context, x, y);
		} else if (id.contains("trail_ruins")) {
			trailRuins(context, x, y);
		} else if (id.contains("trial_chambers")) {
			trialChambers(context, x, y);
		} else if (id.contains("village")) {
			village(context, x, y);
		} else if (id.contains("woodland_mansion")) {
			mansion(context, x, y);
		} else {
			// Reached for any id that contains none of the fragments checked above.
			generic(context, x, y);
		}
	}

	/**
	 * Every routine uses offsets from 0 to 16 relative to the inset corner, so everything it draws
	 * stays inside the framed square.
	 */
	private static void ancientCity(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 11, x + 14, y + 14, 0xFF354752);
		fill(c, x + 4, y + 7, x + 6, y + 12, 0xFF536A72);
		fill(c, x + 10, y + 7, x + 12, y + 12, 0xFF536A72);
		fill(c, x + 6, y + 5, x + 10, y + 8, 0xFF536A72);
		// Drawn after the central block so the dark doorway cuts into that block's lower edge.
		fill(c, x + 7, y + 7, x + 9, y + 12, 0xFF161E28);
		fill(c, x + 7, y + 3, x + 8, y + 5, 0xFF36C6C1);
		fill(c, x + 10, y + 12, x + 12, y + 13, 0xFF1A8F91);
	}

	private static void bastion(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 10, x + 14, y + 14, 0xFF8E352F);
		fill(c, x + 4, y + 5, x + 7, y + 11, 0xFFC35B37);
		fill(c, x + 9, y + 4, x + 12, y + 11, 0xFFC35B37);
		fill(c, x + 3, y + 4, x + 5, y + 6, 0xFF6B272D);
		fill(c, x + 11, y + 3, x + 13, y + 5, 0xFF6B272D);
		fill(c, x + 7, y + 8, x + 10, y + 10, 0xFF3A2027);
		fill(c, x + 5, y + 12, x + 6, y + 13, 0xFFE0A04B);
	}

	private static void treasure(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 8, x + 13, y + 13, 0xFF8A4A2D);
		fill(c, x + 4, y + 6, x + 12, y + 9, 0xFFC17A34);
		fill(c, x + 4, y + 9, x + 12, y + 10, 0xFFE0A340);
		// Painted after the lid and band so this lighter patch overlaps both.
		fill(c, x + 7, y + 8, x + 9, y + 11, 0xFFFFD75A);
		fill(c, x + 3, y + 12, x + 4, y + 14, 0xFF5B3428);
		fill(c, x + 12, y + 12, x + 13, y + 14, 0xFF5B3428);
	}

	private static void desertPyramid(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 13, x + 14, y + 14, 0xFFB8843E);
		fill(c, x + 3, y + 10, x + 13, y + 13, 0xFFD7A84D);
		fill(c, x + 5, y + 7, x + 11, y + 10, 0xFFD7A84D);
		fill(c, x + 7, y + 4, x + 9, y + 7, 0xFFE5C06A);
		// Drawn last so this darker strip overwrites the middle of the two lowest tiers.
		fill(c, x + 7, y + 11, x + 9, y + 14, 0xFF76502E);
	}

	private static void endCity(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 7, y + 2, x + 9, y + 14, 0xFFB99ADB);
		fill(c, x + 4, y + 5, x + 12, y + 7, 0xFFB99ADB);
		fill(c, x + 5, y + 9, x + 11, y + 11, 0xFF9470B6);
		fill(c, x + 3, y + 12, x + 13, y + 14, 0xFF71548F);
		fill(c, x + 2, y + 4, x + 4, y + 6, 0xFF79589E);
		fill(c, x + 12, y + 6, x + 14, y + 8, 0xFF79589E);
	}

	private static void fortress(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 11, x + 14, y + 14, 0xFF642C2D);
		fill(c, x + 3, y + 5, x + 6, y + 12, 0xFF9D4035);
		fill(c, x + 10, y + 4, x + 13, y + 12, 0xFF9D4035);
		fill(c, x + 5, y + 7, x + 11, y + 9, 0xFF9D4035);
		fill(c, x + 4, y + 4, x + 5, y + 6, 0xFFCC5B3C);
		fill(c, x + 11, y + 3, x + 12, y + 5, 0xFFCC5B3C);
		// Drawn after the bridge span so the dark opening overwrites part of it.
		fill(c, x + 7, y + 9, x + 9, y + 12, 0xFF321F27);
	}

	private static void igloo(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 12, x + 14, y + 14, 0xFFB9D8E1);
		fill(c, x + 3, y + 9, x + 13, y + 12, 0xFFE7F6F8);
		fill(c, x + 5, y + 6, x + 11, y + 9, 0xFFE7F6F8);
		fill(c, x + 7, y + 4, x + 9, y + 6, 0xFFF6FFFF);
		// Drawn after the dome fills so the dark entrance overwrites the middle of the lower band.
		fill(c, x + 7, y + 10, x + 9, y + 14, 0xFF6D8491);
	}

	private static void junglePyramid(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 13, x + 14, y + 14, 0xFF315F46);
		fill(c, x + 3, y + 10, x + 13, y + 13, 0xFF4E9B58);
		fill(c, x + 5, y + 7, x + 11, y + 10, 0xFF3B7C4E);
		fill(c, x + 7, y + 4, x + 9, y + 7, 0xFF69B866);
		// Drawn after the tiers so the dark entrance overwrites their middle.
		fill(c, x + 7, y + 11, x + 9, y + 14, 0xFF242D27);
		fill(c, x + 3, y + 6, x + 4, y + 9, 0xFF7BBC58);
		fill(c, x + 12, y + 8, x + 13, y + 11, 0xFF7BBC58);
	}

	private static void mineshaft(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 3, x + 5, y + 14, 0xFFB67B46);
		fill(c, x + 11, y + 3, x + 13, y + 14, 0xFFB67B46);
		fill(c, x + 4, y + 3, x + 12, y + 5, 0xFF9A6139);
		fill(c, x + 5, y + 8, x + 11, y + 10, 0xFF6B4A35);
		// This post and the one after it start inside the darker crossbar row, so they overwrite
		// part of it.
		fill(c, x + 6, y + 9, x + 7, y + 12, 0xFFC6B36A);
		fill(c, x + 10, y + 9, x + 11, y + 12, 0xFFC6B36A);
	}

	private static void monument(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 8, x + 13, y + 14, 0xFF4A9BA1);
		fill(c, x + 5, y + 5, x + 11, y + 9, 0xFF76D0C7);
		// Overlaps the top row of the block above, so the order of these fills decides which
		// colour shows there.
		fill(c, x + 7, y + 3, x + 9, y + 6, 0xFF9AE2D0);
		fill(c, x + 4, y + 11, x + 5, y + 13, 0xFF2B6475);
		fill(c, x + 11, y + 10, x + 12, y + 13, 0xFF2B6475);
	}

	private static void fossil(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 7, x + 13, y + 9, 0xFFE6D8B5);
		fill(c, x + 5, y + 4, x + 7, y + 12, 0xFFE6D8B5);
		fill(c, x + 10, y + 4, x + 12, y + 12, 0xFFE6D8B5);
		fill(c, x + 2, y + 5, x + 4, y + 7, 0xFFC1B48F);
		fill(c, x + 12, y + 9, x + 14, y + 11, 0xFFC1B48F);
	}

	/**
	 * Only the two accent blocks take the caller's colour; the base and the dark patches are
	 * fixed.
	 */
	private static void oceanRuin(final GuiGraphicsExtractor c, final int x, final int y, final int accent) {
		fill(c, x + 3, y + 9, x + 13, y + 14, 0xFF5E806F);
		fill(c, x + 5, y + 5, x + 8, y + 10, accent);
		fill(c, x + 10, y + 7, x + 12, y + 10, accent);
		fill(c, x + 4, y + 12, x + 6, y + 14, 0xFF385867);
		fill(c, x + 9, y + 11, x + 11, y + 14, 0xFF385867);
	}

	private static void outpost(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 12, x + 13, y + 14, 0xFF4A342D);
		fill(c, x + 5, y + 5, x + 11, y + 13, 0xFF80624C);
		fill(c, x + 3, y + 4, x + 13, y + 6, 0xFF9B7656);
		fill(c, x + 6, y + 7, x + 8, y + 9, 0xFF1F252A);
		fill(c, x + 10, y + 8, x + 12, y + 10, 0xFF1F252A);
		fill(c, x + 7, y + 2, x + 9, y + 5, 0xFF6E4D3D);
	}

	private static void portal(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 3, x + 5, y + 14, 0xFF5B315E);
		fill(c, x + 11, y + 3, x + 13, y + 14, 0xFF5B315E);
		fill(c, x + 5, y + 3, x + 11, y + 5, 0xFF754275);
		fill(c, x + 5, y + 6, x + 11, y + 13, 0xFF201B43);
		fill(c, x + 6, y + 7, x + 10, y + 12, 0xFF8D43B9);
		// The portal is drawn as nested rectangles, each inset one pixel from the last, so each
		// later, lighter fill leaves a frame of the previous colour.
		fill(c, x + 7, y + 8, x + 9, y + 11, 0xFFB962D2);
	}

	private static void shipwreck(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 10, x + 14, y + 13, 0xFF8B5939);
		fill(c, x + 4, y + 7, x + 12, y + 11, 0xFFB87845);
		fill(c, x + 5, y + 5, x + 7, y + 9, 0xFF77BBD0);
		fill(c, x + 8, y + 4, x + 12, y + 6, 0xFF77BBD0);
		fill(c, x + 3, y + 13, x + 5, y + 14, 0xFF51362F);
		fill(c, x + 11, y + 12, x + 14, y + 14, 0xFF51362F);
	}

	private static void stronghold(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 6, x + 13, y + 14, 0xFF697681);
		fill(c, x + 5, y + 3, x + 11, y + 7, 0xFF89949B);
		// Drawn after the wall so the dark opening overwrites its lower middle.
		fill(c, x + 6, y + 9, x + 10, y + 14, 0xFF252E3A);
		fill(c, x + 4, y + 5, x + 6, y + 7, 0xFF4C5A68);
		fill(c, x + 10, y + 5, x + 12, y + 7, 0xFF4C5A68);
	}

	private static void hut(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 10, x + 13, y + 13, 0xFF6D4D38);
		fill(c, x + 5, y + 7, x + 11, y + 10, 0xFF9C693D);
		// Painted after the walls so the roof band overwrites their top row.
		fill(c, x + 4, y + 5, x + 12, y + 8, 0xFF6CC6E8);
		fill(c, x + 7, y + 11, x + 9, y + 14, 0xFF3A2C2B);
		fill(c, x + 2, y + 13, x + 4, y + 15, 0xFF4F392E);
		fill(c, x + 12, y + 13, x + 14, y + 15, 0xFF4F392E);
	}

	private static void trailRuins(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 2, y + 11, x + 14, y + 14, 0xFF7A4A3C);
		fill(c, x + 4, y + 6, x + 7, y + 12, 0xFFB4784D);
		fill(c, x + 10, y + 4, x + 13, y + 12, 0xFFB4784D);
		fill(c, x + 5, y + 5, x + 6, y + 7, 0xFFCB9661);
		fill(c, x + 11, y + 3, x + 12, y + 5, 0xFFCB9661);
	}

	private static void trialChambers(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 5, x + 13, y + 13, 0xFFB97849);
		fill(c, x + 5, y + 3, x + 11, y + 6, 0xFFD29A5C);
		// This fill and the next form a nested pair over the body: a darker square with a lighter
		// one inside it.
		fill(c, x + 6, y + 7, x + 10, y + 11, 0xFF3D9D9B);
		fill(c, x + 7, y + 8, x + 9, y + 10, 0xFF8BE0C2);
		fill(c, x + 4, y + 12, x + 5, y + 14, 0xFF704535);
		fill(c, x + 11, y + 12, x + 12, y + 14, 0xFF704535);
	}

	private static void village(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 9, x + 13, y + 14, 0xFF9B643E);
		fill(c, x + 5, y + 6, x + 11, y + 9, 0xFFCC7340);
		// Painted after the upper wall so the roof band covers its top row.
		fill(c, x + 4, y + 5, x + 12, y + 7, 0xFF6CC6E8);
		fill(c, x + 7, y + 10, x + 9, y + 14, 0xFF25202A);
		fill(c, x + 2, y + 8, x + 4, y + 10, 0xFF6F4536);
		fill(c, x + 12, y + 8, x + 14, y + 10, 0xFF6F4536);
	}

	private static void mansion(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 3, y + 6, x + 13, y + 14, 0xFF604737);
		fill(c, x + 5, y + 3, x + 11, y + 7, 0xFF805B43);
		fill(c, x + 4, y + 8, x + 6, y + 10, 0xFFFFD95A);
		fill(c, x + 10, y + 8, x + 12, y + 10, 0xFFFFD95A);
		// Drawn after the body so the door overwrites it.
		fill(c, x + 7, y + 11, x + 9, y + 14, 0xFF28242A);
		fill(c, x + 2, y + 13, x + 4, y + 15, 0xFF40342F);
		fill(c, x + 12, y + 13, x + 14, y + 15, 0xFF40342F);
	}

	/**
	 * Fallback icon: a plain block with a dark centre.
	 */
	private static void generic(final GuiGraphicsExtractor c, final int x, final int y) {
		fill(c, x + 4, y + 4, x + 12, y + 13, 0xFF7A8A76);
		fill(c, x + 7, y + 7, x + 9, y + 10, 0xFF151A22);
	}

	/**
	 * Forwards to the context's fill, which takes two opposite corners rather than a width and a
	 * height.
	 */
	private static void fill(final GuiGraphicsExtractor context, final int x1, final int y1, final int x2, final int y2, final int color) {
		context.fill(x1, y1, x2, y2, color);
	}

	/**
	 * Left empty, so the widget adds nothing to narration.
	 */
	@Override
	protected void updateWidgetNarration(final NarrationElementOutput output) {
	}
}
