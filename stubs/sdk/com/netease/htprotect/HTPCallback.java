// Stand-in for NetEase HTProtect's init callback.
package com.netease.htprotect;

public interface HTPCallback {
    void onReceive(int code, String message);
}
