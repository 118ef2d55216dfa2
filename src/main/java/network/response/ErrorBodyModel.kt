/*
 * Shape of a JSON error body, fields defaulting to empty or false.
 */
package network.response

data class ErrorBodyModel(
    val error: String? = "",
    val message: String? = "",
    val success : Boolean? = false
)
