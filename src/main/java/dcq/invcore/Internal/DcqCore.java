/*
 * Turns parsed layout JSON into arguments and filters baked layouts on each render. Both loaders
 * call forbake for every placement entry. getRenderer works in two passes: the container pass
 * copies the container and inventory templates, sizes the screen and returns an inventory
 * renderer; the inventory pass filters the inventory lists and returns null. Conditions are
 * evaluated only when the screen is a DcqScreen.
 */
package dcq.invcore.Internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dcq.invcore.Api.DcqScreen;
import dcq.invcore.Api.Objects.DcqCondition;
import dcq.invcore.Api.Objects.DcqFunction;
import dcq.invcore.Api.Objects.DcqObject;
import dcq.invcore.Api.Objects.DcqRenderer;
import dcq.invcore.Api.ScreenAccess;
import dcq.invcore.Inventory;
import dcq.invcore.TextureLoaded;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;

public abstract class DcqCore {

    /**
     * True only when no container template is loaded under the key.
     */
    public static boolean shouldRenderSlotsForKey(String containerKey) {
        return !TextureLoaded.LoadedContainers.has(containerKey);
    }

    @Nullable
    public static <T extends class_465<?>> DcqRenderer<T> getRenderer(DcqRenderer<T> renderer, T screen, class_332 guiGraphics, int mouseX, int mouseY, float partialTick){
        // On the container pass both templates are copied fresh, so the removals below never reach
        // loaded data; the inventory pass keeps what the renderer already holds. The inventory is
        // found by the container's invKey, so that key must be loaded.
        renderer.container = renderer.isInv ? renderer.container : TextureLoaded.LoadedContainers.getObj(
                renderer.key
        ).copy();
        // The screen image then takes the wider of the two widths and the sum of the heights:
        // container 176x80 over inventory 176x90 gives 176x170.
        renderer.inventory = renderer.isInv ? renderer.inventory : TextureLoaded.LoadedInventory.getObj(
                renderer.container.invKey
        ).copy();
        ((ScreenAccess)screen).setImage(
                Math.max(renderer.container.x, renderer.inventory.x), renderer.container.y + renderer.inventory.y
        );

        // The pass picks which pair of lists is filtered: container lists first, inventory lists
        // on the returned isInv renderer.
        List<DcqInstance> dcqSlots = renderer.isInv ? renderer.inventory.getSlots() : renderer.container.getSlots();
        List<DcqInstance> dcqObjects = renderer.isInv ? renderer.inventory.getObjects() : renderer.container.getObjects();
        // Indices are gathered first, since removing during the forward loop would skip the
        // element after each removal.
        List<Integer> removes = new ArrayList<>();
        for(int i = 0; i<dcqObjects.size(); i++) {
            DcqInstance dcqObject = dcqObjects.get(i);
            // Entries without a condition always stay, as do all entries when the screen is not a
            // DcqScreen.
            if(
                    dcqObject.condition == null
            ) continue;
            if(!(screen instanceof DcqScreen dcqScreen)) continue;
            // The condition is baked against the screen and this instance, then judged with this
            // frame's graphics, mouse position and tick; false marks the index for removal.
            if(!dcqScreen.condition(dcqObject.condition.bake(screen, dcqObject), guiGraphics, mouseX, mouseY, partialTick)) { removes.add(i); }
        }
        // remove from the back so the collected indices stay valid
        if(!removes.isEmpty()) { for(int j = removes.size() - 1; j >= 0; j--) dcqObjects.remove((int) removes.get(j)); }
        // The same index list is reused for slots once cleared.
        removes.clear();
        for(int i = 0; i<dcqSlots.size(); i++) {
            DcqInstance dcqSlot = dcqSlots.get(i);
            if(
                    dcqSlot.condition == null
            ) continue;
            if(!(screen instanceof DcqScreen dcqScreen)) continue;

            if(!dcqScreen.condition(dcqSlot.condition.bake(screen, dcqSlot), guiGraphics, mouseX, mouseY, partialTick)) { removes.add(i); }
        }
        if(!removes.isEmpty()) { for(int j = removes.size() - 1; j >= 0; j--) dcqSlots.remove((int) removes.get(j)); }
        renderer.setupRender = false;
        // The container pass returns a renderer for its inventory key with isInv set; the
        // inventory pass ends with null.
        if(renderer.isInv) return null;
        else return new DcqRenderer<>(renderer.container.invKey, true);
    }

