/*
 * Passes the container, nullable ad entity and Boolean callback unchanged to AdManager.loadSplash,
 * the same call SplashAdHelper.show makes.
 */
package advert

import android.widget.FrameLayout
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.AdEntity

/**
 * 热启动开屏：广告加载成功回调true，失败或关闭回调false
 */
object AdvertHelper {

    fun showSplashAd(container: FrameLayout, entity: AdEntity?, callback: ResultCallback<Boolean>) =
        AdManager.loadSplash(container, entity, callback)
}
