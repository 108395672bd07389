// Stand-in for Tencent MMKV (its jar carries only native libraries, which a JVM can't load): a key-value
// store per id, kept in the app's SharedPreferences, or in memory while there is no application.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, Map<String, Object>> MEMORY = new HashMap<>();

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /**
     * The mode is ignored, so MULTI_PROCESS_MODE shares nothing across processes here, unlike
     * MMKV, which honours it.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    /** The current application's preferences (looked up on each call, so a new application gets its own). */
    private SharedPreferences prefs() {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : app.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * Data written while no application exists stays only in this map. Once an application
     * appears, reads go to its SharedPreferences and no longer see that data. Real MMKV keeps one
     * store on disk.
     */
    private Map<String, Object> memory() {
        synchronized (MEMORY) {
            Map<String, Object> map = MEMORY.get(id);
            if (map == null) {
                map = new HashMap<>();
                MEMORY.put(id, map);
            }
            return map;
        }
    }

    private Object read(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) return prefs.getAll().get(key);
        synchronized (MEMORY) {
            return memory().get(key);
        }
    }

    private boolean write(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value == null) editor.remove(key);
            else if (value instanceof String) editor.putString(key, (String) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else editor.putStringSet(key, (Set<String>) value);
            return editor.commit();
        }
        synchronized (MEMORY) {
            if (value == null) memory().remove(key);
            else memory().put(key, value);
        }
        return true;
    }

    public boolean encode(String key, String value) {
        return write(key, value);
    }

    public boolean encode(String key, boolean value) {
        return write(key, value);
    }

    public boolean encode(String key, int value) {
        return write(key, value);
    }

    public boolean encode(String key, long value) {
        return write(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return write(key, value == null ? null : new HashSet<>(value));
    }

    /** A parcelable is kept as its marshalled bytes, Base64-encoded. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) return write(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return write(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    /**
     * A value stored under another type gives the default here: the stub checks the stored
     * object's class, while MMKV keeps raw bytes per key.
     */
    public String decodeString(String key, String defaultValue) {
        Object value = read(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = read(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = read(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = read(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object value = read(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = read(key);
        if (!(value instanceof String)) return null;
        byte[] bytes = Base64.decode((String) value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
