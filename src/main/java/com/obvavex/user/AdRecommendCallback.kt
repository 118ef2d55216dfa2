/*
 * Handles a successful privacy update for the ad switch. It reads the switch's current state and
 * shows a toast saying personalized ads are now on or off.
 */
package com.obvavex.user

import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult

class AdRecommendCallback(val activity: SettingPermissionsActivity) :
    ApiCallback<SimpleResult<Any>>() {
    override fun onSuccess2(result: SimpleResult<Any>) {
        if (activity.binding.switchAd.isChecked) {
            activity.showToast("推荐个性化广告打开")
            activity.binding.switchAd.isChecked = true
        } else {
            activity.showToast("推荐个性化广告关闭")
            activity.binding.switchAd.isChecked = false
        }
    }
}
