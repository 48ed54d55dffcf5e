/*
 * Shows a survey web page inside a WebView, opened for the login name stored in encrypted
 * preferences and URL-encoded into the query string. onCreateView inflates the view binding and
 * then calls init, which wires the logo tap to open MenuActivity and configures and loads the
 * WebView. The binding is kept in a nullable backing field, so init must run only after inflation.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.SupportMapFragment

import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentWebBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass that shows the user's survey page in a web view.
 */
class WebFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var applicationDate: String = ""
    private var requestLoanCode: String = ""

    private var _binding: FragmentWebBinding? = null
    var mapFragment: SupportMapFragment? = null
    /**
     * The non-null assertion throws a NullPointerException if this is read before onCreateView has
     * set the backing field.
     */
    val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments bundle was supplied, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        // This has to run after the binding is assigned, because init reads it.
        init()
        return binding.root
    }

    fun init() {
        binding?.logoScreen?.setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }
        // With a plain WebViewClient set, links in the page load inside this WebView instead of
        // being handed to an external browser.
        binding.webview.webViewClient = WebViewClient()

        // Falls back to an empty string when no name has been stored.
        val fundID = getEncryptedPrefs()?.getString("user_name", "")
        binding.webview.loadUrl("https://portal-srv.example/survey/user/survey.aspx?login=" + Uri.encode(fundID))
        binding.webview.settings.setJavaScriptEnabled(true) // to enable java script on web
        binding.webview.getSettings().setSupportZoom(true)
    }
}
