// Stand-in for the VOD player SDK: SDK initialisation, keeping the configuration it is given.
package com.pandora.common.env;

import com.pandora.common.env.config.Config;

public class Env {
    private static Config config;

    public static void init(Config config) {
        Env.config = config;
    }
}
