/*
 * Passes the home module's watch records to a callback, falling back to an empty list.
 */
package module

import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.module.service.HomeService

/**
 * 观看记录：由首页模块取第一页；模块未注册时回调空列表
 */
object HistoryRepository {
    val instance get() = this

    fun loadWatchHistory(callback: (List<Compilation>) -> Unit) {
        val service = HomeService.getInstance()
        if (service == null) {
            callback(emptyList())
        } else {
            // A null list from the service also reaches the callback as an empty list.
            service.getWatchRecord { list -> callback(list.orEmpty()) }
        }
    }
}
