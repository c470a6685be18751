package dcq.invcore.Api.Objects;

import dcq.invcore.Api.DcqScreen;
import dcq.invcore.Api.ScreenAccess;
import dcq.invcore.Api.VanillaContainer;
import dcq.invcore.Interfaces.BookComponentAccess;
import dcq.invcore.Interfaces.DcqSlotAccess;
import dcq.invcore.Internal.DcqContainer;
import dcq.invcore.Internal.DcqCore;
import dcq.invcore.Internal.DcqInstance;
import dcq.invcore.Internal.DcqInventoryObj;
import dcq.invcore.Internal.DcqObjects;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Default DCQ Renderer
 */
public class DcqRenderer<T extends class_465<?>> {
    /**
     * The main key of the DcqRenderer
     */
    public final String key;
    /**
     * Whether this renderer draws the inventory part
     */
    public final boolean isInv;
    /**
     * Whether the injected renderer still has to be set up
     */
    public boolean setupRender = true;
    /**
     * The injected renderer of the main renderer
     */
    public DcqRenderer<T> invRenderer;
    /**
     * The main renderer the injected renderer belongs to
     */
    public DcqRenderer<T> containerRenderer;
    /**
     * A container object of the renderer
     */
    public DcqContainer container;
    /**
     * An inventory object of the renderer
     */
    public DcqInventoryObj inventory;
    /**
     * Used for slot offset in injected renderers getting their slots earlier than the other
     */
    private int containers_draws = 0;

    /**
     * Creates a container renderer for the given key
     */
    public DcqRenderer(String key) {
        this.key = key;
        this.isInv = false;
    }

    /**
     * Creates a renderer for the given key, optionally as the inventory renderer
     */
    public DcqRenderer(String key, boolean isInv) {
        this.key = key;
        this.isInv = isInv;
    }

    /**
     * Renders the objects and slots of this renderer and its injected renderer. Always returns true
     */
    public boolean render(T screen, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // While shouldRenderSlotsForKey holds for this key, a container renderer draws nothing and
        // only lets book screens run regularInit.
        if (!this.isInv && DcqCore.shouldRenderSlotsForKey(this.key)) {
            if (screen instanceof BookComponentAccess bookComponentAccess)
                bookComponentAccess.regularInit();
            return true;
        }
        // On the first frame of a container renderer, build and link the inventory renderer, share
        // container and inventory with it, then pass it to getRenderer. Nothing is drawn in this
        // frame.
        if (!this.isInv && this.setupRender) {
            this.invRenderer = DcqCore.getRenderer(this, screen, guiGraphics, mouseX, mouseY, partialTick);
            this.containerRenderer = this;
            this.invRenderer.containerRenderer = this;
            this.invRenderer.container = this.container;
            this.invRenderer.inventory = this.inventory;
            DcqCore.getRenderer(this.invRenderer, screen, guiGraphics, mouseX, mouseY, partialTick);
            return true;
        }
        // Every screen that reaches this point must implement ScreenAccess, or the cast throws.
        ScreenAccess access = (ScreenAccess) screen;
        int left = access.left();
        int top = access.top();
        final List<DcqInstance> dcqSlots = this.isInv ? this.inventory.getSlots() : this.container.getSlots();
        final List<DcqInstance> dcqObjects = this.isInv ? this.inventory.getObjects() : this.container.getObjects();
        for (DcqInstance dcqInstance : dcqObjects) {
            // A false conditional skips the object completely, callback included. Screens that are
            // not a DcqScreen draw every object.
            if (dcqInstance.conditional != null &&
                    screen instanceof DcqScreen eventScreen &&
                    !eventScreen.conditional(dcqInstance.conditional.bake(screen, dcqInstance), guiGraphics, mouseX, mouseY, partialTick)
            ) continue;
            if (dcqInstance instanceof DcqFunction dcqFunction) {
                if (dcqFunction.isDcqEnabled)
                    dcqFunction.call(screen, guiGraphics, mouseX, mouseY, partialTick);
                // This callback runs even when isDcqEnabled is false.
                if (dcqFunction.callback != null && screen instanceof DcqScreen eventScreen)
                    eventScreen.callback(dcqFunction.callback.bake(screen, dcqFunction), guiGraphics, mouseX, mouseY, partialTick);
                continue;
            }
            // Any object that is not a DcqFunction must be a DcqObject, or the cast throws.
            DcqObject dcqObject = (DcqObject) dcqInstance;
            if (dcqObject.hasTexture("identifier")) {
                int pX = applyXAxis(dcqObject.axis, dcqObject.posX, access.left(), access.imgWidth());
                int pY = applyYAxis(dcqObject.axis, dcqObject.posY, access.top(), access.imgHeight());
                DcqObjects.DcqTexture texture = dcqObject.getTexture("identifier");
                guiGraphics.method_70846(class_10799.field_56883, texture.texture, texture.x, texture.y, 0, 0, pX, pY, texture.x, texture.y);
            }
            if (dcqObject.callback != null && screen instanceof DcqScreen eventScreen)
                eventScreen.callback(dcqObject.callback.bake(screen, dcqObject), guiGraphics, mouseX, mouseY, partialTick);
        }
        // offset counts the slots hidden by their conditional, so the next shown slot takes the
        // hidden slot's menu index. With slot 1 hidden, slot 2 uses menu slot 1.
        int offset = 0;
        // The container renderer resets its count every frame. It draws its own slots before it
        // calls the inventory renderer, so the count is complete when the inventory renderer reads
        // it.
        if (!this.isInv) {
            this.containers_draws = 0;
        }
        for (int i = 0; i < dcqSlots.size(); i++) {
            DcqObject dcqSlot = (DcqObject) dcqSlots.get(i);
            if (dcqSlot.conditional != null &&
                    screen instanceof DcqScreen eventScreen &&
                    !eventScreen.conditional(dcqSlot.conditional.bake(screen, dcqSlot), guiGraphics, mouseX, mouseY, partialTick)
            ) {
                offset += 1;
                continue;
            }
            // Inventory menu indices start after this count. With 27 container slots drawn and
            // none hidden, inventory slot 0 maps to menu slot 27.
            if (!isInv) {
                this.containers_draws += 1;
            }
            // Inventory slots come after the slots the container renderer already drew
            class_1735 slot = this.isInv ?
                    screen.method_17577().field_7761.get(containerRenderer.containers_draws+i-offset)
                    :
                    screen.method_17577().field_7761.get(i-offset);
            // The slot's own coordinates are relative to the screen's left and top, so it is drawn
            // translated by them.
            int pX = applyXAxis(dcqSlot.axis, dcqSlot.posX, access.left(), access.imgWidth());
            int pY = applyYAxis(dcqSlot.axis, dcqSlot.posY, access.top(), access.imgHeight());
            ((DcqSlotAccess) slot).setCords(pX - left, pY - top);
            // An inactive slot draws nothing and is marked inactive, but its callback below still
            // runs.
            if (slot.method_7682()) {
                dcqSlot.wasActive = true;
                if (dcqSlot.hasTexture("identifier")) {
                    DcqObjects.DcqTexture texture = dcqSlot.getTexture("identifier");
                    // tOffX and tOffY move only this texture; the slot itself is rendered without
                    // them.
                    guiGraphics.method_70846(class_10799.field_56883, texture.texture, texture.x, texture.y, 0, 0, pX + dcqSlot.tOffX, pY + dcqSlot.tOffY, texture.x, texture.y);
                }
                if (screen instanceof VanillaContainer vanillaContainerAccess)
                    vanillaContainerAccess.renderSlotOverride(guiGraphics, slot, mouseX, mouseY, left, top);
                else access.renderDcqSlot(guiGraphics, slot, mouseX, mouseY, left, top);
            } else dcqSlot.wasActive = false;
            // Slots hidden by a conditional never reach this callback.
            if (dcqSlot.callback == null || !(screen instanceof DcqScreen eventScreen)) continue;
            eventScreen.callback(dcqSlot.callback.bake(screen, dcqSlot), guiGraphics, mouseX, mouseY, partialTick);
        }

        // Runs the injected render for the Dcq
        if (this.invRenderer != null)
            this.invRenderer.render(screen, guiGraphics, mouseX, mouseY, partialTick);
        return true;
    }
    /**
     * Get the X Position of the current view of the slot by axis
     * @param axis Axis value when changing the view position of the slot
     * @param left {@link ScreenAccess#left()} value
     * @param imgWidth {@link ScreenAccess#imgWidth()} value from the screen
     * @return Returns the closest x value of the slot
     */
    public static int getXAxis(int axis, int left, int imgWidth) {
        // Axis below 1 gives 0, so positions are absolute. Axis 1 and 2 give the left edge, and 3
        // and above give the right edge. With left 100 and imgWidth 176, axis 3 gives 276.
        if (axis < 1) return 0;
        if (axis >= 3) return left + imgWidth;
        return left;
    }

