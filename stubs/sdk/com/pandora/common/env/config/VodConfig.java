// Stand-in for the VOD player SDK: the player's media cache settings.
package com.pandora.common.env.config;

import android.content.Context;

public class VodConfig {
    private final Context context;
    private String cacheDirPath;
    private int maxCacheSize;

    private VodConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final VodConfig config;

        public Builder(Context context) {
            config = new VodConfig(context);
        }

        public Builder setCacheDirPath(String path) {
            config.cacheDirPath = path;
            return this;
        }

        public Builder setMaxCacheSize(int bytes) {
            config.maxCacheSize = bytes;
            return this;
        }

        public VodConfig build() {
            return config;
        }
    }
}
