package app.home2

import android.view.ViewGroup
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView

/**
 * Every member has a default, so implementers override only the hooks they need; the Boolean hooks
 * return false meaning "not handled".
 */
interface HomeCallback {
    fun onInit() {}
    fun onHomeChanged(isHome: Boolean) {}
    fun handleUrl(host: String, params: Map<String, String>): Boolean = false
    fun createPlayerView(parent: ViewGroup, params: MediaType2): BasePlayerView? = null
    fun dispatchEvent(event: Int, params: Map<String, Any>): Boolean = false
}
