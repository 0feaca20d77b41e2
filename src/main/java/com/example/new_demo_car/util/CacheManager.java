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

/**
 * A file-per-key string cache under the app cache directory. Entries may carry an expiry header
 * that CacheExpiry understands.
 */
public class CacheManager {


    private CacheSizeTracker store;
    /**
     * Instances are keyed by the absolute directory path plus "_" and the process id. Each process
     * gets its own instance for the same directory.
     */
    private static Map<String, CacheManager> instances = new HashMap();


    public static CacheManager getInstance(Context context) {
        return getNamedInstance(context, "ACache");
    }

    public static CacheManager getNamedInstance(Context context, String str) {
        // Limits are 50,000,000 bytes in total and 2147483647 (Integer.MAX_VALUE) files, so in
        // practice only the byte limit evicts.
        return getInstanceForDir(new File(context.getCacheDir(), str), 50000000, 2147483647);
    }

    public static CacheManager getInstanceForDir(File file, long j, int i) {
        CacheManager cacheManager = (CacheManager) instances.get(file.getAbsoluteFile() + getProcessSuffix());
        if (cacheManager == null) {
            cacheManager = new CacheManager(file, j, i);
            instances.put(file.getAbsolutePath() + getProcessSuffix(), cacheManager);
        }
        return cacheManager;
    }

    private static String getProcessSuffix() {
        return "_" + Process.myPid();
    }

    /**
     * Throws RuntimeException if the directory is missing and cannot be created.
     */
    private CacheManager(File file, long j, int i) {
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
        }
        this.store = new CacheSizeTracker(this, file, j, i);
    }

    /**
     * Returns null when there is no file, when the entry has expired (the file is then deleted),
     * or on IOException. A header with non-digit parts throws NumberFormatException to the caller.
     */
    public String getAsString(String str) {
        // Touching refreshes the entry's last-use time, which eviction orders by.
        File touchFile = this.store.touchFile(str);
        if (!touchFile.exists()) {
            return null;
        }
        String str2;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(touchFile));
            String str3 = "";
            while (true) {
                str2 = bufferedReader.readLine();
                if (str2 == null) {
                    break;
                }
                // readLine drops line terminators, so a multi-line value comes back with its lines
                // joined and no separators.
                str3 = str3 + str2;
            }
            str2 = str3;
            if (CacheExpiry.isExpiredString(str2)) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                remove(str);
                return null;
            }
            String stripExpiryHeader = CacheExpiry.stripExpiryHeader(str2);
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                    return stripExpiryHeader;
                } catch (IOException e5) {
                    e5.printStackTrace();
                    return stripExpiryHeader;
                }
            }
            return stripExpiryHeader;
        } catch (IOException e6) {
            e6.printStackTrace();
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Writes the value as given. No expiry header is added here, so the entry only expires if str2
     * already starts with one.
     */
    public void putAsString(String str, String str2) {
        BufferedWriter writer = null;
        File fileFor = this.store.getFileFor(str);
        try {
            writer = new BufferedWriter(new FileWriter(fileFor), 1024);
            writer.write(str2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // Runs in finally, so the file is counted toward the limits even when the write
            // failed.
            this.store.trackFile(fileFor);
        }

    }

    public void putAsJSONArray(String str, JSONArray jSONArray) {
        putAsString(str, jSONArray.toString());
    }

    /**
     * Returns null whenever JSONArray parsing throws.
     */
    public JSONArray getAsJSONArray(String str) {
        String asString = getAsString(str);
        try {
            return new JSONArray(asString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String str) {
        return this.store.deleteFile(str);
    }
}
