// Stands in for the game's ResourcePackInfo (class_9224): here only the pack's id, its folder.
package net.minecraft;

public record class_9224(String id) {
}
