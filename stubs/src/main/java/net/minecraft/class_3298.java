// Stands in for the game's Resource (class_3298): one file of one pack.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_3298 {
    private final class_3262 pack;
    private final Path file;

    public class_3298(class_3262 pack, Path file) {
        this.pack = pack;
        this.file = file;
    }

    /** getReader */
    public BufferedReader method_43039() throws IOException {
        return Files.newBufferedReader(file);
    }

    /** getPack */
    public class_3262 method_45304() {
        return pack;
    }
}
