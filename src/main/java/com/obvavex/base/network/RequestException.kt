/*
 * A data class exception carrying a code, a message and an error text. The secondary constructors
 * build it from an ApiResponse or an HttpError, and the Exception's own message stays unset.
 */
package com.obvavex.base.network

import network.response.ApiResponse

data class RequestException(
    val code: String? = "",
    val errorMsg: String? = "",
    val error: String? = null
) : Exception() {

    /**
     * Copies the response's errorMessage into both errorMsg and error, and its errorCode into
     * code.
     */
    constructor(response: ApiResponse<*>) : this(
        response.errorCode,
        response.errorMessage,
        response.errorMessage
    )

    /**
     * The HttpError's code becomes text through toString and its message becomes errorMsg, while
     * the given errorMsg goes into error.
     */
    constructor(httpError: HttpError, errorMsg: String?) : this(
        httpError.code.toString(),
        httpError.message,
        errorMsg
    )
}
