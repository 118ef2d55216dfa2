package com.obvavex.base.library.websocket

import com.obvavex.base.app.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

suspend fun CoroutineScope.isConnected(){
    // Exceptions are swallowed so the cancel below always runs.
    withContext(Dispatchers.IO) {
        try {
            // The client is only built; it is not used afterwards.
            val client = OkHttpClient.Builder().build()
        }catch (e:Exception){

        }

    }
    // The scope is cancelled once the IO block returns, even when building the client threw, so
    // callers cannot reuse it.
    AppContext.cancelScope(this)
}
