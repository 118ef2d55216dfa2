/*
 * ApiResponse subtype whose exception is required and passed to the base.
 */
package network.response

import com.obvavex.base.network.RequestException

@Suppress("unused")
data class FailureResponse<T>(override val exception: RequestException) : ApiResponse<T>(exception = exception)
