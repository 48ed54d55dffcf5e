package dps.Kuwaitfunds.utils

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * A POST that sends the body as given, with mimeType as its content type, and hands the raw
 * response to the listener.
 */
class MultipartRequest(
    url: String,
    private val extraHeaders: Map<String, String>?,
    private val mimeType: String,
    private val multipartBody: ByteArray?,
    private val listener: Response.Listener<NetworkResponse?>,
    errorListener: Response.ErrorListener
) : Request<NetworkResponse>(Method.POST, url, errorListener) {

    override fun getHeaders(): Map<String, String> = extraHeaders ?: super.getHeaders()

    override fun getBodyContentType(): String = mimeType

    override fun getBody(): ByteArray? = multipartBody

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: NetworkResponse) = listener.onResponse(response)
}
