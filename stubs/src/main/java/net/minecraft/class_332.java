// Stands in for the game's DrawContext / GuiGraphics (class_332): records what is drawn, where the pose puts it.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public record Sprite(class_2960 sprite, int x, int y, int width, int height) {
    }

    public record Slot(int index, int x, int y) {
    }

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<Sprite> sprites = new ArrayList<>();
    public final List<Slot> slots = new ArrayList<>();

    /** getMatrices / pose */
    public Matrix3x2fStack method_51448() {
        return pose;
    }

    /** drawGuiTexture: a region of a GUI sprite */
    public void method_70846(RenderPipeline pipeline, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        sprites.add(new Sprite(sprite, x + (int) pose.m20(), y + (int) pose.m21(), width, height));
    }

    /** stand-in for the game drawing a slot at its x and y */
    void drawSlot(class_1735 slot) {
        slots.add(new Slot(slot.id, slot.field_7873 + (int) pose.m20(), slot.field_7872 + (int) pose.m21()));
    }
}
