// Stand-in for the MSA OAID SDK: checks the certificate, then reports ids derived from this device.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.UUID;

public class MdidSdkHelper {
    private static final int RESULT_OK = 1008610;
    private static final int RESULT_CERT_ERROR = 1008616;
    private static boolean certValid;

    /** Accepts a PEM X.509 certificate that is currently valid and names this app's package in its subject. */
    public static boolean InitCert(Context context, String pem) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            cert.checkValidity();
            certValid = cert.getSubjectX500Principal().getName().contains(context.getPackageName());
        } catch (Exception e) {
            certValid = false;
        }
        return certValid;
    }

    /** InitSdk answers synchronously, so there is nothing to time out. */
    public static void setGlobalTimeout(long timeoutMs) {
    }

    /** Answers synchronously through the listener. */
    public static int InitSdk(Context context, boolean debug, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        if (!certValid) return RESULT_CERT_ERROR;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onSupport(new IdSupplierImpl(oaid ? id("oaid", androidId) : null,
                vaid ? id("vaid:" + context.getPackageName(), androidId) : null,
                aaid ? id("aaid:" + context.getPackageName(), androidId) : null));
        return RESULT_OK;
    }

    private static String id(String kind, String androidId) {
        return UUID.nameUUIDFromBytes((kind + ":" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
