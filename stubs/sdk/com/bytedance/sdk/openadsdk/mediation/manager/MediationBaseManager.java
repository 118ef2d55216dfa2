// Stand-in for the GroMore mediation of the CSJ ad SDK: the mediation facts of one loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final boolean express;
    private final MediationAdEcpmInfo showEcpm;
    private final Runnable onDestroy;

    public MediationBaseManager(boolean express, MediationAdEcpmInfo showEcpm, Runnable onDestroy) {
        this.express = express;
        this.showEcpm = showEcpm;
        this.onDestroy = onDestroy;
    }

    public boolean isExpress() {
        return express;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        onDestroy.run();
    }
}
