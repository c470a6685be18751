// Stands in for the game's Screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    /** width, height, client, title */
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected final class_2561 field_22785;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected class_437(class_310 client, class_327 font, class_2561 title) {
        this(title);
        this.field_22787 = client;
    }

    /** stand-in: the widgets and elements added since init */
    public List<class_364> children() {
        return children;
    }

    /** init with size */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** render */
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Unlike the game's screen, only the background is drawn here, and added widgets are never
        // rendered.
        method_25420(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** renderBackground */
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /** addDrawableChild */
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** addSelectableChild */
    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }
}
