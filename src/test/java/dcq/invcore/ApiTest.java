/*
 * Tests the API as another mod would use it: a registered DcqFunction subclass, a screen that
 * decides named conditions and records callbacks, a VanillaContainer that draws slots itself, and
 * ScreenAccess. Before each test, load writes a pack with a 200 by 100 sizer, an empty inventory
 * and a generic_9x1 layout, and registers the counter prototype again. Each test opens a screen
 * through StandIn and renders frames, then checks what the graphics recorded. Assertions read the
 * second frame, since a first frame holds no layout slots (see LayoutTest).
 */
package dcq.invcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dcq.invcore.Api.DcqScreen;
import dcq.invcore.Api.Objects.DcqCondition;
import dcq.invcore.Api.Objects.DcqFunction;
import dcq.invcore.Api.ScreenAccess;
import dcq.invcore.Api.VanillaContainer;
import dcq.invcore.Internal.DcqArguments;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.Slot;
import net.minecraft.class_332.Sprite;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays another mod: its own function and screens, on a generic_9x1 layout.
 */
class ApiTest {
    /**
     * Every Counter made by instantiate, in the order made; it is cleared before each test.
     */
    static final List<Counter> counters = new ArrayList<>();

    static class Counter extends DcqFunction {
        int calls;

        Counter() {
        }

        Counter(DcqArguments records) {
            // Name, arguments and argument list come from the parsed object in records. The test
            // later finds only step among the arguments, so the layout's other: 5 is not kept.
            super("counter", ((DcqFunction) records.dcqObject()).arguments, ((DcqFunction) records.dcqObject()).argumentList);
            this.callback = records.callback();
        }

        @Override
        public DcqFunction instantiate(DcqArguments arguments) {
            Counter counter = new Counter(arguments);
            counters.add(counter);
            return counter;
        }

        @Override
        public <T extends class_465<?>> void call(T screen, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Counts calls only; the test disables an instance through isDcqEnabled and watches
            // this number stop.
            calls++;
        }
    }

    static class EventScreen extends class_476 implements DcqScreen {
        /**
         * Answers every conditional. Setting it false hides the second mark and the first frame
         * slot.
         */
        boolean shown = true;
        final List<String> heard = new ArrayList<>();

        EventScreen() {
            super(new class_1707(class_7923.field_41187.get(class_2960.method_60654("generic_9x1")), 1), class_2561.method_43470("test"));
        }

        @Override
        public boolean condition(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Answers from the layout's own arguments: keep false hides the first mark, and keep
            // true lets the second through.
            return (Boolean) condition.arguments.get("keep");
        }

        @Override
        public boolean conditional(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            return shown;
        }

        @Override
        public void callback(DcqCondition condition, class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Records key, arguments and whether the condition carries this screen; the second
            // mark's callback gives marked{n=1}true.
            heard.add(condition.key + condition.arguments + (condition.screen == this));
        }
    }

    static class VanillaScreen extends EventScreen implements VanillaContainer {
        final List<Slot> drawn = new ArrayList<>();

        @Override
        public void renderSlotOverride(class_332 guiGraphics, class_1735 slot, int mouseX, int mouseY, int x, int y) {
            // Adds the slot's field_7873 and field_7872 to the given x and y. The test expects the
            // same list the plain screen draws, at 140,85 and 158,85.
            drawn.add(new Slot(slot.id, x + slot.field_7873, y + slot.field_7872));
        }
    }

    @BeforeEach
    void load(@TempDir Path dir) throws IOException {
        counters.clear();
        // Adding again under the same name replaces the prototype in the map that lasts across
        // loads.
        DcqFunction.add("counter", new Counter());
        // Two marks are gated by keep, and the second is also gated by shown and has a callback.
        // The counter sits at two positions. Two frame-typed slots follow, the first behind shown.
        StandIn.load(StandIn.pack(dir, "objects.json", """
                {"frame": {"identifier": "invcore:frame", "size": {"X": 200, "Y": 100}},
                 "mark": {"identifier": "invcore:mark", "size": {"X": 4, "Y": 4}},
                 "counter": {"type": "static", "arguments": ["step"]}}""",
                "inventories.json", "{\"none\": {\"identifier\": \"invcore:none.json\"}}", "none.json", "{}",
                "containers.json", "{\"minecraft:generic_9x1\": {\"identifier\": \"invcore:api.json\"}}", "api.json", """
                {"container": {"sizer": "frame", "inventory": {"type": "none"}},
                 "mark": [{"condition": {"name": "keep", "arguments": {"keep": false}}, "positions": [{"X": 1, "Y": 1}]},
                          {"condition": {"name": "keep", "arguments": {"keep": true}}, "conditional": {"name": "shown"},
                           "callback": {"name": "marked", "arguments": {"n": 1}}, "positions": [{"X": 2, "Y": 2}]}],
                 "counter": [{"step": 2, "other": 5, "callback": {"name": "counted"}, "positions": [{"X": 0, "Y": 0}, {"X": 9, "Y": 9}]}],
                 "frame": [{"type": "slot", "conditional": {"name": "shown"}, "positions": [{"X": 0, "Y": 0}]},
                           {"type": "slot", "positions": [{"X": 18, "Y": 0}]}]}"""));
    }

