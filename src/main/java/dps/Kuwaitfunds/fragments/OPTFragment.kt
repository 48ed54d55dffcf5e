/*
 * Asks for an activation code, sends it with the stored user name to the verifyToken service, and
 * routes the user by the reply. onCreateView inflates the layout, focuses the PIN field and calls
 * init, which wires the buttons and opens the soft keyboard; tapping confirm with a non-empty
 * entry calls getLogin. getLogin disables the confirm button and shows the progress bar until the
 * Volley response or error listener undoes this. It converts the XML reply to JSON and then shows
 * the reply inline, opens ResetPasswordFragment or shows an alert.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.databinding.OptFragmentBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OPTFragment : Fragment()  {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: OptFragmentBinding? = null
    /**
     * Non-null accessor; throws if used before onCreateView sets _binding.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OptFragmentBinding.inflate(inflater, container, false)
        _binding?.txtPinEntry?.let { Constants.setKeyboardFocus(it) }
        init()
        return binding.root
    }

    /**
     * Must run after the binding is inflated, because every listener is attached through _binding
     * and a null binding attaches nothing.
     */
    fun init() {
        _binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        // The reset-password link only goes back, like the back button.
        _binding?.resetpassword?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Tapping the background layout dismisses the keyboard through hide.
        _binding?.basedlayout?.setOnClickListener {
            hide()
        }
        _binding?.btnConfirm?.setOnClickListener {
            // Only an empty entry is refused; the text is not trimmed, so a lone space counts as
            // input and is sent.
            if(binding.txtPinEntry?.text.toString().length > 0) {
                getLogin()
            }else{
                Constants.AlertDialogMessage(
                    activity,
                    "الرجاء إدخال رمز التفعيل"
                )
            }
        }
        activity?.let { showSoftKeyboard(it) }
        _binding?.txtPinEntry?.requestFocus()
        // SHOW_IMPLICIT marks this as a request that the user did not make directly.
        val imgr =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imgr?.showSoftInput(_binding?.txtPinEntry, InputMethodManager.SHOW_IMPLICIT)

        Log.v("tagss", "f: "+activity?.currentFocus)
    }
    fun showSoftKeyboard(activity: Activity) {
        _binding?.txtPinEntry?.focus()
        _binding?.txtPinEntry?.requestFocusFromTouch()
    }

    fun getLogin() {
        // The button stays disabled while the request is in flight, so repeated taps cannot queue
        // duplicate requests; both listeners enable it again.
        _binding?.btnConfirm?.isEnabled = false
        _binding?.textAlert?.visibility = View.GONE
        _binding?.progressBr?.visibility = View.VISIBLE
        val sharedPreferences = getEncryptedPrefs()
        // If no user name is stored, an empty one is sent. The user name and PIN are
        // percent-encoded before they go into the URL.
        val url = ("https://backend.example/service/service.asmx/verifyToken?LOGIN_NAME=" + Uri.encode(sharedPreferences?.getString(
            "user_name",
            ""
        )) + "&TOKEN=" + Uri.encode(_binding?.txtPinEntry?.text?.toString())).replace(" ", "%20")

        val stringRequest =
            StringRequest(Request.Method.GET, url,
                Response.Listener<String?> { response ->
                    _binding?.btnConfirm?.isEnabled = true
                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("XML", "" + response.toString())

                    try {

                        val converter =
                            XmlToJsonConverter()

                        // A null response makes record!! throw, and the catch below turns that
                        // into the retry alert.
                        val record = response?.let { converter.convert(it) }
                        val xmlStringFormated =
                            record!!.replace("\r\n", "\n")
                        Log.v("JSON", "" + xmlStringFormated.toString())

                        val jsonObject = JSONObject(xmlStringFormated)
                        // The converted JSON must hold a "boolean" object; if it is missing,
                        // getJSONObject throws and the catch shows the retry alert.
                        val jso = jsonObject.getJSONObject("boolean")
                        val reply = jso.getString("")
                        Log.v("JSON", "" + reply)

                        // A reply containing "R" carries a message to show to the user
                        if (reply.contains("R")) {
                            // This check runs before the "true" check, so a reply containing both
                            // is treated as a message; every "R" is stripped before display, so
                            // "Rabc" shows "abc".
                            _binding?.textAlert?.visibility = View.VISIBLE
                            _binding?.textAlert?.text = reply.replace("R","").toString()
                        } else if (reply.contains("true")) {
                            (activity as MainActivity).replaceFragment(
                                ResetPasswordFragment(),
                                resources.getString(R.string.password_sensed)
                            )
                        } else {
                            Constants.AlertDialogMessage(
                                activity,
                                "رمز التفعيل غير صحيح"
                            )
                        }

                    } catch (e: Exception) {
                        Log.e("JSON exception", e.message.toString())
                        // The progress bar is already hidden above, so only the button needs
                        // re-enabling here.
                        _binding?.btnConfirm?.isEnabled = true
                        Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    _binding?.btnConfirm?.isEnabled = true
                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("tafs", "error " + error?.networkResponse)
                    Constants.AlertDialogMessage(activity, Constants.NO_SERVER_TRY_AGAIN)
                })
        // The request runs on the app-wide queue held by MySingleton, so its listeners run after
        // this method has returned.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    fun hide() {
        // requireActivity throws if the fragment is detached; when nothing has focus there is no
        // window token, so nothing is hidden.
        val view = this.requireActivity().currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
