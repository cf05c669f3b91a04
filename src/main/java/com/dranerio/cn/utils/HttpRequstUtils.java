/*
 * Serializes any object to a JSON request body with Gson, typed application/json in UTF-8; a null
 * object becomes the text "null".
 */
package com.dranerio.cn.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies are the JSON of the caller's map.
 */
public class HttpRequstUtils {

    public static RequestBody getRequestBodyByObject(Object params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
