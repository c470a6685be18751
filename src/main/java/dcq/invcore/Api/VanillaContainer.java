package dcq.invcore.Api;

import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * Lets a screen render DCQ slots differently instead of using {@link ScreenAccess#renderDcqSlot}
 */
public interface VanillaContainer {
    /**
     * Renders the given slot from DCQ
     * @param guiGraphics GuiGraphics passed from DCQ
     * @param slot The slot to render
     * @param mouseX Current Global mouse X (Same as your Renderer)
     * @param mouseY Current Global mouse Y (Same as your Renderer)
     * @param x Current given X pos from DCQ
     * @param y Current given Y pos from DCQ
     */
    void renderSlotOverride(class_332 guiGraphics, class_1735 slot, int mouseX, int mouseY, int x, int y);
}
