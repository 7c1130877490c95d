// Stand-in for the game's set of registry holders.
package net.minecraft.core;

import java.util.List;

public final class HolderSet<T> {
    private final List<Holder<T>> contents;

    private HolderSet(List<Holder<T>> contents) {
        this.contents = contents;
    }

    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... contents) {
        return new HolderSet<>(List.of(contents));
    }

    public boolean contains(Holder<T> holder) {
        return contents.contains(holder);
    }
}
