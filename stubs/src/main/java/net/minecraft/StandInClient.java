// Stands in for the game's start: a client on resource-pack folders ends its loading, opens the
// container screen of a menu type, renders two frames and prints what the second one drew.
package net.minecraft;

import java.nio.file.Path;
import java.util.Arrays;

public class StandInClient {
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: StandInClient <menu type> <resource pack folder>...");
            System.exit(2);
        }
        class_310 client = new class_310(Arrays.stream(args, 1, args.length).map(Path::of).toList());
        client.method_53465(new class_310.class_8764());
        class_3917<?> type = class_7923.field_41187.get(class_2960.method_60654(args[0]));
        if (type == null) {
            System.err.println("unknown menu type " + args[0]);
            System.exit(2);
        }
        class_465<?> screen = type.create();
        client.method_1507(screen);
        class_332 frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        System.out.printf("screen %s: image %d x %d at (%d, %d)%n", args[0], screen.field_2792, screen.field_2779, screen.field_2776, screen.field_2800);
        frame.sprites.forEach(s -> System.out.printf("sprite %s at (%d, %d) size %d x %d%n", s.sprite(), s.x(), s.y(), s.width(), s.height()));
        frame.slots.forEach(s -> System.out.printf("slot %d at (%d, %d)%n", s.index(), s.x(), s.y()));
        screen.children().stream().filter(child -> child instanceof class_4185).forEach(System.out::println);
    }
}
