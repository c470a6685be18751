/*
 * Checks what TextureLoaded's stores hold after the end of loading. A later pack overrides an
 * earlier object, layout files from several packs are all read, and a new load drops what the
 * previous packs gave. Missing or broken layout files are reported on standard error, while the
 * other entries still load.
 */
package dcq.invcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dcq.invcore.Api.Objects.DcqObject;
import dcq.invcore.Internal.DcqContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @Test
    void loadsObjectsAndLayoutsWhenLoadingEnds(@TempDir Path dir) throws IOException {
        Path later = StandIn.pack(dir, "objects.json", """
                {"slot": {"identifier": "invcore:big_slot", "size": {"X": 20, "Y": 20}}}""");
        // The later pack comes after the example, and its slot object wins with big_slot at 20.
        StandIn.load(StandIn.EXAMPLE, later);
        DcqObject slot = (DcqObject) TextureLoaded.LoadedObjects.getObj("slot");
        assertEquals(List.of("invcore:big_slot", 20), List.of(slot.getTexture("identifier").texture.toString(), slot.getTexture("identifier").x));
        assertTrue(TextureLoaded.LoadedObjects.getObj("label") instanceof DcqObject label && label.hasTexture("chest"));
        DcqContainer chest = TextureLoaded.LoadedContainers.getObj("minecraft:generic_9x3");
        // The chest layout is 176 by 80, uses the normal inventory, and has 27 slots and 2
        // objects.
        assertEquals(List.of(176, 80, "normal", 27, 2), List.of(chest.x, chest.y, chest.invKey, chest.getSlots().size(), chest.getObjects().size()));
        assertEquals(36, TextureLoaded.LoadedInventory.getObj("normal").getSlots().size());

        StandIn.load(later);
        // Loading only the later pack empties the stores first, so the example's chest layout is
        // gone.
        assertFalse(TextureLoaded.LoadedContainers.has("minecraft:generic_9x3"));
    }

    @Test
    void faultyLayoutFilesAreLoggedAndLoadingGoesOn(@TempDir Path dir) throws IOException {
        Path faulty = StandIn.pack(dir, "containers.json", """
                {"minecraft:generic_9x1": {"identifier": "invcore:missing.json"},
                 "minecraft:generic_9x2": {"identifier": "invcore:broken.json"}}""", "broken.json", "{\"slot\": [");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The error log is caught here, so the messages for the two faulty files can be checked.
        System.setErr(new PrintStream(log, true));
        try {
            StandIn.load(StandIn.EXAMPLE, faulty);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Couldn't find DcqInv configuration from file invcore:missing.json"), log.toString());
        assertTrue(log.toString().contains("Couldn't load DcqInv configuration from file class_9224[id=" + faulty + "]"), log.toString());
        // A layout file that cannot be found still leaves an entry, with no slots.
        assertTrue(TextureLoaded.LoadedContainers.getObj("minecraft:generic_9x1").getSlots().isEmpty());
        // Broken JSON leaves no entry at all.
        assertFalse(TextureLoaded.LoadedContainers.has("minecraft:generic_9x2"));
        // The example's containers.json is read next to the faulty one, so its entries stay.
        assertTrue(TextureLoaded.LoadedContainers.has("minecraft:generic_9x3"));
    }
}
