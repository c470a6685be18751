/*
 * Loads container layouts from JSON resources into a static map keyed by name. createAll merges an
 * index resource, and prepare resolves each entry's identifier to a layout resource. readJSON then
 * hands that resource list to createContainer, which merges it and lets prepare_container bake
 * objects and slots through DcqCore.forbake. The map is shared by every instance and filled with
 * putIfAbsent, so clear must run before a reload for changed layouts to take effect.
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

public class DcqContainers {

    /**
     * Static, so every DcqContainers instance reads and writes the same templates.
     */
    private static final Map<String, DcqContainer> LoadedContainers = new HashMap<>();

    public boolean has(String containerKey) {
        return LoadedContainers.containsKey(containerKey);
    }
    public DcqContainer getObj(String key) {
        return LoadedContainers.get(key);
    }
    public void clear() {
        LoadedContainers.clear();
    }
    /**
     * Each resource is parsed as a JSON object and its top-level keys are merged in order, so a
     * later resource with the same key replaces the earlier value. Any failure stops the whole
     * batch and is logged against the first resource's name.
     */
    public void createAll(List<class_3298> stack) {
        try {
            JsonObject merged = new JsonObject();

            for (class_3298 res : stack) {
                // try-with-resources closes each reader even when parsing fails partway.
                try (Reader r = res.method_43039()) {
                    for (Map.Entry<String, JsonElement> entry
                            : class_3518.method_15255(r).entrySet()) {
                        merged.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            // prepare runs once after all resources are merged, so each key is handled a single
            // time with its final value.
            prepare(merged);
        } catch (Exception exception) {
            Inventory.LOGGER.error("Couldn't load DcqInv configuration from file {}", stack.getFirst().method_45304().method_56926(), exception);
        }
    }
    /**
     * Reader callback for one layout: merges the resolved resources the same way, then builds the
     * container stored under key.
     */
    public void createContainer(String key, List<class_3298> stack) {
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
            prepare_container(key, merged);
        } catch (Exception exception) {
            Inventory.LOGGER.error("Couldn't load DcqInv configuration from file {}", stack.getFirst().method_45304().method_56926(), exception);
        }
    }
    private void prepare(JsonObject jsonObject) {
        for(Map.Entry<String, JsonElement> jsonElementEntry : jsonObject.entrySet()) {
            // Each index value must be an object with an "identifier" string naming the layout
            // resource; a missing field throws, is caught in createAll, and skips the remaining
            // entries.
            class_2960 location = class_2960.method_60654(jsonElementEntry.getValue().getAsJsonObject().get("identifier").getAsString());
            // The index key, not the resource path, becomes the key the container is stored and
            // later looked up under.
            DcqContainers.readJSON(jsonElementEntry.getKey(), TextureLoaded.minecraft.method_1478(), location, this::createContainer);
        }
    }
    /**
     * The "container" key sets the inventory type and size; every other key names a loaded object,
     * and its value is an array of placement entries.
     */
    private void prepare_container(String key, JsonObject jsonObject) {
        String invType = "normal";
        List<DcqInstance> dcqObjects = new ArrayList<>();
        List<DcqInstance> dcqSlots = new ArrayList<>();
        // Size stays 0 by 0 when the layout has no "container" key.
        int x = 0;
        int y = 0;
        for(Map.Entry<String, JsonElement> jsonElementEntry : jsonObject.entrySet()) {
            if(jsonElementEntry.getKey().equals("container")) {
                JsonObject element = jsonElementEntry.getValue().getAsJsonObject();
                invType = element.getAsJsonObject("inventory").get("type").getAsString();
                // The sizer's "identifier" texture supplies the container width and height; the
                // cast requires the sizer to be an object, not a function.
                DcqObject sizer = (DcqObject) TextureLoaded.LoadedObjects.getObj(element.get("sizer").getAsString());
                x = sizer.getTexture("identifier").x;
                y = sizer.getTexture("identifier").y;
                continue;
            }
            for(JsonElement entry : jsonElementEntry.getValue().getAsJsonArray()) {
                JsonObject element = entry.getAsJsonObject();
                DcqArguments arguments = DcqCore.forbake(element, TextureLoaded.LoadedObjects.getObj(jsonElementEntry.getKey()));
                // type "slot" routes the baked instance to the slot list; anything else, including
                // a missing type, goes to objects.
                boolean isSlot = arguments.type().equals("slot");
                // Axis falls back to 1; a position's own axis overrides the entry's. Entry axis 2
                // with positions {X,Y} and {X,Y,axis 3} bakes with axes 2 and 3.
                int defaultAxis = element.has("axis") ? element.get("axis").getAsInt() : 1;
                // Without positions, one instance is baked at 0,0.
                if(!element.has("positions")) {
                    if(arguments.dcqObject() instanceof DcqFunction dcqFunction) {
                        dcqObjects.add(dcqFunction.instantiate(arguments));
                    } else if(isSlot) {
                        dcqSlots.add(((DcqObject) arguments.dcqObject()).bakePos(0, 0, defaultAxis, arguments));
                    } else {
                        dcqObjects.add(((DcqObject) arguments.dcqObject()).bakePos(0, 0, defaultAxis, arguments));
                    }
                } else {
                    // With positions, one instance is baked per listed position; X and Y are
                    // required and throw if absent.
                    JsonArray positions = element.getAsJsonArray("positions");
                    for(JsonElement e : positions) {
                        JsonObject o = e.getAsJsonObject();
                        int posX = o.get("X").getAsInt();
                        int posY = o.get("Y").getAsInt();
                        int axis = o.has("axis") ? o.get("axis").getAsInt() : defaultAxis;
                        // Functions ignore X, Y and axis. They still yield one instance per listed
                        // position, all built from the same arguments.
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
        // putIfAbsent keeps the first container built for a key; later loads under the same key
        // are dropped until clear.
        LoadedContainers.putIfAbsent(key, new DcqContainer(invType, dcqObjects, dcqSlots, x, y));

    }


    /**
     * An empty resource list is logged but still passed on; createContainer then stores a "normal"
     * container with no objects or slots and size 0 by 0. IOException from the reader is rethrown
     * unchecked.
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
     * Lets readJSON take createContainer as a method reference.
     */
    @FunctionalInterface
    public interface DcqConfigsReader {
        void read(String key, List<class_3298> stack) throws IOException;
    }

}
