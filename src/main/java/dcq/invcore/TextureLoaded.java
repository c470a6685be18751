package dcq.invcore;

import dcq.invcore.Api.Objects.DcqFunction;
import dcq.invcore.Internal.DcqContainers;
import dcq.invcore.Internal.DcqInventory;
import dcq.invcore.Internal.DcqObjects;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

/**
 * The loaded functions, objects and layouts, read again each time the game's loading ends
 */
public class TextureLoaded {
    /**
     * Functions registered by other mods with {@link DcqFunction#add}. They stay across loads.
     */
    public static final Map<String, DcqFunction> LoadedFunctions = new HashMap<>();
    public static final DcqObjects LoadedObjects = new DcqObjects();
    public static final DcqContainers LoadedContainers = new DcqContainers();
    public static final DcqInventory LoadedInventory = new DcqInventory();
    public static class_310 minecraft;

    /**
     * Empties the three stores and reads them from every pack. Objects come first, because the
     * layouts look their objects up.
     */
    public static void LoadEnded() {
        minecraft = class_310.method_1551();
        LoadedObjects.clear();
        LoadedInventory.clear();
        LoadedContainers.clear();
        class_3300 resourceManager = minecraft.method_1478();
        LoadedObjects.createObjects(resourceManager.method_14489(class_2960.method_60654(Inventory.MOD_ID + ":objects.json")));
        LoadedInventory.createAll(resourceManager.method_14489(class_2960.method_60654(Inventory.MOD_ID + ":inventories.json")));
        LoadedContainers.createAll(resourceManager.method_14489(class_2960.method_60654(Inventory.MOD_ID + ":containers.json")));
    }
}
