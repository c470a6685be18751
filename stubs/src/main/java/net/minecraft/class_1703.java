// Stands in for the game's ScreenHandler / AbstractContainerMenu (class_1703).
package net.minecraft;

public abstract class class_1703 {
    /** slots */
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type) {
        this.type = type;
    }

    /** getType: menus without a type (the player's own inventory, creative) throw */
    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return type;
    }

    /** addSlot */
    protected void addSlot(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
    }

    /** addPlayerSlots: the player's 27 inventory slots, then the 9 of the hotbar 58 lower */
    protected void addPlayerSlots(int left, int top) {
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++) addSlot(new class_1735(left + column * 18, top + row * 18));
        for (int column = 0; column < 9; column++) addSlot(new class_1735(left + column * 18, top + 58));
    }
}
