package com.obvavex.base

import OoooOoO.o000_2
import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.GlideBuilder
import o0OoOo0.OooO00o_2

class MyAppGlideModule:OooO00o_2() {

    @SuppressLint("CheckResult")
    override fun ʼ(context: Context, builder: GlideBuilder) {
        // The builder is given a new instance of o000_2 built from the context.
        builder.ʼ(o000_2(context))
    }

    // 禁用清单中GlideModule的解析
    override fun ʽ(): Boolean {
        // Returning false keeps manifest-declared modules from also being applied.
        return false
    }
}
