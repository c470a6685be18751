/*
 * Holds one loaded inventory template: object and slot instances plus the width and height taken
 * from its sizer. DcqCore renders from a copy and removes entries there.
 */
package dcq.invcore.Internal;

import java.util.ArrayList;
import java.util.List;

public class DcqInventoryObj {
    private final List<DcqInstance> ContainerObjects;
    private final List<DcqInstance> ContainerSlots;
    /**
     * Width and height; DcqCore compares the width with the container's and adds the height to it.
     */
    public final int x;
    public final int y;
    public DcqInventoryObj(List<DcqInstance> containerObjects, List<DcqInstance> slots, int x, int y) {
        ContainerObjects = containerObjects;
        ContainerSlots = slots;
        this.x = x;
        this.y = y;
    }
    // mutable copies, so entries can be removed per render without touching the loaded template
    public DcqInventoryObj copy() {
        // New lists share the instances, so only removals stay private to the copy.
        return new DcqInventoryObj(new ArrayList<>(ContainerObjects), new ArrayList<>(ContainerSlots), x, y);
    }
    /**
     * Both getters return the live lists.
     */
    public List<DcqInstance> getSlots() {
        return ContainerSlots;
    }
    public List<DcqInstance> getObjects() {
        return ContainerObjects;
    }
}
