// Stand-in for NetEase HTProtect's init options.
package com.netease.htprotect;

public class HTProtectConfig {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
