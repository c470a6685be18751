// Stands in for the game's MinecraftClient / Minecraft (class_310): a client on resource-pack folders.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static class_310 instance;
    /** player */
    public class_746 field_1724 = new class_746();
    /** stand-in: the scaled window size */
    final int width = 480;
    final int height = 270;
    private final class_3300 resourceManager;

    public class_310(List<Path> packs) {
        this.resourceManager = id -> {
            List<class_3298> found = new ArrayList<>();
            for (Path pack : packs) {
                Path file = pack.resolve("assets").resolve(id.namespace).resolve(id.path);
                if (Files.isRegularFile(file)) found.add(new class_3298(() -> new class_9224(pack.toString()), file));
            }
            return found;
        };
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getResourceManager */
    public class_3300 method_1478() {
        return resourceManager;
    }

    /** onFinishedLoading: the game calls it once, when its first resource load ends */
    public void method_53465(class_8764 context) {
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        screen.method_25423(this, width, height);
    }

    /** LoadingContext */
    public record class_8764() {
    }
}
