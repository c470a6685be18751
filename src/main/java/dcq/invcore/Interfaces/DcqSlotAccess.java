/*
 * Setters that move a slot by x, by y, or both at once.
 */
package dcq.invcore.Interfaces;

public interface DcqSlotAccess {
    void setX(int x);
    void setY(int y);
    void setCords(int x, int y);
}