    @Test
    void dcqScreenDecidesConditionsAndHearsCallbacks() {
        EventScreen screen = StandIn.open(new EventScreen());
        StandIn.frame(screen);
        class_332 shown = StandIn.frame(screen);
        // The 200 by 100 image puts the left edge at 140 and the top at 85, so the second mark at
        // 2,2 is drawn at 142,87, and the first mark is dropped by keep false.
        assertEquals(List.of(new Sprite(class_2960.method_60654("invcore:mark"), 142, 87, 4, 4)), shown.sprites.stream().filter(sprite -> sprite.width() == 4).toList());
        // Layout slots at 0,0 and 18,0 land at 140,85 and 158,85.
        assertEquals(List.of(new Slot(0, 140, 85), new Slot(1, 158, 85)), shown.slots);
        assertTrue(screen.heard.contains("marked{n=1}true"));

        screen.shown = false;
        screen.heard.clear();
        class_332 hidden = StandIn.frame(screen);
        assertFalse(hidden.sprites.stream().anyMatch(sprite -> sprite.width() == 4));
        // With the first slot hidden, the remaining one takes index 0, so indexes count the slots
        // drawn rather than the layout entries.
        assertEquals(List.of(new Slot(0, 158, 85)), hidden.slots);
        assertFalse(screen.heard.contains("marked{n=1}true"));
    }

    @Test
    void functionsAreInstantiatedPerPositionAndCalledWhileEnabled() {
        EventScreen screen = StandIn.open(new EventScreen());
        StandIn.frame(screen);
        StandIn.frame(screen);
        // Two positions give two instances.
        assertEquals(2, counters.size());
        assertEquals(List.of("step"), List.copyOf(counters.getFirst().arguments.keySet()));
        assertEquals(2, ((Number) counters.getFirst().arguments.get("step")).intValue());
        // After two frames each counter has one call.
        assertEquals(List.of(1, 1), counters.stream().map(counter -> counter.calls).toList());

        counters.getFirst().isDcqEnabled = false;
        screen.heard.clear();
        StandIn.frame(screen);
        // The disabled first counter stays at 1 while the second reaches 2.
        assertEquals(List.of(1, 2), counters.stream().map(counter -> counter.calls).toList());
        // The screen still hears counted twice in that frame, though one counter is disabled.
        assertEquals(List.of("counted{}true", "counted{}true"), screen.heard.stream().filter(heard -> heard.startsWith("counted")).toList());
    }

    @Test
    void vanillaContainerDrawsTheLayoutSlotsItself() {
        VanillaScreen screen = StandIn.open(new VanillaScreen());
        StandIn.frame(screen);
        class_332 frame = StandIn.frame(screen);
        // Nothing reaches the graphics' slot list; every layout slot goes through
        // renderSlotOverride.
        assertEquals(List.of(), frame.slots);
        assertEquals(List.of(new Slot(0, 140, 85), new Slot(1, 158, 85)), screen.drawn);
    }

    @Test
    void screenAccessAnswersFromTheScreen() {
        ScreenAccess access = (ScreenAccess) StandIn.open(new EventScreen());
        access.setImage(100, 50);
        // setImage(100, 50) on this screen gives left (480 - 100) / 2 = 190 and top (270 - 50) / 2
        // = 110, the same screen size that gives 140 and 85 for the 200 by 100 image.
        assertEquals(List.of(190, 110), List.of(access.left(), access.top()));
        // A 16 square at 4,4 from corner 190,110 spans x 194 to 210, so 195,115 is inside and 180
        // is left of it.
        assertTrue(access.hovering(195, 115, 4, 4, 16, 16));
        assertFalse(access.hovering(180, 115, 4, 4, 16, 16));
        // The same object the client holds at field_1724.field_7498, not a copy.
        assertSame(class_310.method_1551().field_1724.field_7498, access.plrInvMenu());
    }
}
