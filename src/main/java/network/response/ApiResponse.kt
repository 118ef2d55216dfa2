/*
 * Base result wrapper holding optional data or a RequestException.
 */
package network.response

import com.obvavex.base.network.RequestException

@Suppress("MemberVisibilityCanBePrivate", "unused")
open class ApiResponse<T>(open val data: T? = null, open val exception: RequestException? = null) {
    /**
     * This flag and isSuccess start false; callers may set them.
     */
    var isFinished : Boolean = false


    var isSuccess: Boolean = false

    val errorCode: String = ""

    val errorMessage: String = ""
}
