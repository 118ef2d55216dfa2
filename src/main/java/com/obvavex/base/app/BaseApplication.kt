/*
 * Application base that routes onCreate to AppContext.onAppCreate and onTerminate to
 * AppContext.cancelAllScopes.
 */
package com.obvavex.base.app

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.onAppCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        AppContext.cancelAllScopes()
    }
}
