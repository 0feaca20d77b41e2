package com.example.new_demo_car.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the cache directory's file count and byte total and evicts least-recently-used files.
 * lastUseTimes maps each file to its last-use time in milliseconds.
 */
public class CacheSizeTracker {

    protected File cacheDir;
    private final long maxSize;
    private final int maxCount;

    final Map<File, Long> lastUseTimes;
    final AtomicLong totalSize;
    final AtomicInteger fileCount;
    final CacheManager dataCache;

    CacheSizeTracker(CacheManager dataCache,File cacheDir, long maxSize, int maxCount){
        this.dataCache = dataCache;
        this.lastUseTimes = Collections.synchronizedMap(new HashMap());
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();
        // Totals are loaded on a background thread. Until that finishes, counts read as zero and
        // lastUseTimes may lack older files.
        initSizes();
    }
    private void initSizes() {
        new Thread(new CacheSizeLoader(this)).start();
    }

    File touchFile(String key) {
        File f = getFileFor(key);
        Long currentTime = System.currentTimeMillis();
        f.setLastModified(currentTime);
        this.lastUseTimes.put(f, currentTime);
        return f;
    }

    File getFileFor(String key) {
        // The file name is the decimal key.hashCode(). Keys with equal hashes, such as "Aa" and
        // "BB" (both 2112), share one file.
        return new File(this.cacheDir, key.hashCode() + "");
    }



    /**
     * Touches before deleting, so the key is put into lastUseTimes even when no file exists.
     */
    final boolean deleteFile(String key) {
        return touchFile(key).delete();
    }


     void trackFile(File file) {
        int curFileCount = this.fileCount.get();
        // Evict until there is room for one more file
        while (curFileCount + 1 > this.maxCount) {
            this.totalSize.addAndGet(-evictOldest());
            curFileCount = this.fileCount.addAndGet(-1);
        }
        this.fileCount.addAndGet(1);
        long fileSize = fileSize(file);
        long curSize = this.totalSize.get();
        // Evicts oldest entries until the new file's bytes fit under maxSize, or nothing is left
        // to evict.
        while (curSize + fileSize > this.maxSize && !this.lastUseTimes.isEmpty()) {
            this.totalSize.addAndGet(-evictOldest());
            curSize = this.totalSize.get();
        }
        this.totalSize.addAndGet(fileSize);
        Long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        this.lastUseTimes.put(file, currentTime);

    }

    /**
     * Picks the smallest timestamp, which is the least recently used file. Returns 0 when nothing
     * is tracked. The map entry is removed if the delete succeeds or there was no file (a key
     * that deleteFile or a lookup touched).
     */
    private long evictOldest() {
        if (this.lastUseTimes.isEmpty()) {
            return 0;
        }
        Set<Entry<File, Long>> entries = this.lastUseTimes.entrySet();
        File key;
        // Iterating a synchronizedMap view must hold the map's lock.
        synchronized (this.lastUseTimes) {
            Entry<File, Long> eldestEntry = null;
            for (Entry<File, Long> entry : entries) {
                if (eldestEntry == null || entry.getValue().longValue() < eldestEntry.getValue().longValue()) {
                    eldestEntry = entry;
                }
            }
            if (eldestEntry == null) {
                return 0;
            }
            key = eldestEntry.getKey();
        }
        long fileSize = fileSize(key);
        if (key.delete() || !key.exists()) {
            this.lastUseTimes.remove(key);
        }
        return fileSize;

    }


    long fileSize(File file) {
        return file.length();
    }
}