    /**
     * type defaults to empty, so only "slot" entries count as slots. condition, conditional and
     * callback share one format: an object with a required name and optional arguments. For
     * example, arguments {"a":true,"b":3,"c":[1]} give a map of a to Boolean true, b to a Number 3
     * and c to the JsonArray itself.
     */
    public static DcqArguments forbake(JsonObject element, DcqInstance obj) {
        String type = ""; int offsetX = 0, offsetY = 0;
        DcqCondition condition = null;
        DcqCondition conditional = null;
        DcqCondition callback = null;
        if(element.has("type")) type = element.get("type").getAsString();
        if(element.has("condition")) {
            JsonObject cond = element.getAsJsonObject("condition");
            Map<String, Object> args = new HashMap<>();
            if(cond.has("arguments")) {
                for(Map.Entry<String, JsonElement> entry : cond.getAsJsonObject("arguments").entrySet()) {
                    Object result;
                    if (entry.getValue().isJsonPrimitive()) {
                        JsonPrimitive primitive = entry.getValue().getAsJsonPrimitive();

                        result = primitive.isBoolean() ? primitive.getAsBoolean() :
                                primitive.isNumber() ? primitive.getAsNumber() :
                                        primitive.isString() ? primitive.getAsString() :
                                                primitive.getAsJsonNull();
                    } else {
                        // complex JsonElement (object/array/null) gets passed through
                        result = entry.getValue();
                    }
                    args.put(entry.getKey(), result);
                }
            }
            // A missing name throws here, which the loader's catch logs as a failure of the whole
            // resource batch.
            condition = new DcqCondition(
                    cond.get("name").getAsString(),
                    args
            );
        }
        if(element.has("conditional")) {
            JsonObject cond = element.getAsJsonObject("conditional");
            Map<String, Object> args = new HashMap<>();
            if(cond.has("arguments")) {
                for(Map.Entry<String, JsonElement> entry : cond.getAsJsonObject("arguments").entrySet()) {
                    Object result;
                    if (entry.getValue().isJsonPrimitive()) {
                        JsonPrimitive primitive = entry.getValue().getAsJsonPrimitive();

                        result = primitive.isBoolean() ? primitive.getAsBoolean() :
                                primitive.isNumber() ? primitive.getAsNumber() :
                                        primitive.isString() ? primitive.getAsString() :
                                                primitive.getAsJsonNull();
                    } else {
                        // complex JsonElement (object/array/null) gets passed through
                        result = entry.getValue();
                    }
                    args.put(entry.getKey(), result);
                }
            }
            conditional = new DcqCondition(
                    cond.get("name").getAsString(),
                    args
            );
        }
        if(element.has("callback")) {
            JsonObject cond = element.getAsJsonObject("callback");
            Map<String, Object> args = new HashMap<>();
            if(cond.has("arguments")) {
                for(Map.Entry<String, JsonElement> entry : cond.getAsJsonObject("arguments").entrySet()) {
                    Object result;
                    if (entry.getValue().isJsonPrimitive()) {
                        JsonPrimitive primitive = entry.getValue().getAsJsonPrimitive();

                        result = primitive.isBoolean() ? primitive.getAsBoolean() :
                                primitive.isNumber() ? primitive.getAsNumber() :
                                        primitive.isString() ? primitive.getAsString() :
                                                primitive.getAsJsonNull();
                    } else {
                        // complex JsonElement (object/array/null) gets passed through
                        result = entry.getValue();
                    }
                    args.put(entry.getKey(), result);
                }
            }
            callback = new DcqCondition(
                    cond.get("name").getAsString(),
                    args
            );
        }
        // Function parameters come from top-level entry keys listed in argumentList; absent or
        // non-primitive values are skipped. The new map is assigned to the function object passed
        // in, replacing any map it held before.
        if(obj instanceof DcqFunction dcqFunction) {
            Map<String, Object> args = new HashMap<>();
            for(String key : dcqFunction.argumentList) {
                if(!element.has(key)) continue;
                if(!element.get(key).isJsonPrimitive()) continue;
                JsonPrimitive primitive = element.get(key).getAsJsonPrimitive();
                args.put(
                        key,
                        primitive.isBoolean() ? primitive.getAsBoolean() :
                                primitive.isNumber() ? primitive.getAsNumber() :
                                        primitive.isString() ? primitive.getAsString() :
                                                primitive.getAsJsonNull()
                );
            }
            dcqFunction.arguments = args;
            Inventory.LOGGER.error(dcqFunction.arguments.toString());
        } else {
            // For objects, an "identifier" key repoints the object's own "identifier" texture
            // entry at the named texture, so the change outlives this entry. texture_offset must
            // contain both X and Y.
            if(element.has("identifier")) {
                ((DcqObject)obj).textures.put("identifier", ((DcqObject)obj).getTexture(element.get("identifier").getAsString()));
            }
            if(element.has("texture_offset")) {
                JsonObject offsets = element.getAsJsonObject("texture_offset");
                offsetX = offsets.get("X").getAsInt();
                offsetY = offsets.get("Y").getAsInt();
            }
        }
        return new DcqArguments(
                obj,
                type,
                offsetX,
                offsetY,
                condition,
                conditional,
                callback
        );
    }


}
