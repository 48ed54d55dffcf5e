/*
 * Builds a multipart/form-data body that holds one file, posts it through a shared Volley request
 * queue, and shows a toast with the result. UploadImage is the public entry point. It calls
 * uploadImage with retry allowed, which writes the part through buildPart, adds the closing
 * boundary, stores the bytes in the top-level multipartBody and queues a MultipartRequest. The
 * boundary is made once from the clock and is used by both the body and the mimeType header, so
 * the two must match.
 */
package dps.Kuwaitfunds.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.TimeoutError
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

var lineEnd = "\r\n"
var multipartBody: ByteArray? = null
var twoHyphens = "--"
/**
 * Made once when the file loads, from the millisecond clock, so every upload in the process uses
 * the same boundary.
 */
var boundary = "apiclient-" + System.currentTimeMillis()
/**
 * The boundary is built into this string when it is initialised, so a later change to boundary
 * does not change mimeType.
 */
var mimeType = "multipart/form-data;boundary=$boundary"

/**
 * Writes the opening delimiter, a Content-Disposition header naming the field "userfile" and the
 * given filename, a blank line, the file bytes and a closing CRLF.
 */
private fun buildPart(dataOutputStream: DataOutputStream, fileData: ByteArray, fileName: String) {
    dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"userfile\"; filename=\""
            + fileName + "\"" + lineEnd)
    dataOutputStream.writeBytes(lineEnd)

    val fileInputStream = ByteArrayInputStream(fileData)
    var bytesAvailable = fileInputStream.available()

    val maxBufferSize = 1024 * 1024
    // The file is copied in chunks of at most 1 MiB: a 2.5 MiB file gives 1, 1 and then 0.5 MiB.
    // Empty data gives a size of 0, so the first read returns 0 and no bytes are written.
    var bufferSize = Math.min(bytesAvailable, maxBufferSize)
    val buffer = ByteArray(bufferSize)

    // read file and write it into form...
    var bytesRead = fileInputStream.read(buffer, 0, bufferSize)

    // The loop stops once a read returns 0 or -1, after the stream is used up.
    while (bytesRead > 0) {
        dataOutputStream.write(buffer, 0, bufferSize)
        bytesAvailable = fileInputStream.available()
        bufferSize = Math.min(bytesAvailable, maxBufferSize)
        bytesRead = fileInputStream.read(buffer, 0, bufferSize)
    }

    // send multipart form data necesssary after file data...
    dataOutputStream.writeBytes(lineEnd)
}

fun UploadImage(ImageData: ByteArray, filename: String, activity: Activity)
{
    // Allows one retry on timeout.
    uploadImage(ImageData, filename, activity, true)
}

/**
 * The retry passes false, so each UploadImage call makes at most two network attempts.
 */
private fun uploadImage(ImageData: ByteArray, filename: String, activity: Activity, retryOnTimeout: Boolean)
{
    Log.v("tagsSIM", "going to call 355")
    val byteArrayOutputStream = ByteArrayOutputStream()
    val dataOutputStream = DataOutputStream(byteArrayOutputStream)

    try {
        buildPart(dataOutputStream, ImageData, filename)
        // The closing delimiter, with trailing hyphens, ends the whole body.
        dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
        multipartBody = byteArrayOutputStream.toByteArray()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val multipartRequest =
        MultipartRequest("https://files-srv.example/api/Handler.ashx",
            null, mimeType, multipartBody, Response.Listener<NetworkResponse?> { response ->
                Log.i("LOGH", response?.statusCode.toString())
                Toast.makeText(activity, "Upload successfully! ",
                    Toast.LENGTH_SHORT).show()
            }, Response.ErrorListener { error ->
                Log.i("LOGH", error.toString())
                // retry the upload after a timeout
                if (error is TimeoutError && retryOnTimeout) {
                    // The first timeout starts one fresh call with the same bytes, and this attempt still
                    // shows the failure toast.
                    uploadImage(ImageData, filename, activity, false)
                }

                Toast.makeText(activity, """
                            Upload failed!
                            $error
                            """.trimIndent(), Toast.LENGTH_SHORT).show()
            }
        )
    MySingleton.getInstance(activity).addToRequestQueue(multipartRequest)
}
val pickImage = 100
val cameraImage = 200
