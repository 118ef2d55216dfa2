/*
 * Persists home-screen preferences: an integer time kept through UserSession, and a search history
 * stored as one JSON string in PublicPreferences. Reads decode that JSON into a mutable string
 * list, and writes serialize the whole list at once.
 */
package app.home

import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.util.JsonUtil
import com.obvavex.base.util.ListParameterizedType

object HomePrefs {
    val instance get() = this

    private const val Key_LastOnLine_TaskProgress_Time = "home_lastOnlineTaskProgressTime"
    private const val Key_SearchHistory = "home_searchHistory"

    private val cache = mutableMapOf<String, String>()


    var lastOnlineTaskProgressTime: Int
        get() = UserSession.getInt(Key_LastOnLine_TaskProgress_Time, 0)
        set(time) = UserSession.putInt(Key_LastOnLine_TaskProgress_Time, time)

    fun getSearchHistory(): MutableList<String>? {
        val his = PublicPreferences.getString(Key_SearchHistory)
        // A missing or blank stored string yields null rather than an empty list, so callers must
        // handle null.
        if (his.isNullOrBlank()) {
            return null
        }
        return JsonUtil.getGson().fromJson<MutableList<String>>(his, ListParameterizedType(String::class.java))
    }

    fun setSearchHistory(value: MutableList<String>?) {
        PublicPreferences.putString(Key_SearchHistory, JsonUtil.toJson(value))
    }

    fun setSkipRed(b: Boolean) {
        PublicPreferences.putBoolean("home_skipRed", b)
    }
}
