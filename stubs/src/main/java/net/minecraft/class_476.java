// Stands in for the game's GenericContainerScreen / ContainerScreen (class_476).
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    private static final class_2960 TEXTURE = class_2960.method_60654("textures/gui/container/generic_54.png");

    public class_476(class_1707 handler, class_2561 title) {
        super(handler, title);
        this.field_2779 = 114 + handler.rows * 18;
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Unlike the game's two draws, the rows and then the inventory, one region is drawn here.
        guiGraphics.method_70846(class_10799.field_56883, TEXTURE, 256, 256, 0, 0, field_2776, field_2800, field_2792, field_2779);
    }
}
