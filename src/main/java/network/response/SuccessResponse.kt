/*
 * ApiResponse subtype whose data is required and passed to the base.
 */
package network.response

@Suppress("unused")
data class SuccessResponse<T>(override val data: T) : ApiResponse<T>(data)
