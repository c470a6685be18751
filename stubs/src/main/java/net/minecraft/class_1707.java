// Stands in for the game's GenericContainerScreenHandler / ChestMenu (class_1707).
package net.minecraft;

public class class_1707 extends class_1703 {
    final int rows;

    /**
     * Unlike the game, no container backs these slots.
     */
    public class_1707(class_3917<?> type, int rows) {
        super(type);
        this.rows = rows;
        for (int row = 0; row < rows; row++)
            for (int column = 0; column < 9; column++) addSlot(new class_1735(8 + column * 18, 18 + row * 18));
        addPlayerSlots(8, 103 + (rows - 4) * 18);
    }
}