    /**
     * Get the Y Position of the current view of the slot by axis
     * @param axis Axis value when changing the view position of the slot
     * @param top {@link ScreenAccess#top()} value
     * @param imgHeight {@link ScreenAccess#imgHeight()} value from the screen
     * @return Returns the closest y value of the slot
     */
    public static int getYAxis(int axis, int top, int imgHeight) {
        // Axis 1 and 3 give the top edge; 2 and anything above 3 give the bottom edge. Together
        // with X: 1 is top-left, 2 bottom-left, 3 top-right and 4 bottom-right.
        if (axis < 1) return 0;
        if (axis == 1 || axis == 3) return top;
        return top + imgHeight;
    }

    /**
     * Gets the current position of the object by changing its pos to a specific axis and using the appropriate coordinates
     * @param axis Axis value when changing the view position of the slot
     * @param imgWidth {@link ScreenAccess#imgWidth()} value from the screen
     * @param pos Local X pos of the object
     * @param left {@link ScreenAccess#left()} value
     * @return Returns the transformed coordinates of the object based on the specified axis parameters
     */
    public static int applyXAxis(int axis, int pos, int left, int imgWidth) {
        // Right-anchored positions count inward from the right edge. Axis 3, pos 10, left 100 and
        // imgWidth 176 give 266.
        if (axis < 1) return pos;
        if (axis >= 3) return left + imgWidth - pos;
        return pos + left;
    }

    /**
     * Gets the current position of the object by changing its pos to a specific axis and using the appropriate coordinates
     * @param axis Axis value when changing the view position of the slot
     * @param imgHeight {@link ScreenAccess#imgHeight()} value from the screen
     * @param pos Local Y pos of the object
     * @param top {@link ScreenAccess#top()} value
     * @return Returns the transformed coordinates of the object based on the specified axis parameters
     */
    public static int applyYAxis(int axis, int pos, int top, int imgHeight) {
        // Bottom-anchored positions count upward from the bottom edge. Axis 2, pos 20, top 50 and
        // imgHeight 166 give 196.
        if (axis < 1) return pos;
        if (axis == 1 || axis == 3) return pos + top;
        return top + imgHeight - pos;
    }
}
