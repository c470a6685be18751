/*
 * Loads player inventory layouts the way containers are loaded, into a separate static map that
 * DcqCore reads through a container's invKey. createAll merges an index resource, prepare follows
 * each entry's identifier through readJSON, and createInv merges the resolved resources before
 * prepare_inventory bakes them. Entries are stored with putIfAbsent, so clear must come before a
 * reload.
 */
package dcq.invcore.Internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dcq.invcore.Api.Objects.DcqFunction;
import dcq.invcore.Api.Objects.DcqObject;
import dcq.invcore.Inventory;
import dcq.invcore.TextureLoaded;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3518;

public class DcqInventory {

    /**
     * Shared by all instances; getObj returns null for a key never loaded.
     */
    private static final Map<String, DcqInventoryObj> LoadedInventory = new HashMap<>();

    public DcqInventoryObj getObj(String key) {
        return LoadedInventory.get(key);
    }
    public void clear() {
        LoadedInventory.clear();
    }
    /**
     * Top-level keys of all index resources are merged in order, with later duplicates winning,
     * and then processed once; any exception aborts the batch and is logged.
     */
    public void createAll(List<class_3298> stack) {
        try {
            JsonObject merged = new JsonObject();

            for (class_3298 res : stack) {
                // The reader closes even when a parse fails.
                try (Reader r = res.method_43039()) {
                    for (Map.Entry<String, JsonElement> entry
                            : class_3518.method_15255(r).entrySet()) {
                        merged.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            prepare(merged);
        } catch (Exception exception) {
            Inventory.LOGGER.error("Couldn't load DcqInv configuration from file {}", stack.getFirst().method_45304().method_56926(), exception);
        }
    }
    /**
     * Callback passed to readJSON: merges one layout's resources and builds the inventory stored
     * under key.
     */
    public void createInv(String key, List<class_3298> stack) {
        try {
            JsonObject merged = new JsonObject();

            for (class_3298 res : stack) {
                try (Reader r = res.method_43039()) {
                    for (Map.Entry<String, JsonElement> entry
                            : class_3518.method_15255(r).entrySet()) {
                        merged.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            prepare_inventory(key, merged);
        } catch (Exception exception) {
            Inventory.LOGGER.error("Couldn't load DcqInv configuration from file {}", stack.getFirst().method_45304().method_56926(), exception);
        }
    }
    private void prepare(JsonObject jsonObject) {
        for(Map.Entry<String, JsonElement> jsonElementEntry : jsonObject.entrySet()) {
            // The value's "identifier" names the layout resource; a missing field throws and stops
            // the rest of the index.
            class_2960 location = class_2960.method_60654(jsonElementEntry.getValue().getAsJsonObject().get("identifier").getAsString());
            // The index key becomes the inventory's name, which must match a container's invKey to
            // be found during rendering.
            DcqInventory.readJSON(jsonElementEntry.getKey(), TextureLoaded.minecraft.method_1478(), location, this::createInv);
        }
    }
    /**
     * "inventory_bg" supplies the background size; every other key names a loaded object whose
     * array lists its placements.
     */
    private void prepare_inventory(String key, JsonObject json_object) {
        List<DcqInstance> dcqObjects = new ArrayList<>();
        List<DcqInstance> dcqSlots = new ArrayList<>();
        // The size stays 0 by 0 without an "inventory_bg" entry.
        int bgx = 0; int bgy = 0;
        for(Map.Entry<String, JsonElement> objEntry : json_object.entrySet()) {
            if(objEntry.getKey().equals("inventory_bg")) {
                JsonObject entry = objEntry.getValue().getAsJsonObject();
                // The sizer must be an object with an "identifier" texture, whose x and y become
                // the inventory's width and height.
                DcqObject sizer = (DcqObject) TextureLoaded.LoadedObjects.getObj(entry.get("sizer").getAsString());
                bgx = sizer.getTexture("identifier").x;
                bgy = sizer.getTexture("identifier").y;
                continue;
            }
            for(JsonElement element : objEntry.getValue().getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                // Arguments are parsed against the object named by the outer key.
                DcqArguments arguments = DcqCore.forbake(entry, TextureLoaded.LoadedObjects.getObj(objEntry.getKey()));
                boolean isSlot = arguments.type().equals("slot");
                // Default axis 1, overridden per entry and again per position.
                int defaultAxis = entry.has("axis") ? entry.get("axis").getAsInt() : 1;
                // A placement without positions yields one instance at 0,0.
                if(!entry.has("positions")) {
                    if(arguments.dcqObject() instanceof DcqFunction dcqFunction) {
                        dcqObjects.add(dcqFunction.instantiate(arguments));
                    } else if(isSlot) {
                        dcqSlots.add(((DcqObject) arguments.dcqObject()).bakePos(0, 0, defaultAxis, arguments));
                    } else {
                        dcqObjects.add(((DcqObject) arguments.dcqObject()).bakePos(0, 0, defaultAxis, arguments));
                    }
                } else {
                    // One instance per position; functions ignore the coordinates but still
                    // produce one instance each.
                    JsonArray positions = entry.getAsJsonArray("positions");
                    for(JsonElement e : positions) {
                        JsonObject o = e.getAsJsonObject();
                        int posX = o.get("X").getAsInt();
                        int posY = o.get("Y").getAsInt();
                        int axis = o.has("axis") ? o.get("axis").getAsInt() : defaultAxis;
                        if(arguments.dcqObject() instanceof DcqFunction dcqFunction) {
                            dcqObjects.add(dcqFunction.instantiate(arguments));
                        } else if(isSlot) {
                            dcqSlots.add(((DcqObject) arguments.dcqObject()).bakePos(posX, posY, axis, arguments));
                        } else {
                            dcqObjects.add(((DcqObject) arguments.dcqObject()).bakePos(posX, posY, axis, arguments));
                        }
                    }
                }
            }
        }
        // A key already present keeps its first inventory.
        LoadedInventory.putIfAbsent(key, new DcqInventoryObj(dcqObjects, dcqSlots, bgx, bgy));
    }

    /**
     * Logs when nothing is found at location but still calls the reader, which then stores an
     * empty inventory of size 0 by 0; IOException becomes unchecked.
     */
    public static void readJSON(String key, class_3300 resourceManager, class_2960 location, DcqConfigsReader configsReader) {
        if(resourceManager.method_14489(location).isEmpty()) {
            Inventory.LOGGER.error("Couldn't find DcqInv configuration from file {} is it empty?", location, new Exception("Not Found"));
        }
        try {
            configsReader.read(key, resourceManager.method_14489(location));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Matches createInv so it can be passed as a method reference.
     */
    @FunctionalInterface
    public interface DcqConfigsReader {
        void read(String key, List<class_3298> stack) throws IOException;
    }

}
