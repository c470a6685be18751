/*
 * Holds one loaded container template: the inventory key drawn with it, its object and slot
 * instances, and the size read from its sizer texture.
 */
package dcq.invcore.Internal;

import java.util.ArrayList;
import java.util.List;

public class DcqContainer {
    public int x = 0;
    public int y = 0;
    /**
     * Key of the DcqInventory template paired with this container; the constructor always replaces
     * this default.
     */
    public String invKey = "normal";
    private final List<DcqInstance> ContainerObjects;
    private final List<DcqInstance> ContainerSlots;
    public DcqContainer(String invKey, List<DcqInstance> objects, List<DcqInstance> slots, int x, int y) {
        ContainerObjects = objects;
        ContainerSlots = slots;
        this.invKey = invKey;
        this.x = x;
        this.y = y;
    }

    // mutable copies, so entries can be removed per render without touching the loaded template
    protected DcqContainer copy() {
        return new DcqContainer(invKey, new ArrayList<>(ContainerObjects), new ArrayList<>(ContainerSlots), x, y);
    }
    /**
     * Both getters return the live lists, so removing entries changes this instance; DcqCore
     * removes only from copies.
     */
    public List<DcqInstance> getSlots() {
        return ContainerSlots;
    }
    public List<DcqInstance> getObjects() {
        return ContainerObjects;
    }
}
