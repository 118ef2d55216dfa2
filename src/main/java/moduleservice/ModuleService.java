/*
 * Lists the hooks a module can override: load and init, home and login changes, scheme and message
 * handling, and an animation view. A member that is not overridden does nothing.
 */
package moduleservice;

import android.view.ViewGroup;
import com.obvavex.base.components.MediaType2;
import com.obvavex.base.components.anim.BasePlayerView;
import java.util.Map;

/**
 * 模块服务：每个成员都有默认实现，Boolean 返回 false 表示未处理
 */
public interface ModuleService {
    default void onLoad() {}

    default void onInit() {}

    default void onHomeChanged(boolean isHome) {}

    default void onLogChanged(boolean isLogin) {}

    /**
     * Unless overridden, this returns false.
     */
    default boolean parseWebScheme(String host, Map<String, String> params) { return false; }

    default boolean handleGlobalMessage(int action, Map<String, Object> params) { return false; }

    /**
     * Unless overridden, no view is returned.
     */
    default BasePlayerView handleGlobalAnimation(ViewGroup container, MediaType2 mediaType) { return null; }
}
