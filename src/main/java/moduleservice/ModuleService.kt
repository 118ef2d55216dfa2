package moduleservice

import android.view.ViewGroup
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView

/**
 * 模块服务：每个成员都有默认实现，Boolean 返回 false 表示未处理
 */
interface ModuleService {
    fun onLoad() {}
    fun onInit() {}
    fun onHomeChanged(reset: Boolean) {}
    fun onLogChanged(isOpen: Boolean) {}
    fun parseWebScheme(url: String, map: Map<String, String>): Boolean = false
    fun handleGlobalMessage(action: Int, map: Map<String, Any?>): Boolean = false
    fun handleGlobalAnimation(container: ViewGroup, callback: MediaType2): BasePlayerView? = null
}
