// Stand-in for the VOD player SDK: progress report of a preload task.
package com.ss.ttvideoengine;

public class PreLoaderItemCallBackInfo {
    private final int key;
    public final DataInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key, DataInfo preloadDataInfo) {
        this.key = key;
        this.preloadDataInfo = preloadDataInfo;
    }

    public int getKey() {
        return key;
    }

    public static class DataInfo {
        public String mVideoId;
        public String mKey;
        public String mLocalFilePath;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }
}
