// Stands in for the game's ScreenHandlerProvider / MenuAccess (class_3936).
package net.minecraft;

public interface class_3936<T extends class_1703> {
    /** getScreenHandler / getMenu */
    T method_17577();
}
