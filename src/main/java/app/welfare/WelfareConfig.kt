/*
 * Holds welfare constants that are built once, when the object is initialized, from the app name
 * and HostConfig.taskWebHost. It also holds a per-day counter stored in UserSession.
 */
package app.welfare

import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.UserSession
import com.obvavex.base.util.DateUtils

/** 福利相关配置 */
object WelfareConfig {
    /** 签到弹窗的标题 */
    val signInTitle: String =
        "《${AppUtils.getStringById(R.string.app_name)}》签到提醒领金币"

    /** 提醒通知的消息 */
    val reminderMessages: List<String> = listOf(
        "《${AppUtils.getStringById(R.string.app_name)}》喊你领早饭奖励啦",
        "《${AppUtils.getStringById(R.string.app_name)}》喊你领午饭奖励啦",
        "《${AppUtils.getStringById(R.string.app_name)}》喊你领晚饭奖励啦",
        "《${AppUtils.getStringById(R.string.app_name)}》喊你领夜宵奖励啦"
    )

    /** 提醒通知的时间点，与 [reminderMessages] 一一对应 */
    val reminderHours: List<Int> = listOf(9, 12, 18, 21)

    /**
     * All four page URLs share the taskWebHost prefix and are fixed once the object is
     * initialized.
     */
    val welfarePath: String = "${HostConfig.taskWebHost}/laikan/welfare"

    val taskPath: String = "${HostConfig.taskWebHost}/laikan/task"

    val benefitPath: String = "${HostConfig.taskWebHost}/laikan/benefit"

    val rulePath: String = "${HostConfig.taskWebHost}/laikan/rule"

    /** 今日福利节点的弹出计数，按日期存储，默认 1 */
    fun getTodayNumberShow(): Int =
        UserSession.getInt("todayNumberShow${DateUtils.dayKey()}", 1)

    /**
     * Writes under the same date-suffixed key that getTodayNumberShow reads. A new
     * DateUtils.dayKey value therefore starts a fresh count, which reads back as 1 until it is
     * set.
     */
    fun setTodayNumberShow(value: Int) {
        UserSession.putInt("todayNumberShow${DateUtils.dayKey()}", value)
    }
}
