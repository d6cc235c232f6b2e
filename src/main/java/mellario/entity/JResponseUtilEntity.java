package mellario.entity;

import com.google.gson.JsonElement;

/** Platform reply; busObject is handed on as JSON text whether it came as an object or a string. */
public class JResponseUtilEntity {
    private boolean success;
    private String message;
    private String errorMessage;
    private JsonElement busObject;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getBusObject() {
        if (busObject == null || busObject.isJsonNull()) {
            return null;
        }
        return busObject.isJsonPrimitive() ? busObject.getAsString() : busObject.toString();
    }
}
