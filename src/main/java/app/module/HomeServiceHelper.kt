/*
 * Thin pass-throughs to the home service; they return null or do nothing when no instance exists.
 */
package app.module

import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.module.service.HomeService

object HomeServiceHelper {

    fun getCurrentCompilation(): Compilation? = HomeService.getInstance()?.getCurrentCompilation()

    fun loadGroup() {
        HomeService.getInstance()?.getGroup()
    }

}
