/*
 * Fetches a certificate from the URL in a server result and hands it to the identifier SDK.
 * getValue does a blocking HTTP GET and returns the body text, or an empty string on any
 * exception. setValue passes non-blank text to MdidSdkHelper.InitCert, stores the outcome in the
 * OaidLoader's certInited, and then calls resultCallback.
 */
package app.identifier

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.entity.SimpleResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.InputStreamReader

class CertDownloadTask(
    private val result: SimpleResult<String>,
    private val oaidLoader: OaidLoader,
    private val context: Context,
    private val resultCallback: ResultCallback<Void?>
) : ValueHolder<String> {

    override fun setValue(data: String) {
        if (!data.isBlank()) {
            oaidLoader.certInited = MdidSdkHelper.InitCert(context, data)
        }
        // This runs even when nothing was downloaded, so the caller's SDK start-up always
        // continues.
        resultCallback.onResult(null)
    }

    override fun getValue(): String {
        return try {
            // A null data becomes the text "null", which the builder rejects; the catch below then
            // returns an empty string.
            val request = Request.Builder().url(result.data.toString()).build()
            val client = OkHttpClient()
            val response = client.newCall(request).execute()
            val inputStream = response.body?.byteStream()

            val reader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                sb.append(line).append('\n')
            }
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
