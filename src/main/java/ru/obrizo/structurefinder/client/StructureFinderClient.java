package ru.obrizo.structurefinder.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point. It sets up nothing itself because the item opens the screen.
 */
public final class StructureFinderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Intentionally empty; the selection screen opens from item use.
    }
}
