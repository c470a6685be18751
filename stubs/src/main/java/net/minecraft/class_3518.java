// Stands in for the game's JsonHelper / GsonHelper (class_3518).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Reader;

public class class_3518 {
    private static final Gson GSON = new Gson();

    /** parse: the reader's JSON object; throws JsonParseException when it is not one */
    public static JsonObject method_15255(Reader reader) {
        JsonObject object = GSON.fromJson(reader, JsonObject.class);
        if (object == null) throw new JsonParseException("JSON data was null or empty");
        return object;
    }
}
