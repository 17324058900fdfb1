/*
 * Turns each element of a JSON array into an instance of the given class with Gson, keeping array
 * order. If an element is not a JSON object, parsing stops there and the list holds only the
 * elements before it.
 */
package com.games.dota.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.games.dota.util.Logger;

public class JsonObjectParser<T> {
    private static String TAG = "ParseObjects";  
    public  List<T> parseObjects(JSONArray ja, Class<T> clazz) {  
        List<T> list = new ArrayList<T>();  
        try {  
            for (int i = 0; i < ja.length(); i++) {  
                JSONObject jo = ja.getJSONObject(i);  
                T json = new Gson().fromJson(jo.toString(), clazz);  
                list.add(json);
            }  
        } catch (JSONException e) {  
            Logger.logError(TAG, "JSONException", e);
        }  
        return list;  
    }
}
