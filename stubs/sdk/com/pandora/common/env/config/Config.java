// Stand-in for the VOD player SDK: app identity, licence and cache settings for initialisation.
package com.pandora.common.env.config;

import android.content.Context;

public class Config {
    private Context context;
    private String appID;
    private String appName;
    private String appVersion;
    private String appChannel;
    private String licenseUri;
    private VodConfig vodConfig;

    public static class Builder {
        private final Config config = new Config();

        public Builder setApplicationContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setAppID(String appID) {
            config.appID = appID;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public Builder setLicenseUri(String licenseUri) {
            config.licenseUri = licenseUri;
            return this;
        }

        public Builder setVodConfig(VodConfig vodConfig) {
            config.vodConfig = vodConfig;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
