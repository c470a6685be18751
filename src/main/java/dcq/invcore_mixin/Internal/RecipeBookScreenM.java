/*
 * Holds back the recipe book button of the screen class it mixes into until something asks for it,
 * and lets a layout supply its own button instead. waitForFrame cancels method_64512 while
 * regularBook is false. regularInit sets the flag and calls that method, and keepBook stores the
 * button it passes to method_37063, so hasBook turns true. addRecipeButton instead builds a button
 * that toggles the recipe book component in field_54474 and moves itself after each toggle.
 */
package dcq.invcore_mixin.Internal;

import dcq.invcore.Api.Objects.DcqObject;
import dcq.invcore.Api.Objects.DcqRenderer;
import dcq.invcore.Interfaces.BookComponentAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10260;
import net.minecraft.class_1729;
import net.minecraft.class_2561;
import net.minecraft.class_344;
import net.minecraft.class_364;
import net.minecraft.class_465;
import net.minecraft.class_507;
import net.minecraft.class_8666;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10260.class)
@Environment(EnvType.CLIENT)
public abstract class RecipeBookScreenM<T extends class_1729> extends class_465<T> implements BookComponentAccess {
    @Shadow @Final private class_507<?> field_54474;

    private class_344 book;
    /**
     * False until regularInit, so waitForFrame cancels any call to method_64512 made before then.
     */
    private boolean regularBook = false;

    /**
     * The body never runs. Calls go to the screen's own addRecipeBook.
     */
    @Shadow
    private void method_64512() {
    }

    @Shadow
    protected abstract void method_64510();

    /**
     * The game's recipe book button waits for the first frame: regularInit adds it when no layout
     * exists for the screen.
     */
    @Inject(method = "method_64512", at = @At("HEAD"), cancellable = true)
    public void waitForFrame(CallbackInfo info) {
        if (!regularBook) info.cancel();
    }

    @ModifyArg(method = "method_64512", at = @At(value = "INVOKE", target = "method_37063"))
    public class_364 keepBook(class_364 button) {
        // Only a class_344 is kept, and the argument is returned unchanged so the screen still
        // adds the widget.
        if (button instanceof class_344 recipeButton) setBook(recipeButton);
        return button;
    }

    @Override
    public void regularInit() {
        // A button from addRecipeButton or an earlier regularInit stops this, so a second call
        // adds no second button.
        if (hasBook()) return;
        regularBook = true;
        method_64512();
    }

    /**
     * Toggles the book as the game's own button does. Without a layout object the button keeps its
     * place beside the left edge.
     */
    @Override
    public void addRecipeButton(int x, int y, int width, int height, DcqObject dcqObject, class_8666 recipeCollection) {
        // The edge before the toggle, used to shift a button without a layout object. In
        // RecipeBookTest the edge goes from 152 to 229, so a button made at x 10 moves to 10 + 229
        // - 152 = 87, and back to 10 when the edge returns to 152.
        int left = this.field_2776;
        setBook(method_37063(new class_344(x, y, width, height, recipeCollection, button -> {
            this.field_54474.method_2591();
            this.field_2776 = this.field_54474.method_2595(this.field_22789, this.field_2792);
            // With a layout object the place is worked out again by DcqRenderer from the object's
            // axis and position, against the new edge and the image size.
            if (dcqObject == null) button.method_48229(x + this.field_2776 - left, y);
            else button.method_48229(DcqRenderer.applyXAxis(dcqObject.axis, dcqObject.posX, this.field_2776, this.field_2792), DcqRenderer.applyYAxis(dcqObject.axis, dcqObject.posY, this.field_2800, this.field_2779));
            method_64510();
        })));
    }

    @Override
    public boolean hasBook() {
        return book != null;
    }

    @Override
    public void setBook(class_344 book) {
        this.book = book;
    }

    @Override
    public class_507<?> getComponent() {
        return field_54474;
    }

    protected RecipeBookScreenM(T handler, class_2561 component) {
        super(handler, component);
    }
}
