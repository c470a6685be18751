// Stands in for the game's RecipeBookWidget / RecipeBookComponent (class_507): open or closed, and where it puts the screen.
package net.minecraft;

public class class_507<T extends class_1729> implements class_364 {
    /** BUTTON_TEXTURES */
    public static final class_8666 field_45550 = new class_8666(class_2960.method_60654("recipe_book/button"), class_2960.method_60654("recipe_book/button_highlighted"));
    private boolean open;

    /** toggleOpen */
    public void method_2591() {
        open = !open;
    }

    /** findLeftEdge: beside the open book, else centred */
    public int method_2595(int width, int backgroundWidth) {
        return open ? 177 + (width - backgroundWidth - 200) / 2 : (width - backgroundWidth) / 2;
    }
}
