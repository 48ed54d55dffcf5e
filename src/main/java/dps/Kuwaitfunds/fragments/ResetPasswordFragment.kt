/*
 * A password-reset screen: the user types a new password twice, each edit re-checks strength rules
 * and recolors the rule labels red or green, and submitting posts the new password with the stored
 * user name to a web service. onCreateView inflates the binding and calls init, which wires every
 * listener; both text watchers call checkPasswordMatcher, and the submit button runs the equality
 * and rule checks before getLogin. getLogin disables the button and shows progress until a Volley
 * listener answers, then turns the XML reply into JSON and either shows a message and stays or
 * restarts MainActivity. All handlers share the nullable _binding and reach views through safe
 * calls.
 */
package dps.Kuwaitfunds.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.databinding.ResetPasswordFragmentBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import org.json.JSONObject

class ResetPasswordFragment : Fragment() {
    /**
     * Needs at least one lowercase letter, one uppercase letter, one digit and one character from
     * the listed set, each anywhere in a non-empty string.
     */
    val regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-+_!@#\$%^&*., ?]).+\$"
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: ResetPasswordFragmentBinding? = null

    /**
     * Throws if read while _binding is null, such as before onCreateView assigns it.
     */
    val binding: ResetPasswordFragmentBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is created without a bundle, and then both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)


            param2 = it.getString(ARG_PARAM2)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = ResetPasswordFragmentBinding.inflate(inflater, container, false)
        // init must run after inflation, because before it every safe call on _binding would skip
        // silently and no listener would be set.
        init()
        return binding.root

    }
    fun init() {

        _binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        _binding?.passwordEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


            // Reruns the whole rule check on each change and recolors every label; the Boolean
            // result is ignored here.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    checkPasswordMatcher()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }


        })


        // Tapping the background closes the soft keyboard.
        _binding?.basedlayout?.setOnClickListener {
            hide()
        }


        _binding?.confirmPasswordEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    checkPasswordMatcher()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        _binding?.btnLogin?.setOnClickListener {

            // Compares the raw text, not trimmed, so "abc " and "abc" count as unequal here even
            // though checkPasswordMatcher trims before its checks.
            if (!_binding?.passwordEd?.text.toString()
                    .equals(_binding?.confirmPasswordEd?.text.toString()) || _binding?.passwordEd?.text.toString().isEmpty() || _binding?.confirmPasswordEd?.text.toString().isEmpty()
            ) {
                Constants.AlertDialogMessage(activity, "كلمة المرور غير متطابقة")
                return@setOnClickListener
            }
            // Besides gating the request, this call refreshes the label colours for the final
            // text.
            if(checkPasswordMatcher()!=true){
                Constants.AlertDialogMessage(activity, "يجب أن تفي كلمة المرور بالمعايير المذكورة")
                return@setOnClickListener
            }
            getLogin()
        }

        _binding?.passwordEyeButton?.setOnClickListener{
            var tag = it.tag
            // The tag names the next action. "hide" masks the text and sets it to "show". Any
            // other tag, including a null one, reveals the text and sets "hide". This button
            // drives confirmPasswordEd.
            if (tag.equals("hide")) {
                it.tag = "show"
                _binding?.confirmPasswordEd?.transformationMethod = PasswordTransformationMethod.getInstance()
                _binding?.passwordEyeButton?.setImageDrawable(resources.getDrawable(R.drawable.pass_eye_off));
            } else {
                it.tag = "hide"
                _binding?.confirmPasswordEd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                _binding?.passwordEyeButton?.setImageDrawable(resources.getDrawable(R.drawable.pass_eye));
            }
        }

        // Same toggle as above, but it drives passwordEd.
        _binding?.passwordEyeButton2?.setOnClickListener{
            var tag = it.tag
            if (tag.equals("hide")) {
                it.tag = "show"
                _binding?.passwordEd?.transformationMethod = PasswordTransformationMethod.getInstance()
                _binding?.passwordEyeButton2?.setImageDrawable(resources.getDrawable(R.drawable.pass_eye_off));
            } else {
                it.tag = "hide"
                _binding?.passwordEd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                _binding?.passwordEyeButton2?.setImageDrawable(resources.getDrawable(R.drawable.pass_eye));
            }
        }
    }

    /**
     * Sets all five rule labels at once, while checkPasswordMatcher colours each label on its own.
     */
    fun changeToRed() {
        _binding?.lenghtChar?.setTextColor(Color.parseColor("#FF0000"));
        _binding?.capital?.setTextColor(Color.parseColor("#FF0000"));
        _binding?.specialChar?.setTextColor(Color.parseColor("#FF0000"));
        _binding?.matchChar?.setTextColor(Color.parseColor("#FF0000"));
        _binding?.number?.setTextColor(Color.parseColor("#FF0000"));
    }

    fun changeToWhite() {
        _binding?.lenghtChar?.setTextColor(Color.parseColor("#FFFFFF"))
        _binding?.capital?.setTextColor(Color.parseColor("#FFFFFF"))
        _binding?.specialChar?.setTextColor(Color.parseColor("#FFFFFF"))
        _binding?.matchChar?.setTextColor(Color.parseColor("#FFFFFF"))
        _binding?.number?.setTextColor(Color.parseColor("#FFFFFF"))
    }

    fun hide() {
        // currentFocus is null when no view has focus, and then nothing is hidden. requireActivity
        // throws if the fragment is detached.
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

fun getLogin() {
        // The button stays disabled until one of the listeners below re-enables it, which blocks
        // repeated submissions while a request is pending.
        _binding?.btnLogin?.isEnabled = false
        _binding?.progressBr?.visibility = View.VISIBLE
        // Reads the user name saved under "user_name", with an empty default.
        val encryptedPrefs = getEncryptedPrefs()
        val str: StringBuilder = StringBuilder()
        str.append("https://service.example/app/service.asmx/ChangePassWord")
        // The user name and the new password go in a form-encoded POST body, never in the URL.
        val params = hashMapOf("USERNAME" to encryptedPrefs?.getString("user_name", "").toString(),
            "PASSWORD" to _binding?.passwordEd?.text.toString())
        // Only spaces are percent-encoded; no other character is escaped.
        var url = str.toString().replace(" ","%20")


        val jsonObjectRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            url, // URL
            Response.Listener { response ->
                _binding?.btnLogin?.isEnabled = true
                // Progress is hidden before parsing, so the catch below does not need to hide it.
                _binding?.progressBr?.visibility = View.GONE
                Log.v("XML", response + "")
                try {

                    val xmlToJsonConverter = XmlToJsonConverter()
                    var str: String? = response?.let { xmlToJsonConverter.convert(it) }
                    // If response is null, the double-bang throws and the catch below handles it.
                    val fixedJson = str!!.replace("\r\n", "\n");
                    Log.v("JSON", fixedJson + "")
                    val  jsonObject : JSONObject = JSONObject(fixedJson);
                    // The reply text is read from the object under the "string" key.
                    val jsonObjectFirstArray = jsonObject.getJSONObject("string");
                    str = jsonObjectFirstArray.getString("");
                    Log.v("JSON", str + "")
                    // Any capital R in the reply selects the stay-on-screen path, and the message
                    // is shown with every R removed. For example, "Rabc" is shown as "abc".
                    if (str.contains("R")) {
                        Constants.AlertDialogMessage(
                            activity, str.replace("R", "")
                        )
                    } else {
                        // Any reply without an R is shown, and then MainActivity is started.
                        Constants.AlertDialogMessage(activity, str)
                        activity?.let {
                            var intent = Intent(it, MainActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so
                            // Back cannot return to this screen.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            it.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // Also reached when the reply lacks the "string" object or its text, or when
                    // the JSON is malformed.
                    Log.e("JSON exception", e.message ?: e.toString())
                    _binding?.btnLogin?.isEnabled = true
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                _binding?.btnLogin?.isEnabled = true
                _binding?.progressBr?.visibility = View.GONE
                // networkResponse is null when no HTTP response arrived, for example on a timeout.
                Log.v("tafs", "error " + error?.networkResponse)
                Constants.AlertDialogMessage(activity, Constants.NO_SERVER_TRY_AGAIN)
            }) {
            // Volley calls this for POST bodies and form-encodes the map.
            override fun getParams(): MutableMap<String, String> = params
        }
        // The request is queued on the shared singleton queue, and Volley delivers both listeners
        // on the main thread.
        MySingleton.getInstance(activity).addToRequestQueue(jsonObjectRequest)
    }

    /**
     * matches needs the whole string to match, and the leading and trailing ".*" let the digit sit
     * anywhere. "ab3c" gives true and "abc" gives false.
     */
    fun isNumeric(str: String): Boolean {
        val regex = Regex(".*\\d+.*")
        return str.matches(regex)
    }

    fun isCapital(str: String): Boolean {
        val regex = Regex(".*[A-Z].*")
        return str.matches(regex)
    }

    /**
     * \W is any character outside letters, digits and underscore. Spaces, punctuation and
     * non-ASCII letters count, but "_" does not.
     */
    fun isSpecial(str: String): Boolean {
        val regex = Regex(".*\\W.*")
        return str.matches(regex)
    }

    /**
     * Returns true only when the trimmed password has at least 8 characters, an uppercase letter,
     * a digit and a \W character. "Abcdefg1!" passes, while "abcdefg1!" fails on the capital rule.
     * Whether it matches the confirm field does not affect the result.
     */
    fun checkPasswordMatcher(): Boolean {
        val pass = _binding?.passwordEd?.text.toString().trim();
        val confirmPass = _binding?.confirmPasswordEd?.text.toString().trim();
        var passwordLength = false;
        var isCapital = false;
        var isSpecialChar = false;
        var isNumericC = false;

        // Length is counted after trimming, so surrounding spaces do not count toward the 8.
        if (pass.length < 8) {
            _binding?.lenghtChar?.setTextColor(Color.parseColor("#FF0000"))
            passwordLength = false;
        } else {
            _binding?.lenghtChar?.setTextColor(Color.parseColor("#4CAF50"))
            passwordLength = true;
        }

        if (isCapital(pass)) {
            _binding?.capital?.setTextColor(Color.parseColor("#4CAF50"))
            isCapital = true;
        } else {
            _binding?.capital?.setTextColor(Color.parseColor("#FF0000"))
            isCapital = false;
        }

        if (isNumeric(pass)) {
            _binding?.number?.setTextColor(Color.parseColor("#4CAF50"))
            isNumericC = true;
        } else {
            _binding?.number?.setTextColor(Color.parseColor("#FF0000"))
            isNumericC = false;
        }

        if (isSpecial(pass)) {
            _binding?.specialChar?.setTextColor(Color.parseColor("#4CAF50"))
            isSpecialChar = true;
        } else {
            _binding?.specialChar?.setTextColor(Color.parseColor("#FF0000"))
            isSpecialChar = false;
        }

        // This check only changes matchChar's colour, because the label is hidden in both
        // branches. Equality is enforced by the submit button instead.
        if (pass.equals(confirmPass)) {
            _binding?.matchChar?.setTextColor(Color.parseColor("#4CAF50"))
            _binding?.matchChar?.visibility=View.GONE;
        } else {
            _binding?.matchChar?.visibility=View.GONE;
            _binding?.matchChar?.setTextColor(Color.parseColor("#FF0000"))
        }

        return (isSpecialChar && isNumericC && isCapital && passwordLength);
    }


}

/**
 * Argument keys, private to this file.
 */
private const val ARG_PARAM1 = "param1"
/**
 * The only reads of these keys here are in onCreate.
 */
private const val ARG_PARAM2 = "param2"
