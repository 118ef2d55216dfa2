// Stand-in for the CSJ ad SDK: whether a request preloads or loads for display.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
