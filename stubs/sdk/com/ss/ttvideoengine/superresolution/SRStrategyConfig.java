// Stand-in for the VOD player SDK: super-resolution strategy settings.
package com.ss.ttvideoengine.superresolution;

public class SRStrategyConfig {
}
