/*
 * Holds the request code used for runtime permission requests.
 */
package com.obvavex.base.model

object PermissionRequestCodes {
    const val REQUEST_PERMISSIONS = 1001
}
