package com.obvavex.view.ss

import shadow.ShadowFactory

/**
 * Shared drawing helpers of the Super views.
 */
object HelperProvider {
    /**
     * While this is null, ShadowDrawable draws its shadow but no body.
     */
    var shadowFactory: ShadowFactory? = null
}
