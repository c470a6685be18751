/*
 * Checks how loaded layouts size and place a container screen and its slots and sprites, using the
 * example pack or a pack written for the test. image() reads width, height, left and top through
 * ScreenAccess. Each check reads the second frame, because the first holds only one sprite and no
 * slots.
 */
package dcq.invcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dcq.invcore.Api.ScreenAccess;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_332.Slot;
import net.minecraft.class_332.Sprite;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayoutTest {
    static List<Integer> image(class_465<?> screen) {
        ScreenAccess access = (ScreenAccess) screen;
        return List.of(access.imgWidth(), access.imgHeight(), access.left(), access.top());
    }

    @Test
    void laysOutAContainerScreen() {
        StandIn.load(StandIn.EXAMPLE);
        class_465<?> screen = StandIn.open("minecraft:generic_9x3");
        class_332 first = StandIn.frame(screen);
        // A 176 by 176 image on this screen gives left (480 - 176) / 2 = 152 and top (270 - 176) /
        // 2 = 47.
        assertEquals(List.of(176, 176, 152, 47), image(screen));
        assertEquals(List.of(1, 0), List.of(first.sprites.size(), first.slots.size()));

        class_332 second = StandIn.frame(screen);
        assertTrue(second.sprites.contains(new Sprite(class_2960.method_60654("invcore:container/chest"), 152, 47, 176, 80)));
        // 63 slots are the 27 of the chest layout plus the 36 of the normal inventory.
        assertEquals(IntStream.range(0, 63).boxed().toList(), second.slots.stream().map(Slot::index).toList());
        // Slot 0 is 8,20 from the corner 152,47, and slot 27 is the first slot of the inventory
        // part.
        assertEquals(List.of(new Slot(0, 160, 67), new Slot(27, 160, 140)), List.of(second.slots.get(0), second.slots.get(27)));
    }

    @Test
    void screenWithoutLayoutRendersTheDefaultWay() {
        StandIn.load(StandIn.EXAMPLE);
        class_465<?> screen = StandIn.open("minecraft:generic_9x1");
        StandIn.frame(screen);
        class_332 frame = StandIn.frame(screen);
        // Without a layout the image is 176 by 132, so the top is (270 - 132) / 2 = 69.
        assertEquals(List.of(176, 132, 152, 69), image(screen));
        // 45 slots are the menu's 9 plus 36, and slot 0 sits at 152 + 8, 69 + 18.
        assertEquals(List.of(1, 45), List.of(frame.sprites.size(), frame.slots.size()));
        assertEquals(new Slot(0, 160, 87), frame.slots.getFirst());
    }

    @Test
    void slotsFollowTheirAxisAndOnlyTheirSpriteTheOffsetAndEntriesPickFromThePool(@TempDir Path dir) throws IOException {
        StandIn.load(StandIn.pack(dir, "objects.json", """
                {"frame": {"identifier": "invcore:frame", "size": {"X": 200, "Y": 100}},
                 "slot": {"identifier": "invcore:slot", "size": {"X": 18, "Y": 18}},
                 "label": {"texture_pool": {"a": {"texture": "invcore:a"}, "b": {"texture": "invcore:b"}}}}""",
                "inventories.json", "{\"none\": {\"identifier\": \"invcore:none.json\"}}", "none.json", "{}",
                "containers.json", "{\"minecraft:generic_9x1\": {\"identifier\": \"invcore:axes.json\"}}", "axes.json", """
                {"container": {"sizer": "frame", "inventory": {"type": "none"}},
                 "label": [{"identifier": "a", "positions": [{"X": 0, "Y": 0}]}, {"identifier": "b", "positions": [{"X": 0, "Y": 0}]}],
                 "slot": [{"type": "slot", "texture_offset": {"X": 3, "Y": 4}, "positions": [
                   {"X": 10, "Y": 20, "axis": 0}, {"X": 10, "Y": 20}, {"X": 10, "Y": 20, "axis": 2},
                   {"X": 10, "Y": 20, "axis": 3}, {"X": 10, "Y": 20, "axis": 4}, {"X": 0, "Y": 0}]}]}"""));
        class_465<?> screen = StandIn.open("minecraft:generic_9x1");
        // A slot whose method_7682 answers false is left out, so only five of the six positions
        // appear.
        screen.method_17577().field_7761.set(5, new class_1735(0, 0) {
            @Override
            public boolean method_7682() {
                return false;
            }
        });
        StandIn.frame(screen);
        class_332 frame = StandIn.frame(screen);
        // The frame sizer sets the image to 200 by 100 at 140,85.
        assertEquals(List.of(200, 100, 140, 85), image(screen));
        // Position 10,20 is placed per axis: axis 0 is absolute; no axis gives 140 + 10, 85 + 20;
        // axis 2 measures Y from the bottom, 85 + 100 - 20 = 165; axis 3 measures X from the
        // right, 140 + 200 - 10 = 330; axis 4 does both.
        assertEquals(List.of(new Slot(0, 10, 20), new Slot(1, 150, 105), new Slot(2, 150, 165), new Slot(3, 330, 105), new Slot(4, 330, 165)), frame.slots);
        // Sprites 1 and 2 are the label entries a and b, taken from the texture pool in layout
        // order.
        assertEquals(List.of("invcore:a", "invcore:b"), frame.sprites.subList(1, 3).stream().map(sprite -> sprite.sprite().toString()).toList());
        // Slot 0's sprite is at 10 + 3, 20 + 4 while the slot stays at 10,20. The 8 sprites are
        // the frame, two labels and five slot textures.
        assertEquals(List.of(13, 24, 8), List.of(frame.sprites.get(3).x(), frame.sprites.get(3).y(), frame.sprites.size()));
    }
}
