/*
 * BiConsumer fed once per language-map entry. Each call appends one {code, name} row to the shared
 * rows list, in the order the entries arrive.
 */
package languages;

import com.example.demoapplication.pages.language.LanguageActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.BiConsumer;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Turns each (code, name) entry of the language map into a row {code, name} of the list. The ""
 * entry follows the device: it is labelled with the device language's name when that language is
 * in the map.
 */
public final class LanguageCollector implements BiConsumer<String, String> {
    public final LanguageActivity activity;
    public final LinkedHashMap<String, String> languageMap;
    public final ArrayList rows;
    public final String deviceLanguage;

    public LanguageCollector(LanguageActivity activity, LinkedHashMap<String, String> languageMap, ArrayList rows, String deviceLanguage) {
        this.activity = activity;
        this.languageMap = languageMap;
        this.rows = rows;
        this.deviceLanguage = deviceLanguage;
    }

    @Override
    public final void accept(String code, String name) {
        // Example: with deviceLanguage "fr" mapped to "Français", the "" entry's name becomes
        // "Français(" + def_language + ")", with no space before the bracket. When the device
        // language is empty or not in the map, the entry keeps the name it came with.
        if (code.isEmpty() && !deviceLanguage.isEmpty() && languageMap.containsKey(deviceLanguage)) {
            name = languageMap.get(deviceLanguage) + "(" + activity.getResources().getString(R.string.def_language) + ")";
        }
        rows.add(new String[]{code, name});
    }
}
