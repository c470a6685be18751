// Stands in for the game's CraftingScreen (class_479).
package net.minecraft;

public class class_479 extends class_10260<class_1714> {
    private static final class_2960 TEXTURE = class_2960.method_60654("textures/gui/container/crafting_table.png");

    public class_479(class_1714 handler, class_2561 title) {
        // Unlike the game's screen, the recipe book here is the plain widget.
        super(handler, new class_507<>(), title);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.method_70846(class_10799.field_56883, TEXTURE, 256, 256, 0, 0, field_2776, field_2800, field_2792, field_2779);
    }

    @Override
    protected Pos method_64509() {
        return new Pos(field_2776 + 5, field_22790 / 2 - 49);
    }
}
