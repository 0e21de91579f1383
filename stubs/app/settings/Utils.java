// Stand-in for the Google Mobile Ads utilities: parseKeyMap reads the watched-preferences flag
// (a JSON object of file name -> array of keys); startIntent starts an activity from any context.
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Utils {
    public static HashMap<String, Set<String>> parseKeyMap(String json) {
        HashMap<String, Set<String>> map = new HashMap<>();
        try {
            JSONObject files = new JSONObject(json);
            for (Iterator<String> it = files.keys(); it.hasNext(); ) {
                String file = it.next();
                JSONArray keys = files.getJSONArray(file);
                Set<String> set = new HashSet<>();
                for (int i = 0; i < keys.length(); i++) set.add(keys.getString(i));
                map.put(file, set);
            }
        } catch (JSONException e) {
            Log.w("Ads", "Invalid preference key map: " + json);
        }
        return map;
    }

    public void startIntent(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
