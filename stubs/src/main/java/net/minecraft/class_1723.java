// Stands in for the game's PlayerScreenHandler / InventoryMenu (class_1723): a menu without a type.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723() {
        super(null);
    }
}
