/*
 * Handles a successful privacy update for the content recommendation switch. It reads that
 * switch's current state and shows a toast saying personalized content is now on or off.
 */
package com.obvavex.user

import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult

class PersonalContentCallback(val activity: SettingPermissionsActivity) :
    ApiCallback<SimpleResult<Any>>() {
    override fun onSuccess2(result: SimpleResult<Any>) {
        if (activity.binding.switchRecommend.isChecked) {
            activity.showToast("个性化内容推荐打开")
            activity.binding.switchRecommend.isChecked = true
        } else {
            activity.showToast("个性化内容推荐关闭")
            activity.binding.switchRecommend.isChecked = false
        }
    }
}
