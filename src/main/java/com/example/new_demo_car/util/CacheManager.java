/*
 * A file-backed cache for strings and JSON arrays, with one instance per directory and process. It
 * stores each key in its own file through CacheSizeTracker, which updates use times on every read,
 * write or remove and evicts the least recently used files when a write goes over the limits.
 * getAsString reads the whole file and deletes it if CacheExpiry finds the header expired;
 * otherwise it returns the text without the header. putAsString writes the raw value and then
 * hands the file to the tracker.
 */
package com.example.new_demo_car.util;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CacheManager {


    private CacheSizeTracker store;
    /**
     * Keyed by the absolute directory path plus "_" and the process id.
     */
    private static Map<String, CacheManager> instances = new HashMap();


    public static CacheManager getInstance(Context context) {
        // The default instance uses the "ACache" subdirectory of the app cache dir.
        return getNamedInstance(context, "ACache");
    }

    public static CacheManager getNamedInstance(Context context, String cacheName) {
        // Limits are 50,000,000 bytes in total and Integer.MAX_VALUE files, so in practice only the
        // byte limit evicts.
        return getInstanceForDir(new File(context.getCacheDir(), cacheName), 50000000, Integer.MAX_VALUE);
    }

    /**
     * If a manager already exists for this directory in this process, it is returned, and the
     * maxSize and maxCount of the later call are not used.
     */
    public static CacheManager getInstanceForDir(File cacheDir, long maxSize, int maxCount) {
        // An absolute File joins a string as its absolute path, so this key is the same as the
        // getAbsolutePath key that put uses.
        CacheManager cacheManager = instances.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (cacheManager == null) {
            cacheManager = new CacheManager(cacheDir, maxSize, maxCount);
            instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), cacheManager);
        }
        return cacheManager;
    }

    private static String getProcessSuffix() {
        return "_" + Process.myPid();
    }

    private CacheManager(File cacheDir, long maxSize, int maxCount) {
        // Throws a RuntimeException when the directory neither exists nor can be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        // The tracker starts a background scan of files already on disk.
        this.store = new CacheSizeTracker(this, cacheDir, maxSize, maxCount);
    }

    public String getAsString(String key) {
        // touchFile counts the read as a use, so the file's LRU time is updated even when the
        // entry then turns out to be expired.
        File file = this.store.touchFile(key);
        if (!file.exists()) {
            return null;
        }
        String value;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String content = "";
            // readLine drops line breaks, so a stored "a\nb" comes back as "ab".
            while (true) {
                value = bufferedReader.readLine();
                if (value == null) {
                    break;
                }
                content = content + value;
            }
            value = content;
            // An expired entry is closed, deleted and reported as a miss (null).
            if (CacheExpiry.isExpiredString(value)) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                remove(key);
                return null;
            }
            // Text without a header is returned unchanged.
            String stripped = CacheExpiry.stripExpiryHeader(value);
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                    return stripped;
                } catch (IOException e) {
                    e.printStackTrace();
                    return stripped;
                }
            }
            return stripped;
        } catch (IOException e) {
            e.printStackTrace();
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            // An I/O error while reading is treated as a cache miss.
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any other Throwable is rethrown once the reader is closed.
            throw th;
        }
    }

    /**
     * Writes the value as given. No expiry header is added here, so the entry only expires if value
     * already starts with one.
     */
    public void putAsString(String key, String value) {
        BufferedWriter writer = null;
        File file = this.store.getFileFor(key);
        try {
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so the tracker accounts for the file even when the write
            // failed.
            this.store.trackFile(file);
        }

    }

    public void putAsJSONArray(String key, JSONArray jsonArray) {
        putAsString(key, jsonArray.toString());
    }

    public JSONArray getAsJSONArray(String key) {
        // Returns null when parsing throws, for example on text that is not a JSON array.
        String json = getAsString(key);
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file was deleted. The key is touched first (see deleteFile).
        return this.store.deleteFile(key);
    }
}
