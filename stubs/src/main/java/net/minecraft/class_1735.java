// Stands in for the game's Slot (class_1735).
package net.minecraft;

public class class_1735 {
    /** x and y, relative to the screen's left and top */
    public final int field_7873;
    public final int field_7872;
    /** stand-in: the slot's index in its menu */
    public int id;

    public class_1735(int x, int y) {
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** isEnabled */
    public boolean method_7682() {
        return true;
    }
}
