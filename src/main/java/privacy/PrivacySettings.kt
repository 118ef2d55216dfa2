/*
 * Keeps the personalized-recommendation switch in PublicPreferences under sp_isPersonalized; it
 * reads true until it is set.
 */
package privacy

import com.obvavex.base.model.PublicPreferences

/**
 * 个性化推荐开关，默认打开
 */
object PrivacySettings {
    var isPersonalized: Boolean
        get() = PublicPreferences.getBoolean("sp_isPersonalized", true)
        set(value) {
            PublicPreferences.putBoolean("sp_isPersonalized", value)
        }
}
