package dcq.invcore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7923;

/**
 * Drives the stand-in client as the game does: packs, the end of loading, a screen and its frames.
 */
final class StandIn {
    static final Path EXAMPLE = Path.of("examples/pack");

    static void load(Path... packs) {
        new class_310(List.of(packs)).method_53465(new class_310.class_8764());
    }

    /** Writes pairs of file name and JSON under the pack's assets/invcore. */
    static Path pack(Path dir, String... filesAndJson) throws IOException {
        for (int i = 0; i < filesAndJson.length; i += 2) {
            Path file = dir.resolve("assets/invcore").resolve(filesAndJson[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, filesAndJson[i + 1]);
        }
        return dir;
    }

    static <S extends class_465<?>> S open(S screen) {
        class_310.method_1551().method_1507(screen);
        return screen;
    }

    static class_465<?> open(String menuType) {
        return open(class_7923.field_41187.get(class_2960.method_60654(menuType)).create());
    }

    static class_332 frame(class_465<?> screen) {
        class_332 guiGraphics = new class_332();
        screen.method_25394(guiGraphics, 0, 0, 0);
        return guiGraphics;
    }
}
