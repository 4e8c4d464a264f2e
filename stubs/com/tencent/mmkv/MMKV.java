// Stand-in for Tencent MMKV (com.tencent.mmkv:mmkv, an AAR): a string key-value store kept in
// memory and written through to a properties file under the app's files dir ("<filesDir>/mmkv").
// Members carry the short names the project calls: e = initialize, k = setLogLevel,
// i = mmkvWithID(id, rootPath), b = decodeString, d = encode(String).
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Strings live in a Properties loaded when a store first opens and rewritten whole on each change;
 * i keeps one instance per path and needs e to run first.
 */
public final class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> OPEN = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String e(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        return rootDir.getPath();
    }

    /**
     * Does nothing in this stub, while MMKV sets its native log level.
     */
    public static void k(MMKVLogLevel level) {
    }

    public static synchronized MMKV i(String mmapID, String rootPath) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File dir = rootPath == null ? rootDir : new File(rootDir, rootPath);
        File file = new File(dir, mmapID);
        String path = file.getAbsolutePath();
        MMKV kv = OPEN.get(path);
        if (kv == null) {
            kv = new MMKV(file);
            OPEN.put(path, kv);
        }
        return kv;
    }

    public synchronized String b(String key) {
        return values.getProperty(key);
    }

    public synchronized boolean d(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
