// Stands in for the game's ResourcePack / PackResources (class_3262).
package net.minecraft;

public interface class_3262 {
    /** getInfo */
    class_9224 method_56926();
}
