// Stands in for the game's ResourceManager (class_3300).
package net.minecraft;

import java.util.List;

public interface class_3300 {
    /** getAllResources: the file from every pack that has it, lowest priority first */
    List<class_3298> method_14489(class_2960 id);
}
