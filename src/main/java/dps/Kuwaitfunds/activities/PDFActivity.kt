/*
 * Shows a PDF in a WebView through an embedded Google Docs viewer, using the intent's "url" extra
 * as the document and its "title" extra as the heading and the download file name. The
 * WebViewClient toggles the progress bar and the enabled states around each load, and loads the
 * viewer again when a finished page has no URL, is a gstatic page or has an empty title. The
 * download button hands the same URL to DownloadManager on an IO coroutine, then switches to the
 * main thread for a toast. FLAG_SECURE blocks screenshots, and the WebView cache is cleared on
 * close, back and destroy.
 */
package dps.Kuwaitfunds.activities

import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.jaeger.library.StatusBarUtil

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.databinding.ActivityPdfactivityBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.setAppLocale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.net.URL

class PDFActivity : AppCompatActivity() {
    lateinit var binding: ActivityPdfactivityBinding
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in an Arabic locale before any resource is resolved, so strings
        // and layouts load in Arabic whatever the device language is; a null base passes null on.
        super.attachBaseContext(ContextWrapper(newBase?.let { setAppLocale(it, "ar") }))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps the window's contents out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_pdfactivity)

        binding = ActivityPdfactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }
    private fun init(){
        val title = intent.extras?.getString("title") ?: ""
        // If the "url" extra is missing, pdf is null and the download button does nothing.
        val pdf = intent.extras?.getString("url") ?: null
        binding.title.text = title
        binding.progressBr.visibility = View.VISIBLE
        // The WebView stays disabled until the first onPageFinished enables it.
        binding.webview.isEnabled = false
        binding.download.setOnClickListener { pdf?.let { download(it) } }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Passes the launcher icon as the favicon when the page supplies none.
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                super.onPageStarted(view, url, favicon ?: bitmap)
                binding.cardView.isEnabled = false
                binding.progressBr.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBr.visibility = View.INVISIBLE
                binding.webview.isEnabled = true
                view.clearCache(true)
                binding.cardView.isEnabled = true

                // Reload the viewer if nothing was loaded or the viewer fell back to a static page
                if (view.url.isNullOrEmpty()){
                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdf))
                }else if(view.url!!.contains("gstatic")){
                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdf))
                }
                // A finished page with an empty title is reloaded, and this repeats on each finish
                // for as long as the title stays empty.
                if(view.title == ""){
                    view.reload()
                }
            }

            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false }
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        // The PDF URL is percent-encoded so that its own query characters stay inside the viewer's
        // url parameter, e.g. "a.pdf?x=1&y=2" becomes "a.pdf%3Fx%3D1%26y%3D2".
        binding.webview.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdf))
        binding.close.setOnClickListener {
            binding.webview.clearCache(true)
            finish()
        }
    }

    override fun onBackPressed() {
        binding.webview.clearCache(true)
        super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webview.clearCache(true)
        binding.webview.destroy()
        super.onDestroy()
    }

    /**
     * Runs on Dispatchers.IO inside lifecycleScope, so the coroutine is cancelled when the
     * activity is destroyed, and UI work switches back to Main.
     */
    private  fun download(pdfUrl:String) = lifecycleScope.launch(Dispatchers.IO) {
        try {
            // Validate URL; a malformed one is caught below
            URL(pdfUrl)

            // Create request to get file
            val request = DownloadManager.Request(Uri.parse(pdfUrl))
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, binding.title.text.toString())

            // Show notification while downloading and after completion
            request.setNotificationVisibility(1)

            // Allow media scanner to scan file
            request.allowScanningByMediaScanner()

            // Start download
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns at once with an id, which is not kept here; the transfer goes on in
            // the system service after the activity closes.
            downloadManager.enqueue(request)

            withContext(Dispatchers.Main) {
                Toast.makeText(this@PDFActivity, "Download Started", Toast.LENGTH_SHORT).show()
                binding.progressBr.visibility = View.INVISIBLE
            }
        } catch (e: IOException) {
            // A malformed URL throws MalformedURLException, an IOException, so it ends here
            // and the user is told the download could not start.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(this@PDFActivity, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
