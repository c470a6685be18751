package dcq.invcore.Api.Objects;

import dcq.invcore.Internal.DcqArguments;
import dcq.invcore.Internal.DcqInstance;
import dcq.invcore.TextureLoaded;

import java.util.List;
import java.util.Map;

import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * A function that can be linked to a key and called while rendering
 */
@SuppressWarnings("unused")
public abstract class DcqFunction extends DcqInstance {
    /**
     * The Key in the DcqRenderer
     */
    public final String key;
    /**
     * The arguments from {@link #argumentList} and the value mapped with it
     */
    public Map<String, Object> arguments;
    /**
     * The list of argument names for a DcqFunction
     */
    public List<String> argumentList;
    /**
     * This is for initialization of the Default type
     */
    public DcqFunction() {
        // Leaves key, arguments and argumentList null, so anything reading them from a default
        // instance gets null.
        this.key = null;
        this.arguments = null;
    }

    /**
     * This is for type instantiation, in this case {@link #instantiate(DcqArguments)}
     */
    public DcqFunction(String key, Map<String, Object> arguments, List<String> argumentList) {
        this.key = key;
        this.arguments = arguments;
        this.argumentList = argumentList;
    }

    /**
     * This is the method that will be linked to a function key
     * @param screen The current screen to use
     * @param guiGraphics GuiGraphics passed from the renderer
     * @param mouseX Current global mouse position
     * @param mouseY Current global mouse position
     * @param partialTick The current partial tick
     */
    public <T extends class_465<?>> void call(T screen, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

    }

    /**
     * Creates an instance of this function from the given arguments
     */
    public DcqFunction instantiate(DcqArguments arguments) {
        // Returns null unless a subclass overrides it, so callers of the base type must handle a
        // null result.
        return null;
    }

    /**
     * Registers a function under the given key
     */
    public static void add(String key, DcqFunction dcqFunction) {
        // The default call draws nothing, so a registered function only has an effect while
        // rendering if it overrides call.
        TextureLoaded.LoadedFunctions.put(key, dcqFunction);
    }
}
