package dcq.invcore.Api.Objects;

import dcq.invcore.Internal.DcqInstance;

import java.util.Map;

import net.minecraft.class_465;

/**
 * A condition with its key and parsed arguments
 */
@SuppressWarnings("unused")
public class DcqCondition {
    /**
     * Raw object key
     */
    public final String key;
    /**
     * The current screen instance
     */
    public class_465<?> screen;
    /**
     * The current DcqObject instance
     */
    public DcqInstance dcqObject;
    /**
     * The parsed arguments of the condition
     */
    public Map<String, Object> arguments;

    /**
     * Creates a new DcqCondition instance with a specific screen and {@link DcqInstance}
     * @param screen The current screen of the dcq renderer family
     * @param dcqObject The current dcq instance of the current renderer family
     * @param key The raw object key
     * @param args The parsed arguments of the object
     */
    public <T extends class_465<?>> DcqCondition(T screen, DcqInstance dcqObject, String key, Map<String, Object> args) {
        // Binds the condition to a screen and instance; the arguments map is kept as given, not
        // copied.
        this.key = key;
        this.screen = screen;
        this.dcqObject = dcqObject;
        this.arguments = args;
    }

    /**
     * Constructor for 'instantiating' the object it acts as a macro
     * @param key Raw object key
     * @param args Object that contains the parsed objects
     */
    public DcqCondition(String key, Map<String, Object> args) {
        // Leaves screen and dcqObject null. Use bake to get a condition bound to a screen and
        // instance.
        this.key = key;
        this.arguments = args;
    }

    /**
     * Creates a copy of this condition bound to the given screen and instance
     */
    public <T extends class_465<?>> DcqCondition bake(T screen, DcqInstance dcqObject) {
        // Returns a new condition on every call and leaves this template unbound. The key and
        // arguments map are shared with this template, so changing the map affects every baked
        // copy.
        return new DcqCondition(screen, dcqObject, this.key, this.arguments);
    }
}
