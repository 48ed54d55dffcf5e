package dps.Kuwaitfunds.utils

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley

import java.net.URL

/**
 * Holds the one request queue of the app. When the system property kfund.server is set, every
 * request goes to that scheme and host instead, keeping its path and query.
 */
class MySingleton private constructor(context: Context) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext,
        HurlStack { url ->
            System.getProperty("kfund.server")?.takeIf { it.isNotEmpty() }
                ?.let { sentAsOnTheDevice(it.trimEnd('/') + URL(url).file) } ?: url
        })

    /**
     * Non-ASCII characters percent-encoded as UTF-8, as the device's HTTP client sends them; the
     * JVM's sends them raw, which the stand-in's HTTP server refuses.
     */
    private fun sentAsOnTheDevice(url: String) = Regex("[^\\x00-\\x7F]+").replace(url) { run ->
        run.value.toByteArray(Charsets.UTF_8).joinToString("") { "%%%02X".format(it) }
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

    companion object {
        @Volatile
        private var instance: MySingleton? = null

        /**
         * The first call must pass a context; later ones may pass null.
         */
        fun getInstance(context: Context?): MySingleton = instance ?: synchronized(this) {
            instance ?: MySingleton(context!!).also { instance = it }
        }
    }
}
