package com.obvavex.base.util.file

import android.net.Uri
import androidx.core.content.FileProvider
import com.obvavex.base.library.AppUtils
import java.io.File

/**
 * The app's FileProvider (authority "<package>.fileprovider") for sharing files such as the
 * downloaded update package.
 */
class GenericFileProvider : FileProvider() {
    companion object {
        fun getUri(file: File): Uri {
            val context = AppUtils.getContext()
            return getUriForFile(context, "${context.packageName}.fileprovider", file)
        }
    }
}
