/*
 * Adds a red compass that shows, in the action bar, the horizontal distance from the player to the
 * nearest structure of the type they chose. A client payload sets each player's target by UUID.
 * The handler runs on the server thread, clears that player's cached result and searches at once.
 * Every second tick, each player holding the compass in either hand gets either a refreshed
 * distance or a prompt to choose a target. locate stores one result per player and reuses it until
 * the player moves two blocks, changes dimension or changes target, then locates again and refines
 * the hit against real structure bounds.
 */
package ru.obrizo.structurefinder;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.obrizo.structurefinder.network.SelectStructurePayload;

public final class StructureFinderMod implements ModInitializer {
    public static final String MOD_ID = "structurefinder";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final ResourceKey<Item> RED_COMPASS_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.parse(MOD_ID + ":red_compass"));
    /**
     * Built when the class loads with a stack size of one; its id key must match the key it is
     * registered under in onInitialize.
     */
    public static final Item RED_COMPASS = new RedStructureCompassItem(new Item.Properties().setId(RED_COMPASS_KEY).stacksTo(1));

    /**
     * Each player's selected structure id, keyed by UUID; written only by selectStructure.
     */
    private static final Map<UUID, String> TARGETS = new ConcurrentHashMap<>();
    /**
     * Each player's last locate outcome, which lets the two-tick refresh skip the costly structure
     * search.
     */
    private static final Map<UUID, CachedDistance> CACHE = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.ITEM, RED_COMPASS_KEY, RED_COMPASS);
        PayloadTypeRegistry.serverboundPlay().register(SelectStructurePayload.TYPE, SelectStructurePayload.CODEC);
        // Packets arrive off the main thread, so execute moves the selection onto the server
        // thread before it touches the world or the maps.
        ServerPlayNetworking.registerGlobalReceiver(SelectStructurePayload.TYPE,
                (payload, context) -> context.server().execute(() -> selectStructure(context.player(), payload.structureId())));
        ServerTickEvents.END_SERVER_TICK.register(StructureFinderMod::updateHeldCompasses);
        LOGGER.info("Structure Finder loaded");
    }

    public static void selectStructure(ServerPlayer player, String id) {
        // Unknown ids are ignored silently, and the previous target stays in place.
        if (StructureFinderData.STRUCTURES.stream().noneMatch(e -> e.id().equals(id))) return;
        TARGETS.put(player.getUUID(), id);
        // Dropping the cache forces a new search even when the same id is chosen again without
        // moving.
        CACHE.remove(player.getUUID());
        showActionbar(player, Component.translatable("structurefinder.searching"));
        locate(player, id);
    }

    private static void updateHeldCompasses(MinecraftServer server) {
        // Runs on even ticks only, halving the work; most of these runs hit the cache.
        if (server.getTickCount() % 2 != 0) return;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (!player.getMainHandItem().is(RED_COMPASS) && !player.getOffhandItem().is(RED_COMPASS)) continue;
            String target = TARGETS.get(player.getUUID());
            if (target == null) {
                showActionbar(player, Component.translatable("structurefinder.no_selection"));
                continue;
            }
            locate(player, target);
        }
    }

    private static void showActionbar(ServerPlayer player, Component message) {
        player.connection.send(new ClientboundSetActionBarTextPacket(message));
    }

    public static void locate(ServerPlayer player, String id) {
        ServerLevel level = player.level();
        CachedDistance cached = CACHE.get(player.getUUID());
        // Reuse the last result while the player stays within two blocks of where it was computed.
        if (cached != null && cached.id().equals(id) && cached.dimension().equals(level.dimension())
                && horizontalDistanceSquared(player.blockPosition(), cached.origin()) < 4.0D) {
            if (cached.found()) {
                showActionbar(player, Component.translatable("structurefinder.distance", cached.distance()));
            } else {
                showActionbar(player, Component.translatable("structurefinder.not_found"));
            }
            return;
        }
        // A village selection also searches each biome variant.
        String[] candidates = id.equals("minecraft:village")
                ? new String[]{"minecraft:village", "minecraft:village_plains", "minecraft:village_desert", "minecraft:village_savanna", "minecraft:village_snowy", "minecraft:village_taiga"}
                : new String[]{id};
        Pair<BlockPos, Holder<Structure>> nearest = null;
        for (String candidate : candidates) {
            ResourceKey<Structure> key = ResourceKey.create(Registries.STRUCTURE, Identifier.parse(candidate));
            // A candidate id with no registered structure becomes null and is skipped, so the
            // village variants need not all exist.
            Holder.Reference<Structure> holder = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).get(key).orElse(null);
            if (holder == null) continue;
            Pair<BlockPos, Holder<Structure>> result = level.getChunkSource().getGenerator()
                    .findNearestMapStructure(level, HolderSet.direct(holder), player.blockPosition(), 100, false);
            // Keeps the horizontally closest hit over all candidates; on a tie the earlier
            // candidate wins.
            if (result != null && (nearest == null || horizontalDistanceSquared(player.blockPosition(), result.getFirst()) < horizontalDistanceSquared(player.blockPosition(), nearest.getFirst()))) {
                nearest = result;
            }
        }
        if (nearest == null) {
            // Failures are cached too, so a missing structure is not searched for again every
            // tick; distance 0 is meaningless when found is false.
            CACHE.put(player.getUUID(), new CachedDistance(id, level.dimension(), player.blockPosition(), 0, false));
            showActionbar(player, Component.translatable("structurefinder.not_found"));
            return;
        }
        // The locate position is only a chunk-level anchor, so the distance is measured to the
        // nearest point of an actual structure box.
        BlockPos actual = nearestStructurePoint(level, player, nearest);
        // Rounded to whole blocks: a squared distance of 50 gives sqrt 7.07, shown as 7.
        int distance = (int) Math.round(Math.sqrt(horizontalDistanceSquared(player.blockPosition(), actual)));
        CACHE.put(player.getUUID(), new CachedDistance(id, level.dimension(), player.blockPosition(), distance, true));
        showActionbar(player, Component.translatable("structurefinder.distance", distance));
    }

    /**
     * Ignores Y. Squaring happens in double, which keeps large coordinate differences from
     * overflowing int.
     */
    private static double horizontalDistanceSquared(BlockPos a, BlockPos b) {
        double dx = a.getX() - b.getX();
        double dz = a.getZ() - b.getZ();
        return dx * dx + dz * dz;
    }

    /**
     * Scans a 9x9 chunk area around the located chunk and clamps the player's position into each
     * valid start's bounding box. Returns the closest clamped point, or the locate position if
     * no valid start is found. Y is clamped but ignored when comparing.
     */
    private static BlockPos nearestStructurePoint(ServerLevel level, ServerPlayer player, Pair<BlockPos, Holder<Structure>> locateResult) {
        BlockPos fallback = locateResult.getFirst();
        ChunkPos center = ChunkPos.containing(fallback);
        BlockPos best = fallback;
        double bestDistance = Double.MAX_VALUE;
        Structure structure = locateResult.getSecond().value();
        // Offsets -4 to 4 on both axes cover 81 chunks centred on the located chunk.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                // Section Y 0 only selects the chunk column; starts are looked up per chunk for
                // this structure type alone.
                for (StructureStart start : level.structureManager().startsForStructure(SectionPos.of(new ChunkPos(center.x() + dx, center.z() + dz), 0), structure)) {
                    if (!start.isValid()) continue;
                    BoundingBox box = start.getBoundingBox();
                    // Clamping gives the closest box point on each axis: with a box spanning X 10
                    // to 30, a player at X 50 maps to 30 and a player at X 20 stays 20.
                    int x = Math.max(box.minX(), Math.min(player.getBlockX(), box.maxX()));
                    int y = Math.max(box.minY(), Math.min(player.getBlockY(), box.maxY()));
                    int z = Math.max(box.minZ(), Math.min(player.getBlockZ(), box.maxZ()));
                    BlockPos point = new BlockPos(x, y, z);
                    double distance = horizontalDistanceSquared(player.blockPosition(), point);
                    // Strict comparison keeps the first start found when two are equally close.
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = point;
                    }
                }
            }
        }
        return best;
    }

    /**
     * One player's cached locate outcome: target id, dimension and position where it was computed,
     * plus the rounded distance, which is valid only when found is true.
     */
    private record CachedDistance(String id, ResourceKey<Level> dimension, BlockPos origin, int distance, boolean found) {}

    public static final class RedStructureCompassItem extends Item {
        public RedStructureCompassItem(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResult use(Level level, Player player, InteractionHand hand) {
            // The client screen is looked up by name, so this shared class has no direct link to
            // client-only code; if it cannot be found or invoked, nothing happens.
            if (level.isClientSide()) {
                try {
                    Class<?> screen = Class.forName("ru.obrizo.structurefinder.client.StructureSelectionScreen");
                    screen.getMethod("open").invoke(null);
                } catch (ReflectiveOperationException ignored) {
                    // selection screen is not available.
                }
            } else if (player instanceof ServerPlayer serverPlayer) {
                // On the server, use gives an immediate refresh when a target exists; with no
                // target nothing is shown here, and the tick handler shows the prompt.
                String id = TARGETS.get(serverPlayer.getUUID());
                if (id != null) locate(serverPlayer, id);
            }
            // Returns SUCCESS on both sides whether or not a screen opened or a search ran.
            return InteractionResult.SUCCESS;
        }
    }
}
