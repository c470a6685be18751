// Stands in for the game's PlayerEntity / Player (class_1657).
package net.minecraft;

public class class_1657 {
    /** playerScreenHandler / inventoryMenu */
    public final class_1723 field_7498 = new class_1723();
}
