package app.ar;

import com.renvozo.core.parse.MteDict;

/**
 * Lets the caller of PlistConfigParser adjust each parsed entry (its material's own settings).
 */
public interface ConfigModifier {

    /** Returns the entry to keep for the part at index; by default modifyConfig's answer. */
    default ConfigEntry modify(ConfigEntry entry, MteDict<Object> dict, int index) {
        // Overriding modify without calling modifyConfig bypasses it.
        return modifyConfig(entry, dict, index);
    }

    default ConfigEntry modifyConfig(ConfigEntry entry, MteDict<Object> dict, int index) {
        // By default the parsed entry is kept unchanged.
        return entry;
    }
}
