// Stands in for the game's Element / GuiEventListener (class_364).
package net.minecraft;

public interface class_364 {
}
