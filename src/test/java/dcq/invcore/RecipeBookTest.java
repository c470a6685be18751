/*
 * Checks when the recipe book button appears on the crafting screen and what it does. Without a
 * layout, the game's button comes with the first frame, and only once. With a layout that places
 * no button, none appears until addRecipeButton, whose button toggles the book and follows the
 * left edge.
 */
package dcq.invcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dcq.invcore.Api.ScreenAccess;
import dcq.invcore.Interfaces.BookComponentAccess;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_344;
import net.minecraft.class_465;
import net.minecraft.class_507;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecipeBookTest {
    static List<String> buttons(class_465<?> screen) {
        // Lists the class_344 children by their text, so place, size and sprite are compared at
        // once.
        return screen.children().stream().filter(child -> child instanceof class_344).map(Object::toString).toList();
    }

    @Test
    void withoutLayoutTheGameButtonComesOnceWithTheFirstFrame() {
        StandIn.load(StandIn.EXAMPLE);
        class_465<?> screen = StandIn.open("minecraft:crafting");
        // Right after opening there is no button, because it waits for a frame.
        assertEquals(List.of(), buttons(screen));
        StandIn.frame(screen);
        StandIn.frame(screen);
        assertEquals(List.of("button at (157, 86) size 20 x 18 sprite minecraft:recipe_book/button"), buttons(screen));
        assertTrue(((BookComponentAccess) screen).hasBook());
    }

    @Test
    void addRecipeButtonTogglesTheBook(@TempDir Path dir) throws IOException {
        StandIn.load(StandIn.EXAMPLE, StandIn.pack(dir, "containers.json", "{\"minecraft:crafting\": {\"identifier\": \"invcore:crafting.json\"}}",
                "crafting.json", "{\"container\": {\"sizer\": \"chest_background\", \"inventory\": {\"type\": \"normal\"}}}"));
        class_465<?> screen = StandIn.open("minecraft:crafting");
        StandIn.frame(screen);
        StandIn.frame(screen);
        BookComponentAccess book = (BookComponentAccess) screen;
        ScreenAccess access = (ScreenAccess) screen;
        // With a layout for the screen, two frames add no button.
        assertFalse(book.hasBook());
        assertEquals(List.of(), buttons(screen));
        assertEquals(152, access.left());

        // No layout object, so the button keeps its own x and only shifts with the edge.
        book.addRecipeButton(10, 20, 20, 18, null, class_507.field_45550);
        class_344 button = (class_344) screen.children().getLast();
        button.onPress();
        // Opening the book moves the edge from 152 to 229, so the button goes from 10 to 10 + 77 =
        // 87.
        assertEquals(229, access.left());
        assertEquals(List.of("button at (87, 20) size 20 x 18 sprite minecraft:recipe_book/button"), buttons(screen));
        button.onPress();
        // The second press closes the book and brings the edge back to 152.
        assertEquals(152, access.left());
        assertTrue(book.hasBook());
    }
}
