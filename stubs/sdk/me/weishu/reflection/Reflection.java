// Stand-in for FreeReflection: on this host there are no hidden-API limits to lift, so unsealing always succeeds (0).
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
