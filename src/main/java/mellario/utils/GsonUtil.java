/*
 * Builds a new Gson on every call that writes null fields when serializing.
 */
package mellario.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson creatSipmleGson() {
        return new GsonBuilder().serializeNulls().create();
    }
}
