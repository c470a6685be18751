package dcq.invcore.Api;

import dcq.invcore.Api.Objects.DcqCondition;

import net.minecraft.class_332;

/**
 * Some rendering options for DCQ and non-DCQ renderers
 */
public interface DcqScreen {
    /**
     * Some condition what will not be hard locked to DcqObjects
     */
    boolean condition(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    /**
     * This is just like conditions but this will be used for hard locking conditions to DcqObjects
     */
    boolean conditional(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    /**
     * The callback event of the current DcqScreen
     */
    void callback(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick);
}
