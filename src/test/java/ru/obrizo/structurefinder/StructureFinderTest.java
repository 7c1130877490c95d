/*
 * Each test starts a fresh integrated server, joins a player at the origin holding the compass and
 * places structure boxes, then right-clicks, clicks widgets or sends the choice payload directly.
 * Outcomes are read from the action-bar packets queued for the player and from the client's
 * sounds, particles and widgets. Server ticks are stepped by hand, so each check fixes the tick on
 * which a message arrives.
 */
package ru.obrizo.structurefinder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import ru.obrizo.structurefinder.client.StructureIconWidget;
import ru.obrizo.structurefinder.network.SelectStructurePayload;

// Plays the mod in the stand-in game, which loads it through fabric.mod.json.
class StructureFinderTest {
    /**
     * Getting the instance loads the mods, so this field must stay above COMPASS, whose item
     * exists only after that load.
     */
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final ItemStack COMPASS = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("structurefinder:red_compass")));
    private ServerPlayer player;

    @BeforeEach
    void join() {
        // Levels are new for each test, but sounds, overlay messages and the open screen live on
        // the shared client, so checks read the last entry or compare counts.
        MINECRAFT.createWorld();
        player = MINECRAFT.join(0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, COMPASS);
    }

    @Test
    void pickingARowSearchesTheStructureOnTheNextTick() {
        place("minecraft:ancient_city", 3, 4);
        MINECRAFT.rightClick();
        assertEquals(SoundEvents.ARMOR_EQUIP_IRON, lastSound());
        assertEquals(12, MINECRAFT.level.particles.size());
        List<String> labels = MINECRAFT.gui.screen.children().stream().filter(w -> w instanceof Button).map(w -> w.getMessage().getString()).toList();
        assertEquals(StructureFinderData.STRUCTURES.size() + 1, labels.size());
        assertTrue(labels.containsAll(List.of("Ancient City", "Woodland Mansion", "Cancel")));
        assertEquals(StructureFinderData.STRUCTURES.size(), MINECRAFT.gui.screen.children().stream().filter(w -> w instanceof StructureIconWidget).count());

        click(widget("Ancient City"));
        assertNull(MINECRAFT.gui.screen);
        assertEquals(SoundEvents.ENCHANTMENT_TABLE_USE, lastSound());
        assertEquals(20, MINECRAFT.level.particles.size());
        assertEquals("Searching...", MINECRAFT.gui.overlayMessages.get(MINECRAFT.gui.overlayMessages.size() - 1).getString());
        // Nothing has been sent yet: the overlay above is shown on the client, and the server's
        // messages wait for the next tick.
        assertEquals(List.of(), texts());
        tick(1);
        // Player height 64 lies within the box's 60 to 70, and the box's nearest point is (3, 4),
        // so the distance is sqrt(9 + 16) = 5.
        assertEquals(List.of("Searching...", "Nearest structure: 5 blocks"), texts());
    }

    @Test
    void villageSearchesEveryVariant() {
        place("minecraft:village_plains", 100, 0);
        place("minecraft:village_desert", -40, 0);
        select("minecraft:village");
        // Both variants count: plains is 100 away, but the desert box ends at x -32, so the
        // nearest is 32.
        assertEquals(List.of("Searching...", "Nearest structure: 32 blocks"), texts());
    }

    @Test
    void anIdOutsideTheCatalogueChangesNothing() {
        place("minecraft:stronghold", 0, 10);
        select("minecraft:stronghold");
        texts();
        place("minecraft:stronghold", 0, 5);
        select("minecraft:bogus");
        // The unknown id starts no search and keeps the stronghold target with its stored 10,
        // though a box now sits 5 away.
        assertEquals(List.of("Nearest structure: 10 blocks"), texts());
    }

    @Test
    void updatesEverySecondTickWhileEitherHandHoldsTheCompass() {
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.setItemInHand(InteractionHand.OFF_HAND, COMPASS);
        tick(4);
        // Four ticks give two lines, so updates go out every second tick.
        assertEquals(List.of("No structure selected", "No structure selected"), texts());
        select("minecraft:igloo");
        tick(1);
        // The tick after the choice brings the search and its result together.
        assertEquals(List.of("Searching...", "No such structure nearby", "No such structure nearby"), texts());
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        tick(2);
        assertEquals(List.of(), texts());
    }

    @Test
    void theResultIsKeptUntilThePlayerMovesTwoBlocksChangesLevelOrChoosesAgain() {
        place("minecraft:monument", 10, 0);
        select("minecraft:monument");
        texts();
        place("minecraft:monument", 5, 0);
        move(Level.OVERWORLD, 1);
        tick(1);
        // Moving one block keeps the stored 10, though the new box is now 4 away.
        assertEquals(List.of("Nearest structure: 10 blocks"), texts());
        move(Level.OVERWORLD, 2);
        tick(2);
        // Two blocks starts a new search: the box at x 5 is 3 from x 2.
        assertEquals(List.of("Nearest structure: 3 blocks"), texts());
        move(Level.NETHER, 2);
        tick(2);
        // place() fills only the overworld, so nothing is found here.
        assertEquals(List.of("No such structure nearby"), texts());
        move(Level.OVERWORLD, 2);
        tick(2);
        place("minecraft:monument", 2, 0);
        select("minecraft:monument");
        // Returning to the overworld searches again and gives 3; choosing again searches at once,
        // and the new box at x 2 contains the player.
        assertEquals(List.of("Nearest structure: 3 blocks", "Searching...", "Nearest structure: 0 blocks"), texts());

        select("minecraft:igloo");
        place("minecraft:igloo", 5, 0);
        move(Level.OVERWORLD, 3);
        tick(2);
        move(Level.OVERWORLD, 4);
        tick(2);
        // The igloo placed after the choice goes unseen at x 3, one block from the last search,
        // and is found from x 4.
        assertEquals(List.of("Searching...", "No such structure nearby", "No such structure nearby", "No such structure nearby", "Nearest structure: 1 blocks"), texts());
    }

    @Test
    void usingTheCompassSendsTheDistanceOnlyWithATarget() {
        place("minecraft:shipwreck", 0, 7);
        MINECRAFT.rightClick();
        assertEquals(List.of(), texts());
        select("minecraft:shipwreck");
        texts();
        MINECRAFT.rightClick();
        // With a target, a use sends the distance without waiting for a tick.
        assertEquals(List.of("Nearest structure: 7 blocks"), texts());
    }

    @Test
    void theListScrollsOneRowPerNotchWithinItsBand() {
        MINECRAFT.rightClick();
        Screen screen = MINECRAFT.gui.screen;
        // Assumes the row buttons come before Cancel among the children.
        List<AbstractWidget> rows = screen.children().stream().filter(w -> w instanceof Button).toList().subList(0, StructureFinderData.STRUCTURES.size());
        assertEquals(List.of(0, 1, 2, 3, 4, 5), visible(rows));
        screen.mouseScrolled(200, 100, 0, 1);
        assertEquals(0, visible(rows).get(0));
        screen.mouseScrolled(200, 100, 0, -1);
        assertEquals(List.of(1, 2, 3, 4, 5, 6), visible(rows));
        assertEquals(35, rows.get(1).getY());
        // At y 20 the pointer is outside the list's band, so nothing scrolls.
        assertFalse(screen.mouseScrolled(200, 20, 0, -1));
        assertEquals(1, visible(rows).get(0));
        for (int i = 0; i < 30; i++) screen.mouseScrolled(200, 100, 0, -1);
        // Thirty notches overshoot; the window clamps to the last six rows.
        assertEquals(rows.size() - 6, visible(rows).get(0));
        assertEquals(rows.size() - 1, visible(rows).get(5));

        int sounds = MINECRAFT.getSoundManager().played.size();
        // A hidden row takes no click.
        assertFalse(screen.mouseClicked(rows.get(0).getX() + 1, rows.get(0).getY() + 1));
        click(widget("Cancel"));
        assertNull(MINECRAFT.gui.screen);
        assertEquals(sounds, MINECRAFT.getSoundManager().played.size());
        tick(1);
        // No choice was sent, or this tick would bring "Searching...".
        assertEquals(List.of(), texts());
    }

    @Test
    void anIconDrawsItsFramePlateAndOwnPicture() {
        MINECRAFT.rightClick();
        AbstractWidget icon = MINECRAFT.gui.screen.children().get(0);
        BufferedImage image = MINECRAFT.gui.screenshot();
        // The screenshot uses GUI scale 2, so GUI point c is pixel 2c; samples start 2 units
        // inside the icon.
        int x = 2 * (icon.getX() + 2);
        int y = 2 * (icon.getY() + 2);
        assertEquals(0xFF10151D, image.getRGB(x, y));
        assertEquals(0xFF202A35, image.getRGB(x + 2, y + 2));
        assertEquals(0xFF36C6C1, image.getRGB(x + 14, y + 6));

        BufferedImage generic = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        // An id outside the catalogue still gets a generic picture; at scale 1, pixels equal GUI
        // units.
        new StructureIconWidget(0, 0, "minecraft:unknown").extractRenderState(new GuiGraphicsExtractor(generic, 1), 0, 0, 0);
        assertEquals(0xFF7A8A76, generic.getRGB(6, 6));
    }

    private static void place(String id, int x, int z) {
        MINECRAFT.getSingleplayerServer().getLevel(Level.OVERWORLD).placeStructure(Identifier.parse(id), new BoundingBox(x, 60, z, x + 8, 70, z + 8));
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) MINECRAFT.getSingleplayerServer().tickServer();
    }

    // Sends the choice as the screen does, then ticks once.
    private static void select(String id) {
        // The stub hands the payload to the server at once, before the tick.
        ClientPlayNetworking.send(new SelectStructurePayload(id));
        tick(1);
    }

    private void move(ResourceKey<Level> dimension, int x) {
        player.teleportTo(MINECRAFT.getSingleplayerServer().getLevel(dimension), x, 64, 0);
    }

    // The action-bar texts sent to the player since the last call.
    private List<String> texts() {
        // Each queued packet is cast to the action-bar type, so any other kind would throw
        // ClassCastException; clearing the queue makes the next call see only new text.
        List<String> texts = player.connection.sent.stream().map(p -> ((ClientboundSetActionBarTextPacket) p).text().getString()).toList();
        player.connection.sent.clear();
        return texts;
    }

    private static Identifier lastSound() {
        return MINECRAFT.getSoundManager().played.get(MINECRAFT.getSoundManager().played.size() - 1).sound();
    }

    private static AbstractWidget widget(String label) {
        // First widget of any kind with this label; throws when none matches.
        return MINECRAFT.gui.screen.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    private static void click(AbstractWidget widget) {
        // One unit inside the top-left corner, where isMouseOver tests the hit.
        MINECRAFT.gui.screen.mouseClicked(widget.getX() + 1, widget.getY() + 1);
    }

    private static List<Integer> visible(List<AbstractWidget> rows) {
        return IntStream.range(0, rows.size()).filter(i -> rows.get(i).visible).boxed().toList();
    }
}
