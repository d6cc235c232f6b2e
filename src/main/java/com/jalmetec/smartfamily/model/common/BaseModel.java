package com.jalmetec.smartfamily.model.common;

import com.google.gson.Gson;

/** Base of the request models: holds the shared Gson. */
public class BaseModel {
    protected Gson gson = new Gson();
}
