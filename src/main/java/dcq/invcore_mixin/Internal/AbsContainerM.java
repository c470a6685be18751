/*
 * Extends the game's container screen so that a DcqRenderer draws a configured layout over its
 * background and can read and change the screen's geometry through ScreenAccess. After the
 * background pass, the renderer for the screen's menu-type key is built once and drawn. The slot
 * pass is then cancelled when DcqCore reports that slots should not be drawn for that key. The
 * shadowed fields hold the image width, height, left and top, which the accessors return and
 * setImage rewrites, and renderDcqSlot lets the layout draw a single slot at a chosen offset.
 */
package dcq.invcore_mixin.Internal;

import dcq.invcore.Api.Objects.DcqRenderer;
import dcq.invcore.Api.ScreenAccess;
import dcq.invcore.Interfaces.BookComponentAccess;
import dcq.invcore.Internal.DcqCore;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3936;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
@Environment(EnvType.CLIENT)
public abstract class AbsContainerM<T extends class_1703> extends class_437 implements class_3936<T>, ScreenAccess {

    @Shadow protected int field_2792;
    @Shadow protected int field_2779;
    @Shadow protected int field_2776;
    @Shadow
    protected int field_2800;

    /**
     * The renderer for this screen's key: the registry id of its menu's type, or "" for a menu
     * without a type, which no pack names.
     */
    private DcqRenderer<class_465<?>> dcqRenderer;

    /**
     * The game's background is drawn and the pose is not yet translated; widgets, slots and labels
     * come after.
     */
    @Inject(method = "method_25420", at = @At("TAIL"))
    public void renderDcq(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        // Built on the first draw and kept for the life of the screen, so the key is read only
        // once per screen instance.
        if (dcqRenderer == null) {
            String key;
            try {
                key = class_7923.field_41187.method_10221(this.method_17577().method_17358()).toString();
            } catch (UnsupportedOperationException noType) {
                key = "";
            }
            dcqRenderer = new DcqRenderer<>(key);
        }
        dcqRenderer.render((class_465<?>) (Object) this, guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * The layout draws the slots, so the game's own drawing is skipped.
     */
    @Inject(method = "method_64508", at = @At("HEAD"), cancellable = true)
    public void skipSlots(class_332 guiGraphics, int mouseX, int mouseY, CallbackInfo info) {
        // Before the first background draw the renderer is still null, so the game's slot drawing
        // runs unchanged.
        if (dcqRenderer != null && !DcqCore.shouldRenderSlotsForKey(dcqRenderer.key)) info.cancel();
    }

    @Override
    public int top(){
        return field_2800;
    }
    @Override
    public int left(){
        return field_2776;
    }
    @Override
    public int imgHeight(){
        return field_2779;
    }
    @Override
    public int imgWidth(){
        return field_2792;
    }

    @Override
    public void setImage(int width,int height) {
        this.field_2792 = width;
        this.field_2779 = height;
        // screens with a recipe book let the book component place the left edge
        this.field_2776 = this instanceof BookComponentAccess book ? book.getComponent().method_2595(this.field_22789,field_2792) : (this.field_22789 - field_2792)/2;
        // Example: a field_22790 of 300 and an image height of 166 give top (300 - 166) / 2 = 67;
        // integer division drops an odd remainder, as it does for the centred left edge.
        this.field_2800 = (this.field_22790 - field_2779)/2;
    }

    /**
     * Mixin replaces this empty body with the target's own method, so calls reach the game's slot
     * drawing.
     */
    @Shadow
    public void method_2385(class_332 guiGraphics,class_1735 slot,int mouseX,int mouseY){

    }

    @Override
    public boolean hovering(int mouseX, int mouseY, int x, int y, int width, int height){
        // Reorders the arguments, because the shadowed check takes the rectangle first and the
        // mouse position last.
        return method_2378(x,y,width,height,mouseX,mouseY);
    }

    @Shadow
    public boolean method_2378(int x, int y, int width, int height, double mouseX, double mouseY) {
        return false;
    }

    @Override
    public class_1723 plrInvMenu(){
        return this.field_22787.field_1724.field_7498;
    }

    @Override
    public void renderDcqSlot(class_332 guiGraphics,class_1735 slot,int mouseX,int mouseY,int x,int y){
        // Push and pop must stay paired so that the translation by x and y applies only to this
        // slot and later drawing keeps the previous pose.
        guiGraphics.method_51448().pushMatrix();
        guiGraphics.method_51448().translate(x,y);
        method_2385(guiGraphics,slot,mouseX,mouseY);
        guiGraphics.method_51448().popMatrix();
    }

    protected AbsContainerM(class_310 minecraft,class_327 font,class_2561 component){
        super(minecraft,font,component);
    }
}
