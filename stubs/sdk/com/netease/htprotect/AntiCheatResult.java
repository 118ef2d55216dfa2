// Stand-in for NetEase HTProtect's token result.
package com.netease.htprotect;

public class AntiCheatResult {
    private final String token;

    AntiCheatResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
