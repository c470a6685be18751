// Stands in for the game's Registry (class_2378).
package net.minecraft;

public interface class_2378<T> {
    /** getId */
    class_2960 method_10221(T value);

    /** stand-in: the entry of an id, or null */
    T get(class_2960 id);
}
