/*
 * Builds a shared table of named presets from JSON resources: createObjects merges the top-level
 * entries of every resource into one object, and prepare turns each entry into either a registered
 * DcqFunction given its argument strings or a DcqObject holding a map of DcqTexture records. The
 * table is static, so every DcqObjects instance reads and fills the same map through getObj, and
 * clear empties it for all of them before a reload.
 */
package dcq.invcore.Internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dcq.invcore.Api.Objects.DcqFunction;
import dcq.invcore.Api.Objects.DcqObject;
import dcq.invcore.Inventory;
import dcq.invcore.TextureLoaded;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3518;

public class DcqObjects{
    /**
     * Pairs an identifier made from the string with two size numbers; when a preset gives no
     * "size", both stay 0.
     */
    public class DcqTexture{
        public final class_2960 texture;
        public final int y;
        public final int x;
        public DcqTexture(String texture,int x,int y){
            this.texture = class_2960.method_60654(texture);
            this.x = x;
            this.y = y;
        }
    }
    /**
     * Keyed by the JSON entry name; static presets replace an earlier value but textured ones
     * never do, so a reload must call clear first for textured presets to change.
     */
    private static final Map<String,DcqInstance> LoadedObjects = new HashMap<>();
    public DcqInstance getObj(String preset){
        return LoadedObjects.get(preset);
    }

    public void clear(){
        LoadedObjects.clear();
    }
    public void createObjects(List<class_3298> stack){
        try{
            JsonObject merged = new JsonObject();
            // Later resources win on a shared key, since add replaces the value: if resources A
            // and then B both define "chest", only B's body is kept.
            for(class_3298 res : stack){
                try(Reader r = res.method_43039()){
                    for(Map.Entry<String,JsonElement> entry : class_3518.method_15255(r).entrySet()){
                        merged.add(entry.getKey(),entry.getValue());
                    }
                }
            }
            prepare(merged);
        }catch(Exception e){
            // A read, parse or shape error ends the whole load here; entries that prepare stored
            // before the error stay in the map.
            Inventory.LOGGER.error("Couldn't load DcqInv configuration from file {}",stack.getFirst().method_45304().method_56926(),e);
        }
    }
    private void prepare(JsonObject jsonObject){
        for(Map.Entry<String,JsonElement> jsonElementEntry : jsonObject.entrySet()){
            JsonObject element = jsonElementEntry.getValue().getAsJsonObject();
            if(element.has("type") && element.get("type").getAsString().equals("static")){
                // Static entries only configure functions registered beforehand, so this must run
                // after that registration; names with no function are dropped without a log.
                if(!TextureLoaded.LoadedFunctions.containsKey(jsonElementEntry.getKey())) continue;
                DcqFunction dcqFunction = TextureLoaded.LoadedFunctions.get(jsonElementEntry.getKey());
                List<String> arguments = new ArrayList<>();
                element.get("arguments").getAsJsonArray().forEach((argument)->{
                    arguments.add(argument.getAsString());
                });
                // The registered function object itself is changed and stored, so the table and
                // LoadedFunctions hold the same instance.
                dcqFunction.argumentList = arguments;
                LoadedObjects.put(jsonElementEntry.getKey(),dcqFunction);
            }else{
                Map<String,DcqTexture> textures = new HashMap<>();
                if(element.has("identifier")){
                    int x = 0, y = 0;
                    if(element.has("size")){
                        JsonObject sizer = element.getAsJsonObject("size");
                        x = sizer.get("X").getAsInt();
                        y = sizer.get("Y").getAsInt();
                    }
                    // Example: "identifier": "a:b" with "size": {"X": 16, "Y": 8} yields key
                    // "identifier" mapped to texture a:b with x 16 and y 8.
                    textures.put("identifier",new DcqObjects.DcqTexture(element.get("identifier").getAsString(),x,y));
                }
                if(element.has("texture_pool")){
                    for(Map.Entry<String,JsonElement> elementEntry : element.getAsJsonObject("texture_pool").entrySet()){
                        int x = 0, y = 0;
                        JsonObject entry = elementEntry.getValue().getAsJsonObject();
                        if(entry.has("size")){
                            JsonObject sizer = entry.getAsJsonObject("size");
                            x = sizer.get("X").getAsInt();
                            y = sizer.get("Y").getAsInt();
                        }
                        // Pool names share the map with "identifier", so a pool entry named
                        // "identifier" overwrites the top-level texture.
                        textures.put(elementEntry.getKey(),new DcqObjects.DcqTexture(entry.get("texture").getAsString(),x,y));
                    }
                }
                DcqObject obj = new DcqObject(textures);
                LoadedObjects.putIfAbsent(jsonElementEntry.getKey(),obj);
            }
        }
    }
}
