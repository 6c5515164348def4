package com.shop.mdy.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the message part of a server answer as T. Use it as an anonymous subclass
 * ({@code new GsonResponsePasare<X>() {}.deal(json)}) so that T can be read at runtime.
 */
public abstract class GsonResponsePasare<T> {

    /**
     * Returns the answer's message as T, or null when the text is not such an answer.
     */
    public T deal(String response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            RetMessageList<T> ret = new Gson().fromJson(response,
                    TypeToken.getParameterized(RetMessageList.class, type).getType());
            return ret == null ? null : ret.getMessage();
        } catch (JsonParseException e) {
            return null;
        }
    }
}
