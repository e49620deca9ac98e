/*
 * Turns a JSON string into a Uri through Uri.parse, and a JSON null into a null Uri.
 */
package com.veltavo.tianbing.app.utils.other;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a {@link Uri} from its string form for Gson.
 */
public class UriDeserializer implements JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsString also accepts JSON numbers and booleans, which are parsed as their text.
        return json.isJsonNull() ? null : Uri.parse(json.getAsString());
    }
}
