// Stand-in for the CSJ ad SDK: the request for an ad placement.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    int width;
    int height;
    int adCount = 1;
    boolean autoPlay;
    int orientation;
    MediationAdSlot mediationAdSlot;
    TTAdLoadType loadType = TTAdLoadType.LOAD;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setIsAutoPlay(boolean autoPlay) {
            slot.autoPlay = autoPlay;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.loadType = type;
            return this;
        }

        /**
         * Each call returns the one slot this builder fills, so setters called after build still
         * change slots already built; the SDK's builder makes a new AdSlot on each build.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
