/*
 * Lists every entry of StructureFinderData.STRUCTURES as an icon next to a button. Clicking a
 * button sends the entry's id to the server in a SelectStructurePayload and closes the screen.
 * open() plays a sound and spawns particles before showing the screen. Scrolling changes which
 * rows are visible, and updateRows moves the icons and buttons to match.
 */
package ru.obrizo.structurefinder.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

import ru.obrizo.structurefinder.StructureFinderData;
import ru.obrizo.structurefinder.network.SelectStructurePayload;

public final class StructureSelectionScreen extends Screen {
	/**
	 * Kept parallel with icons: the button and icon for one entry share an index, and updateRows
	 * relies on that.
	 */
	private final List<Button> rows = new ArrayList<>();
	private final List<StructureIconWidget> icons = new ArrayList<>();
	/**
	 * Index of the first visible row; mouseScrolled keeps it between 0 and the entry count minus
	 * the visible row count.
	 */
	private int scroll;

	private StructureSelectionScreen() {
		super(Component.translatable("structurefinder.title"));
	}

	public static void open() {
		final Minecraft minecraft = Minecraft.getInstance();
		minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.ARMOR_EQUIP_IRON, 1.0F));

		// Particles are spawned only when a world and a player exist; each gets a random
		// horizontal speed in [-0.25, 0.25).
		if (minecraft.level != null && minecraft.player != null) {
			for (int i = 0; i < 12; i++) {
				minecraft.level.addParticle(ParticleTypes.ENCHANT, minecraft.player.getX(), minecraft.player.getY() + 1.0D, minecraft.player.getZ(),
						(Math.random() - 0.5D) * 0.5D, 0.2D, (Math.random() - 0.5D) * 0.5D);
			}
		}

		minecraft.gui.setScreen(new StructureSelectionScreen());
	}

	@Override
	protected void init() {
		// init can run more than once, for example on resize, so the lists are cleared to avoid
		// keeping stale widgets.
		this.rows.clear();
		this.icons.clear();

		for (final StructureFinderData.Entry entry : StructureFinderData.STRUCTURES) {
			final Button row = Button.builder(Component.literal(pretty(entry.id())), b -> {
				Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.ENCHANTMENT_TABLE_USE, 1.0F));
				Minecraft.getInstance().player.sendOverlayMessage(Component.translatable("structurefinder.searching"));

				if (Minecraft.getInstance().level != null && Minecraft.getInstance().player != null) {
					for (int i = 0; i < 8; i++) {
						Minecraft.getInstance().level.addParticle(ParticleTypes.ENCHANT, Minecraft.getInstance().player.getX(),
								Minecraft.getInstance().player.getY() + 1.0D, Minecraft.getInstance().player.getZ(),
								0.0D, 0.25D, 0.0D);
					}
				}

				// The payload is sent before the screen is closed, carrying the raw namespaced id
				// rather than the label.
				ClientPlayNetworking.send(new SelectStructurePayload(entry.id()));
				Minecraft.getInstance().gui.setScreen(null);
			}).bounds(0, 0, 310, 20).build();

			// Placed at the origin for now; updateRows sets the real position.
			final StructureIconWidget icon = new StructureIconWidget(0, 0, entry.id());

			addRenderableWidget(icon);
			addRenderableWidget(row);
			this.icons.add(icon);
			this.rows.add(row);
		}

		addRenderableWidget(Button.builder(Component.translatable("structurefinder.cancel"), b -> onClose())
				.bounds(width / 2 - 155, height - 38, 310, 20).build());
		// Needed so the new widgets get their real positions and visibility before the first
		// frame.
		updateRows();
	}

	@Override
	public boolean mouseScrolled(final double x, final double y, final double sx, final double sy) {
		// Only scrolls when the pointer is in the list band between y 35 and 45 pixels above the
		// bottom; elsewhere the default handling applies.
		if (y > 35 && y < height - 45) {
			// signum makes each wheel notch move exactly one row. With 22 entries and a height of
			// 250, there are (250 − 90) / 24 = 6 visible rows, so scroll is clamped to 0..16.
			this.scroll -= (int) Math.signum(sy);
			this.scroll = Math.max(0, Math.min(this.scroll, Math.max(0, this.rows.size() - visibleRows())));
			updateRows();
			return true;
		}

		return super.mouseScrolled(x, y, sx, sy);
	}

	@Override
	public void onClose() {
		Minecraft.getInstance().gui.setScreen(null);
	}

	private int visibleRows() {
		// At least one row is counted even on very short screens.
		return Math.max(1, (height - 90) / 24);
	}

	private void updateRows() {
		final int top = 35;
		final int left = width / 2 - 155;
		final int max = visibleRows();

		for (int i = 0; i < this.rows.size(); i++) {
			// Rows are 24 pixels apart: with scroll 2, row 5 lands at 35 + 3·24 = 107. Hidden rows
			// still get positions but are marked invisible.
			final int y = top + (i - this.scroll) * 24;
			this.rows.get(i).setX(left + 20);
			this.rows.get(i).setY(y);
			this.rows.get(i).visible = i >= this.scroll && i < this.scroll + max;
			this.icons.get(i).setX(left);
			this.icons.get(i).setY(y);
			this.icons.get(i).visible = i >= this.scroll && i < this.scroll + max;
		}
	}

	// Turns a namespaced id into a title-cased label
	private static String pretty(final String id) {
		// Drops everything up to and including the first colon; with no colon, indexOf gives −1
		// and the whole id is kept. For example, "minecraft:ocean_ruin_cold" becomes "Ocean Ruin
		// Cold".
		final String p = id.substring(id.indexOf(':') + 1).replace('_', ' ');
		final StringBuilder s = new StringBuilder();

		for (final String w : p.split(" ")) {
			if (s.length() > 0) {
				s.append(' ');
			}

			s.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
		}

		return s.toString();
	}
}
