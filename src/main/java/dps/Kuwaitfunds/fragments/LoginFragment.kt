/*
 * Signs the user in. The login button checks that both fields are filled and posts the
 * credentials. A valid reply stores the profile in encrypted preferences and opens the dashboard;
 * other replies and failures show an alert. The eye button toggles masking of the password field.
 * The reset link stores the typed user name before opening OPTFragment. The binding is a lateinit
 * set in onCreateView, so init must run after it.
 */
package dps.Kuwaitfunds.fragments

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.databinding.LoginFragmentBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.viewmodels.LoginViewModel
import unnamed.UserModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * As a Hilt entry point, the fragment can obtain LoginViewModel through viewModels().
 */
@AndroidEntryPoint
class LoginFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    fun init() {
        binding.btnLogin.setOnClickListener {
            // The user name is trimmed but the password is not, so spaces in a password are sent
            // as typed.
            val userName = binding.emailEd.text.toString().trim()
            val password = binding.passwordEd.text.toString()
            if (userName.isEmpty() || password.isEmpty()) {
                Constants.AlertDialogMessage(activity, "الرجاء إدخال اسم المستخدم وكلمة المرور")
                return@setOnClickListener
            }
            getLogin(userName, password)
        }

        binding.passwordEyeButton.setOnClickListener {
            // A tag of "hide" masks the password and becomes "show"; any other tag, null included,
            // reveals the password and becomes "hide".
            if (it.tag.equals("hide")) {
                it.tag = "show"
                binding.passwordEd.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordEyeButton.setImageDrawable(resources.getDrawable(R.drawable.pass_eye_off))
            } else {
                it.tag = "hide"
                binding.passwordEd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordEyeButton.setImageDrawable(resources.getDrawable(R.drawable.pass_eye))
            }
        }

        // The activation code is checked for the typed user name, which OPTFragment reads back.
        binding.resetpassword.setOnClickListener {
            val userName = binding.emailEd.text.toString().trim()
            if (userName.isEmpty()) {
                Constants.AlertDialogMessage(activity, "الرجاء إدخال اسم المستخدم")
                return@setOnClickListener
            }
            getEncryptedPrefs()?.edit()?.putString(Constants.USERNAME, userName)?.apply()
            (activity as MainActivity).replaceFragment(OPTFragment(), getString(R.string.password_sensed))
        }
    }

    /**
     * A valid user's profile is stored under the Constants keys, flags as "true"/"false" strings,
     * before the dashboard opens; otherwise the server's message is shown.
     */
    fun getLogin(userName: String, password: String) {
        // The button stays disabled until one of the listeners enables it again, so repeated taps
        // send one login.
        binding.btnLogin.isEnabled = false
        binding.progressBr.visibility = View.VISIBLE
        // The password goes in a form-encoded POST body, never in the URL.
        val url = Constants.BaseURL + "Login"
        val stringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener { response ->
                binding.btnLogin.isEnabled = true
                binding.progressBr.visibility = View.GONE
                try {
                    // A conversion or parse failure throws into the catch, which shows the generic
                    // try-again message.
                    val json = XmlToJsonConverter().convert(response).replace("\r\n", "\n")
                    val user = Gson().fromJson(json, UserModel::class.java)
                        .dataTable.diffgram?.documentElement?.resultTable
                    // The == true check treats a missing table or a null flag as an invalid user.
                    if (user?.isValidUser == true) {
                        // IS_LOGIN is stored as a boolean and the other values as strings; apply
                        // updates the in-memory values at once and writes to disk in the
                        // background.
                        getEncryptedPrefs()?.edit()
                            ?.putString(Constants.USERNAME, userName)
                            ?.putString(Constants.NAME_AR, user.arabicName)
                            ?.putString(Constants.NAME_EN, user.englishName)
                            ?.putString(Constants.USER_PHONE, user.phoneNumber?.toString())
                            ?.putString(Constants.USER_DESIGNATION, user.designationName)
                            ?.putString(Constants.TOTAL_ALERTS, user.totalAlerts)
                            ?.putString(Constants.EMP_PHOTO_URL, user.empPhotoURL)
                            ?.putString(Constants.IS_SUPERVISOR, "${user.isSupervisor == true}")
                            ?.putString(Constants.IS_DIRECTOR, "${user.isDirector == true}")
                            ?.putString(Constants.IS_SUPERVISOR_Training, "${user.isTrainingSupervisor == true}")
                            ?.putBoolean(Constants.IS_LOGIN, true)
                            ?.apply()
                        (activity as MainActivity).replaceFragment(DashBoardFragment(), getString(R.string.dashboard))
                    } else {
                        // When no table was parsed, errorMsg is null and the alert gets a null
                        // message.
                        Constants.AlertDialogMessage(activity, user?.errorMsg?.toString())
                    }
                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                }
            },
            Response.ErrorListener { error ->
                binding.btnLogin.isEnabled = true
                binding.progressBr.visibility = View.GONE
                Log.v("tafs", "login error $error")
                // Network failures show the no-server message and leave both fields as typed.
                Constants.AlertDialogMessage(activity, Constants.NO_SERVER_TRY_AGAIN)
            }) {
            // Volley sends these pairs as the form-encoded body under the keys USERNAME and
            // PASSWORD.
            override fun getParams(): MutableMap<String, String> = hashMapOf("USERNAME" to userName, "PASSWORD" to password)
        }
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    val viewModel: LoginViewModel by viewModels()


    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginFragmentBinding

}
