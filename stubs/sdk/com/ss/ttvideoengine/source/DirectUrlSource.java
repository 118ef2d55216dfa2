// Stand-in for the VOD player SDK: a video given by direct urls, each with a cache key.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.List;

public class DirectUrlSource implements StrategySource {
    private final String vid;
    private final List<UrlItem> items;

    private DirectUrlSource(String vid, List<UrlItem> items) {
        this.vid = vid;
        this.items = items;
    }

    @Override
    public String vid() {
        return vid;
    }

    /** The url played: the first item's. */
    public String getUrl() {
        return items.isEmpty() ? null : items.get(0).url;
    }

    public static class Builder {
        private String vid;
        private final List<UrlItem> items = new ArrayList<>();

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(vid, new ArrayList<>(items));
        }
    }

    public static class UrlItem {
        private final String url;
        /**
         * Kept but never read here; the SDK keys its media cache by it.
         */
        private final String cacheKey;

        private UrlItem(String url, String cacheKey) {
            this.url = url;
            this.cacheKey = cacheKey;
        }

        public static class Builder {
            private String url;
            private String cacheKey;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(url, cacheKey);
            }
        }
    }
}
