package com.obvavex.base

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule:AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The builder is given a new instance of InternalCacheDiskCacheFactory built from the context.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    // 禁用清单中GlideModule的解析
    override fun isManifestParsingEnabled(): Boolean {
        // Returning false keeps manifest-declared modules from also being applied.
        return false
    }
}
