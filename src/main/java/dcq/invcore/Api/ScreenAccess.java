package dcq.invcore.Api;

import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * When your screen implements this interface DCQ will use the variables for some rendering options
 */
public interface ScreenAccess {
    /**
     * Returns the player inventory menu of the current screen
     */
    class_1723 plrInvMenu();

    /**
     * DCQ will use this to render the given slot
     *
     * @param guiGraphics The GuiGraphics of the renderer
     * @param slot The slot it will use for render parameters
     * @param mouseX The current mouse X pos
     * @param mouseY The current mouse Y pos
     * @param x The current given X offset
     * @param y The current given Y offset
     */
    void renderDcqSlot(class_332 guiGraphics, class_1735 slot, int mouseX, int mouseY, int x, int y);

    /**
     * Returns the left position of the currently active screen
     */
    int left();

    /**
     * Returns the top position of the currently active screen
     */
    int top();

    /**
     * Attempts to set the background image scale of the currently active screen
     */
    void setImage(int width, int height);

    /**
     * Checks whether the mouse is over the given area
     */
    @SuppressWarnings("unused")
    boolean hovering(int mouseX, int mouseY, int x, int y, int width, int height);

    /**
     * Returns the background image width of the currently active screen
     */
    int imgWidth();

    /**
     * Returns the background image height of the currently active screen
     */
    int imgHeight();
}
