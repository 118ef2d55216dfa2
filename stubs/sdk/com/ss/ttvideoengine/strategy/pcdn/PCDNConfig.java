// Stand-in for the VOD player SDK: peer-CDN settings, recording what they were applied to.
package com.ss.ttvideoengine.strategy.pcdn;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;

public class PCDNConfig {
    private static AVMDLDataLoaderConfigure loaderConfigure;
    private static int enginesConfigured;

    public static void configMDL(AVMDLDataLoaderConfigure configure) {
        loaderConfigure = configure;
    }

    public static void configEngine(TTVideoEngine engine) {
        enginesConfigured++;
    }
}
