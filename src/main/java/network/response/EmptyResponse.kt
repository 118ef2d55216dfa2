/*
 * ApiResponse subtype with no data, no exception and default flags.
 */
package network.response

class EmptyResponse<T>  : ApiResponse<T>()
