// Stands in for the game's AbstractRecipeScreenHandler / RecipeBookMenu (class_1729).
package net.minecraft;

public abstract class class_1729 extends class_1703 {
    protected class_1729(class_3917<?> type) {
        super(type);
    }
}
