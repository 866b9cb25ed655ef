/*
 * Static access to the app's private SharedPreferences file, named after the package with a
 * _preferences suffix. The file is opened once, in the static initializer, through
 * MyApplication.instance, so that instance must be set before Prefs is first used or class
 * initialization fails. Writes use apply, which commits in the background.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmelio.downloader.other.MyApplication;

public class Prefs {
    public static final SharedPreferences prefs;

    static {
        Context context = MyApplication.instance;
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
