// Stand-in for the GDT ad SDK: video options handed to the mediation slot as a builder.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        private boolean autoPlayMuted;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }
    }
}
