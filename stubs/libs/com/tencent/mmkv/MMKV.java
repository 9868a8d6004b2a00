// Stand-in for MMKV (com.tencent:mmkv, com.tencent.mmkv.MMKV). The real library keeps its store in
// native code that cannot load under Robolectric; this one keeps the same keys and values in the
// app's SharedPreferences. Only the members app/util/MmkvUtils.kt calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Makes the store's folder under the app's files folder and returns its path. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        File root = new File(appContext.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
