/*
 * Gets the device's OAID, with VAID and AAID, through MdidSdkHelper and passes the OAID to an
 * OaidCallback. Construction loads the native library unless the CPU ABI is x86. start or
 * startWithFlags then runs initCert, which tries the bundled PEM asset and falls back to a
 * downloaded certificate through CertDownloadTask. Only in initCert's callback is InitSdk called,
 * with this object as the listener. Results reach onSupport, either from the SDK or straight from
 * startWithFlags with an empty IdSupplierImpl. onSupport logs the values, saves AAID and VAID to
 * PublicPreferences and records the flags.
 */
package app.identifier

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class OaidLoader(
    private val callback: OaidCallback?,
    libName: String
) : IIdentifierListener {

    companion object {
        /**
         * These live in the companion, so every instance shares them. startWithFlags and initCert
         * set this value, and onSupport reads it to compute the logged timing.
         */
        private var initStartNanos: Long = 0

        /**
         * Only onSupport sets this value.
         */
        private var initEndNanos: Long = 0

        /**
         * Reads an asset as text, adding '\n' after each line, and returns an empty string if
         * opening or reading throws IOException. A null fileName makes the !! throw
         * NullPointerException, which this catch does not handle.
         */
        fun readAssetText(context: Context, fileName: String?): String {
            return try {
                val inputStream = context.assets.open(fileName!!)
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    builder.append(line).append('\n')
                }
                builder.toString()
            } catch (e: IOException) {
                CommUtil.logDebugDefault("loadPemFromAssetFile failed")
                ""
            }
        }
    }

    private var supported: Boolean = false
    private var limited: Boolean = false
    private var requestOaidPermission: Boolean = false
    /**
     * This stays false unless the ABI check passes. While it is false, onSupport ignores the
     * supplier's ids and reports nulls.
     */
    private var archSupported = false
    /**
     * This field is public so CertDownloadTask can record the result of a downloaded certificate.
     * Once it is true, initCert skips certificate loading.
     */
    @JvmField
    var certInited = false

    init {
        loadNativeLib(libName)
    }

    fun interface OaidCallback {
        fun onOaid(oaid: String?)
    }

    fun loadNativeLib(name: String) {
        try {
            // SystemProperties is a hidden Android class, so it is reached by reflection. get(key,
            // default) returns "" when the property is absent.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass
                .getMethod("get", String::class.java, String::class.java)

            val cpuAbi = getMethod.invoke(
                systemPropertiesClass,
                "ro.product.cpu.abi",
                ""
            ) as String

            // The native identifier library is only loaded on non-x86 ABIs
            if (cpuAbi.contains("x86")) {
                archSupported = false
            } else {
                // archSupported is set before loadLibrary, so it stays true even if loading
                // throws. The empty catch swallows that error and any reflection failure.
                archSupported = true
                System.loadLibrary(name)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * This and updateSupported return their argument, so they can be used inline.
     */
    fun updateLimited(value: Boolean): Boolean {
        limited = value
        return value
    }

    fun updateSupported(value: Boolean): Boolean {
        supported = value
        return value
    }

    /**
     * Calls resultCallback straight away once certInited is true; otherwise
     * resultCallback fires exactly once on every path, after the bundled or downloaded certificate
     * is tried.
     */
    private fun initCert(
        context: Context,
        resultCallback: ResultCallback<Void?>
    ) {
        if (!certInited) {
            try {
                // Timing restarts here, so the logged time also covers certificate loading.
                initStartNanos = System.nanoTime()
                certInited = MdidSdkHelper.InitCert(context, readAssetText(context, "com.nnhezi.video.cert.pem"))
                if (!certInited) {
                    // The bundled certificate was rejected, fetch one from the server instead
                    AppApi.getCertificate (
                        object : ApiCallback<SimpleResult<String>>() {
                            override fun onSuccess2(result: SimpleResult<String>) {
                                CommUtil.runOnWorkThread(CertDownloadTask(result, this@OaidLoader, context, resultCallback))
                            }

                            override fun handleError(code: String, e: Throwable) {
                                resultCallback.onResult(null)
                            }
                        })
                } else {
                    resultCallback.onResult(null)
                }
            } catch (e: Error) {
                e.printStackTrace()
                resultCallback.onResult(null)
            }
        } else {
            resultCallback.onResult(null)
        }
    }

    override fun onSupport(supplier: IdSupplier) {
        // With no callback the method returns at once, and the flags, preferences and timing stay
        // as they were.
        val listener = callback ?: run {
            CommUtil.logDebugDefault("onSupport: callbackListener is null")
            return
        }

        initEndNanos = System.nanoTime()

        val isSupported: Boolean
        val isLimited: Boolean
        val oaid: String?
        val vaid: String?
        val aaid: String?

        if (archSupported) {
            isSupported = supplier.isSupported
            isLimited = supplier.isLimited
            oaid = supplier.getOAID()
            vaid = supplier.getVAID()
            aaid = supplier.getAAID()
            // Null ids are stored as empty strings.
            PublicPreferences.setAaid(aaid ?: "")
            PublicPreferences.setVaid(vaid ?: "")
        } else {
            isSupported = false
            isLimited = false
            oaid = null
            vaid = null
            aaid = null
        }

        // Converts nanoseconds to milliseconds as a float; for example, a gap of 250,000,000 ns
        // gives 250.0.
        val timeConsumeMs = (initEndNanos - initStartNanos) / 1e6f

        val message = """
             support: ${if (isSupported) "true" else "false"}
             limit: ${if (isLimited) "true" else "false"}
             Is arch Support: ${if (!archSupported) "false" else "true"}
             OAID: $oaid
             VAID: $vaid
             AAID: $aaid
             Time Consume: ${timeConsumeMs}ms
             
             """.trimIndent()

        CommUtil.logDebugDefault("onSupport: ids: \n$message")

        updateSupported(isSupported)
        updateLimited(isLimited)
        // Unlike the other values, this is read from the supplier even when archSupported is
        // false.
        requestOaidPermission = supplier.isSupportRequestOAIDPermission

        listener.onOaid(oaid)
    }

    fun start(context: Context) {
        // Requests all three identifiers.
        startWithFlags(context, true, true, true)
    }

    fun startWithFlags(
        context: Context,
        requestOaid: Boolean,
        requestVaid: Boolean,
        requestAaid: Boolean
    ) {
        initStartNanos = System.nanoTime()

        // The lambda is the ResultCallback, so the body runs only when initCert calls back. That
        // may happen later, from CertDownloadTask's setValue.
        initCert(context) {
            try {
                MdidSdkHelper.setGlobalTimeout(5000)
            } catch (e: Error) {
                e.printStackTrace()
            }

            // code stays 0 if InitSdk throws an Error, and 0 falls into the else branch.
            var code = 0
            try {
                code = MdidSdkHelper.InitSdk(
                    context,
                    HostConfig.isTestEnvironment(),
                    requestOaid,
                    requestVaid,
                    requestAaid,
                    this
                )
            } catch (e: Error) {
                e.printStackTrace()
            } finally {
                // Only onSupport updates initEndNanos, so this shows whatever value onSupport last
                // stored.
                val duration = initEndNanos - initStartNanos
                CommUtil.logDebugDefault("Time Consume:$duration")
            }


            // 1008614 and 1008610 only log, and any result for them comes through onSupport as the
            // listener given to InitSdk. Every other code, unknown ones included, calls onSupport
            // with an empty IdSupplierImpl, so the OaidCallback is still reached.
            when (code) {
                1008614 ->
                    CommUtil.logDebugDefault("result delay (async)")

                1008610 ->
                    CommUtil.logDebugDefault("result ok (sync)")

                1008615 -> {
                    CommUtil.logDebugDefault("sdk call error")

                    onSupport(IdSupplierImpl())
                }

                1008616 -> {
                    CommUtil.logDebugDefault("cert not init or check not pass")

                    onSupport(IdSupplierImpl())
                }

                1008612 -> {
                    CommUtil.logDebugDefault("device not supported")

                    onSupport(IdSupplierImpl())
                }

                1008613 -> {
                    CommUtil.logDebugDefault("failed to load config file")

                    onSupport(IdSupplierImpl())
                }

                1008611 -> {
                    CommUtil.logDebugDefault("manufacturer not supported")

                    onSupport(IdSupplierImpl())
                }

                else -> {
                    CommUtil.logDebugDefault("getDeviceIds: unknown code: $code")

                    onSupport(IdSupplierImpl())
                }
            }
        }
    }
}
