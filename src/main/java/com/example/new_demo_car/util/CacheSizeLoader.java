/*
 * A background scan that seeds CacheSizeTracker. It adds up file lengths, counts the files, and
 * records each file's last-modified time as its last use.
 */
package com.example.new_demo_car.util;

import java.io.File;

class CacheSizeLoader implements Runnable {
    final CacheSizeTracker tracker;
    CacheSizeLoader(CacheSizeTracker tracker){
        this.tracker = tracker;
    }

    @Override
    public void run() {
        int size = 0;
        int count = 0;
        File[] cachedFiles = this.tracker.cacheDir.listFiles();
        // If listFiles returns null, the totals keep their starting value of zero.
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                size = (int) (((long) size) + this.tracker.fileSize(cachedFile));
                count++;
                this.tracker.lastUseTimes.put(cachedFile, Long.valueOf(cachedFile.lastModified()));
            }
            this.tracker.totalSize.set((long) size);
            this.tracker.fileCount.set(count);
        }

    }
}
