/*
 * Turns any throwable into a RequestException, choosing the code by the throwable's type and, for
 * HTTP errors, reading code and message from the server's JSON error body.
 */
package network.response

import com.google.gson.JsonParseException
import com.obvavex.base.network.HttpError
import com.obvavex.base.network.RequestException
import com.obvavex.base.util.JsonUtil
import retrofit2.HttpException
import java.net.UnknownHostException

fun toRequestException(throwable: Throwable): RequestException {
    return when (throwable) {
        is UnknownHostException -> RequestException(HttpError.NETWORK_ERROR, throwable.message)

        is HttpException -> {
            // The error body can be read only once and may be missing, which gives null.
            val body = throwable.response()?.errorBody()?.string()
            val tmp = if (body.isNullOrBlank()) null else try {
                JsonUtil.getGson().fromJson(body, ErrorBodyModel::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // A blank, unparseable or JSON null body ends up as an empty ErrorBodyModel, so code
            // and message become empty strings.
            val errorBodyModel = tmp ?: ErrorBodyModel()
            RequestException(
                code = errorBodyModel.error,
                errorMsg = errorBodyModel.message
            )
        }
        is JsonParseException -> RequestException(HttpError.JSON_PARSE_ERROR, throwable.message)
        is RequestException -> throwable

       else -> RequestException(HttpError.UNKNOWN, throwable.message)
    }
}
