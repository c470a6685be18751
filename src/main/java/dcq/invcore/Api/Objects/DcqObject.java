package dcq.invcore.Api.Objects;

import dcq.invcore.Internal.DcqArguments;
import dcq.invcore.Internal.DcqInstance;
import dcq.invcore.Internal.DcqObjects;

import java.util.HashMap;
import java.util.Map;

/**
 * A DcqType
 */
public class DcqObject extends DcqInstance {
    /**
     * This is where your textures will be added
     */
    public final Map<String, DcqObjects.DcqTexture> textures;
    /**
     * Tells whether the slot is active for the current frame
     */
    public boolean wasActive = true;
    /**
     * The current axis type of the slot
     */
    public int axis = 0;
    /**
     * The type of slot it is
     */
    public String type = "";

    /**
     * Local position. The renderer turns it into screen coordinates with applyXAxis and
     * applyYAxis, according to axis.
     */
    public int posX;

    public int posY;

    /**
     * Texture offsets are added only where the slot texture is drawn; the slot's own coordinates
     * ignore them.
     */
    public int tOffX = 0;

    public int tOffY = 0;

    public DcqObject(Map<String, DcqObjects.DcqTexture> textures, int posX, int posY, int axis, DcqArguments dcqArguments) {
        this.textures = textures;
        this.posX = posX;
        this.posY = posY;
        this.axis = axis;
        this.type = dcqArguments.type();
        this.tOffX = dcqArguments.tOffX();
        this.tOffY = dcqArguments.tOffY();
        this.condition = dcqArguments.condition();
        this.conditional = dcqArguments.conditional();
        this.callback = dcqArguments.callback();
    }
    /**
     * Assigns the textures to the Dcq Type
     */
    public DcqObject(Map<String, DcqObjects.DcqTexture> textures) {
        // Template form: position, offsets and axis stay 0 and type stays empty until bakePos
        // builds a placed copy.
        this.textures = textures;
    }

    /**
     * Attempts to get the given texture. Returns NULL if not found
     */
    public DcqObjects.DcqTexture getTexture(String key) {
        return textures.get(key);
    }

    /**
     * Checks whether a texture exists for the given key
     */
    public boolean hasTexture(String key) {
        return textures.containsKey(key);
    }

    /**
     * Bakes the instance
     */
    public DcqObject bakePos(int x, int y, int axis, DcqArguments dcqArguments) {
        // The new object gets its own copy of the textures, so a later entry picking another pool
        // texture leaves it alone.
        return new DcqObject(new HashMap<>(this.textures), x, y, axis, dcqArguments);
    }
}
