// Stands in for the game's RecipeBookScreen / AbstractRecipeBookScreen (class_10260).
package net.minecraft;

public abstract class class_10260<T extends class_1729> extends class_465<T> {
    /** stand-in for the game's screen position */
    public record Pos(int x, int y) {
    }

    /** recipeBook */
    private final class_507<?> field_54474;

    protected class_10260(T handler, class_507<?> recipeBook, class_2561 title) {
        super(handler, title);
        this.field_54474 = recipeBook;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Unlike the game's screen, this stub never gives the recipe book the window size before
        // asking where it puts the screen.
        field_2776 = field_54474.method_2595(field_22789, field_2792);
        method_64512();
    }

    /** addRecipeBook */
    private void method_64512() {
        Pos pos = method_64509();
        method_37063(new class_344(pos.x(), pos.y(), 20, 18, class_507.field_45550, button -> {
            field_54474.method_2591();
            field_2776 = field_54474.method_2595(field_22789, field_2792);
            Pos moved = method_64509();
            button.method_48229(moved.x(), moved.y());
            method_64510();
        }));
        method_25429(field_54474);
    }

    /** getRecipeBookButtonPos */
    protected abstract Pos method_64509();

    /** onRecipeBookToggled */
    protected void method_64510() {
    }
}
