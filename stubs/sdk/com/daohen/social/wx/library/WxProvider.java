// Stand-in for the daohen WeChat wrapper: app id from the manifest, the real WeChat IWXAPI, a device-stable login code.
package com.daohen.social.wx.library;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.UUID;

public class WxProvider {
    /** Manifest meta-data holding the WeChat app id. */
    private static final String META_APP_ID = "WX_APP_ID";
    private static WxProvider instance;
    private final Application app;
    private final String appId;
    private IWXAPI iwxApi;

    public interface CodeCallback {
        void onCode(String code);
    }

    private WxProvider(Application app) {
        this.app = app;
        String id = null;
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) id = meta.getString(META_APP_ID);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appId = id;
    }

    public static synchronized WxProvider get() {
        if (instance == null) instance = new WxProvider(ActivityThread.currentApplication());
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized IWXAPI getIwxApi() {
        if (iwxApi == null) {
            iwxApi = WXAPIFactory.createWXAPI(app, appId, true);
            iwxApi.registerApp(appId);
        }
        return iwxApi;
    }

    /** Authorises without the WeChat app: hands back a code naming this device's WeChat user. */
    public void loginCode(CodeCallback callback) {
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Gives the same code on every call for a device and package, whereas WeChat issues a
        // fresh single-use code for each authorisation.
        String user = UUID.nameUUIDFromBytes(("wx:" + app.getPackageName() + ":" + androidId).getBytes())
                .toString().replace("-", "").substring(0, 16);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCode("wx-auth-" + user));
    }

    public void shareWebpage(String url, String title, String description, Bitmap thumb, boolean isTimeline) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) message.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        getIwxApi().sendReq(req);
    }
}
