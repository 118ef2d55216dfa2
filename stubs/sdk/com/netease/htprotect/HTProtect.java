// Stand-in for NetEase HTProtect: init succeeds; tokens are a hash of the product, channel, business id and device.
package com.netease.htprotect;

import android.content.Context;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HTProtect {
    private static String productId;
    private static String channel;
    private static String androidId;

    public static void init(Context context, String product, HTPCallback callback, HTProtectConfig config) {
        productId = product;
        channel = config != null ? config.getChannel() : null;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (callback != null) callback.onReceive(200, "init success");
    }

    /** Before init there is no token. */
    public static AntiCheatResult getToken(int timeoutMs, String businessId) {
        if (productId == null) return new AntiCheatResult(null);
        try {
            // timeoutMs is ignored here, and the token is a SHA-256 hex computed locally, so the
            // same inputs always give the same token, unlike the SDK's opaque token.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((productId + "|" + channel + "|"
                    + businessId + "|" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : hash) token.append(String.format("%02x", b));
            return new AntiCheatResult(token.toString());
        } catch (Exception e) {
            return new AntiCheatResult(null);
        }
    }
}
