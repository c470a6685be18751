// Stands in for the game's CraftingScreenHandler / CraftingMenu (class_1714).
package net.minecraft;

public class class_1714 extends class_1729 {
    /**
     * Unlike the game, no crafting container backs these slots.
     */
    public class_1714(class_3917<?> type) {
        super(type);
        addSlot(new class_1735(124, 35));
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++) addSlot(new class_1735(30 + column * 18, 17 + row * 18));
        addPlayerSlots(8, 84);
    }
}
