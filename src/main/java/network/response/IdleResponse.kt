/*
 * ApiResponse subtype carrying nothing, built the same way as EmptyResponse.
 */
package network.response

class IdleResponse<T>  : ApiResponse<T>()
