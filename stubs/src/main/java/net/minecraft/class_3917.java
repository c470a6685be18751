// Stands in for the game's ScreenHandlerType / MenuType (class_3917), with the screen it opens in.
package net.minecraft;

import java.util.function.Function;

public final class class_3917<T extends class_1703> {
    private final Function<class_3917<T>, class_465<T>> screen;

    public class_3917(Function<class_3917<T>, class_465<T>> screen) {
        this.screen = screen;
    }

    /** stand-in: a menu of this type in its screen, as the server opening it would give */
    public class_465<T> create() {
        return screen.apply(this);
    }
}
