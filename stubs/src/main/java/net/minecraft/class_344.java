// Stands in for the game's TexturedButtonWidget / ImageButton (class_344).
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_8666 textures;

    public class_344(int x, int y, int width, int height, class_8666 textures, class_4185.class_4241 onPress) {
        super(x, y, width, height, onPress);
        this.textures = textures;
    }

    /**
     * This stub never draws; it only names the enabled sprite.
     */
    @Override
    public String toString() {
        return super.toString() + " sprite " + textures.enabled();
    }
}
