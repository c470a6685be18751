// Stands in for the game's HandledScreen / AbstractContainerScreen (class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    /** backgroundWidth, backgroundHeight, x (left), y (top), handler */
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Unlike the game, no labels, tooltips or carried item are drawn; only the background and
        // the slots are.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_51448().pushMatrix();
        guiGraphics.method_51448().translate(field_2776, field_2800);
        method_64508(guiGraphics, mouseX, mouseY);
        guiGraphics.method_51448().popMatrix();
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        method_2389(guiGraphics, partialTick, mouseX, mouseY);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY);

    /** drawSlots */
    protected void method_64508(class_332 guiGraphics, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761)
            if (slot.method_7682()) method_2385(guiGraphics, slot, mouseX, mouseY);
    }

    /** drawSlot */
    protected void method_2385(class_332 guiGraphics, class_1735 slot, int mouseX, int mouseY) {
        guiGraphics.drawSlot(slot);
    }

    /** isPointWithinBounds */
    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    @Override
    public T method_17577() {
        return field_2797;
    }
}
