// Stands in for the game's Identifier / ResourceLocation (class_2960).
package net.minecraft;

public final class class_2960 {
    final String namespace;
    final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** of / parse: "ns:path", namespace minecraft when absent */
    public static class_2960 method_60654(String id) {
        // Unlike the game, characters go unchecked and ":x" keeps an empty namespace instead of
        // minecraft.
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
