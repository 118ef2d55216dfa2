// Stand-in for the Hume channel reader SDK: no channel is embedded in this build, so the channel is empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
