// Stands in for the game's Registries / BuiltInRegistries (class_7923): the menu types the stand-in opens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the six chest types and crafting are registered, unlike the game's full menu registry.
 */
public class class_7923 {
    private static final Map<class_2960, class_3917<?>> MENUS = new HashMap<>();
    /** SCREEN_HANDLER / MENU */
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>() {
        @Override
        public class_2960 method_10221(class_3917<?> value) {
            return MENUS.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        @Override
        public class_3917<?> get(class_2960 id) {
            return MENUS.get(id);
        }
    };

    static {
        for (int rows = 1; rows <= 6; rows++) {
            int r = rows;
            MENUS.put(class_2960.method_60654("generic_9x" + rows), new class_3917<class_1707>(type -> new class_476(new class_1707(type, r), class_2561.method_43470("Chest"))));
        }
        MENUS.put(class_2960.method_60654("crafting"), new class_3917<class_1714>(type -> new class_479(new class_1714(type), class_2561.method_43470("Crafting"))));
    }
}
