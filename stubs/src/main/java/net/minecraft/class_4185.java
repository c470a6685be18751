// Stands in for the game's ButtonWidget / Button (class_4185).
package net.minecraft;

public class class_4185 implements class_364 {
    /** PressAction */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    protected int x;
    protected int y;
    protected final int width;
    protected final int height;
    private final class_4241 onPress;

    /**
     * Unlike the game's button, this one has no message text or narration, and nothing draws it.
     */
    protected class_4185(int x, int y, int width, int height, class_4241 onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    /** setPosition */
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** stand-in for a click on the button */
    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "button at (" + x + ", " + y + ") size " + width + " x " + height;
    }
}
