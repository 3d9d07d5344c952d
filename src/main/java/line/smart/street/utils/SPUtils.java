/*
 * Wraps one private preferences file with type-dispatched access. setParam picks the editor call
 * from the value's runtime type. getParam picks the getter from the default's type. Both open the
 * file through App's instance.
 */
package line.smart.street.utils;

import android.content.Context;
import android.content.SharedPreferences;

import line.smart.street.App;

/**
 * One SharedPreferences file for the app's settings.
 */
public class SPUtils {
    private static final String FILE_NAME = "street_config";

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only String, Integer, Boolean, Float and Long are stored. Any other value, null included,
     * writes nothing, yet apply still runs.
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = preferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory values at once and writes to disk in the background. A
        // getParam right after therefore sees the new value.
        editor.apply();
    }

    /**
     * Returns the stored value of the default's type, or the default.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached for a null default or an unsupported type. The default comes back without the
        // file being read.
        return defaultObject;
    }
}
