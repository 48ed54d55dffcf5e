/*
 * Shows an urgent-leave request form: it loads the user's balance, supervisor and whether an exit
 * date is needed from the screen service, then lets the user pick start, end and, when shown, exit
 * dates. Dates reach the text fields only through the shared preferences: each picker dialog gets
 * those preferences, and onSharedPreferenceChanged copies the startDate, endDate and exitDate keys
 * into the fields while the fragment is resumed. Submitting first calls the validation service,
 * whose reply can ask up to two yes/no questions before createEmployeeUrgentLeave sends the
 * request. Every service replies in XML, which is converted to JSON and parsed with Gson into
 * UserModel2 before its result table is read. The three date keys are cleared on view creation and
 * on destroy, so each visit starts with empty dates.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.databinding.FragmentRequestUrgentLeaveBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import unnamed.ResultTable
import unnamed.UserModel2

/**
 * Implements the preference listener so date changes written to the shared preferences show up in
 * the form; it is registered only between onResume and onPause.
 */
class RequestUrgentLeaveFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreateView; network callbacks reach views through ?. on this field, so they skip
     * view updates when it is null.
     */
    private var _binding: FragmentRequestUrgentLeaveBinding? = null

    /**
     * Read once when the fragment object is built; every request takes the user name from its
     * "user_name" key, sending an empty name if that key is missing.
     */
    val sharedPreferences: SharedPreferences? = getEncryptedPrefs()

    /**
     * Throws if read while _binding is null, so only code that runs with a live view, such as
     * click handlers and the preference listener, uses it.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestUrgentLeaveBinding.inflate(inflater, container, false)
        // Removed before the listener is registered in onResume, so stale dates from an earlier
        // visit are dropped without any callback touching the fields.
        sharedPreferences?.edit()?.remove("endDate")?.apply()
        sharedPreferences?.edit()?.remove("startDate")?.apply()
        sharedPreferences?.edit()?.remove("exitDate")?.apply()
        // init must follow inflation because it wires listeners on the binding and starts the
        // screen request.
        init()
        val view = binding.root

        return view
    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after onPause has unregistered the listener, so clearing the keys here changes no
        // field and only leaves nothing behind for the next visit.
        sharedPreferences?.edit()?.remove("endDate")?.apply()
        sharedPreferences?.edit()?.remove("startDate")?.apply()
        sharedPreferences?.edit()?.remove("exitDate")?.apply()

    }

    fun init(){
        _binding?.logoScreen?.setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }

        // Loads the screen data, which also decides whether the exit-date row is shown and
        // therefore required.
        getCreateLeaveScreen()
        _binding?.naviMenu?.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr" ,"الإجازات والحضور")
            startActivity(intent)
        }


        _binding?.btnEdit?.setOnClickListener {
            // The exit date is only required while its field is shown
            if (binding.exitView.visibility == View.VISIBLE){
                // All three fields must be non-empty; otherwise a fixed error alert is shown and
                // nothing is sent.
                if (!binding.endDate.text.isNullOrEmpty() && !binding.exitDate.text.isNullOrEmpty()&& !binding.startDate.text.isNullOrEmpty()){
                    getValidateLeave()
                }else{
                    Constants.AlertDialogMessage(context,"الرجاء إدخال جميع الحقول")
                }
            }else{
                // With the exit row hidden, only start and end are checked; the exit field's text
                // is still appended to the create request as it stands.
                if (!binding.endDate.text.isNullOrEmpty()&& !binding.startDate.text.isNullOrEmpty()){
                    getValidateLeave()
                }else{
                    Constants.AlertDialogMessage(context,"الرجاء إدخال جميع الحقول")
                }
            }

        }

        _binding?.startView?.setOnClickListener {
            showDatePickerDialogStartDate(it)
            // Picking a new start clears the shown end date so the user has to choose the end
            // again; the stored endDate key itself is left unchanged.
            binding.endDate.text = ""
        }


        _binding?.endView?.setOnClickListener {
            showDatePickerDialogEndDate(it)
        }

        _binding?.exitView?.setOnClickListener {
            showDatePickerDialogExitDate(it)
        }
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is stopped at once; progressBr shows progress instead while the
            // screen is reloaded.
            _binding?.SRLHolidays?.isRefreshing = false
            getCreateLeaveScreen()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Each date key maps to the matching text field and other keys are only logged; a missing key
     * reads back as the empty string through the default.
     */
    override fun onSharedPreferenceChanged(changedPrefs: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : $key")
        when (key) {
            "startDate" -> {
                binding.startDate.text =
                    sharedPreferences?.getString("startDate", "") ?: ""
            }
            "endDate" -> {
                binding.endDate.text =
                    sharedPreferences?.getString("endDate", "") ?: ""
            }
            "exitDate" -> {
                binding.exitDate.text =
                    sharedPreferences?.getString("exitDate", "") ?: ""
            }
        }
    }

    private fun showDatePickerDialogExitDate(v: View) {
        activity?.let {
            // The picker receives the same preferences this fragment listens to; the form learns a
            // chosen date only through a change to those preferences.
            val newFragment = ExitDatePickerFragment(it, sharedPreferences)
            activity?.supportFragmentManager?.let { it1 -> newFragment?.show(it1, "datePicker") }

        }
    }

    private fun showDatePickerDialogEndDate(v: View) {
        activity?.let {
            val newFragment = EndDatePickerFragment(it, sharedPreferences)
            activity?.supportFragmentManager?.let { it1 -> newFragment?.show(it1, "datePicker") }

        }
    }

    private fun showDatePickerDialogStartDate(v: View) {
        activity?.let {
            val newFragment = StartDatePickerFragment(it, sharedPreferences)
            activity?.supportFragmentManager?.let { it1 -> newFragment?.show(it1, "datePicker") }
        }
    }

    /**
     * Casts the host to MainActivity, so it throws if hosted by any other activity.
     */
    fun openFragment(fragment: Fragment, name: String) {
        (activity as MainActivity).addFragment(fragment, name)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause so preference changes update the form only while the fragment is
        // resumed.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        activity?.let { setAppLocale("ar", it) }
    }

    override fun onPause() {
        super.onPause()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    fun getValidateLeave(){
        _binding?.progressBr?.visibility = View.VISIBLE
        // The start date is followed by a space, which the replace below turns into %20, as it
        // does any space inside the date text.
        val URL = "https://app-server.example/service/service.asmx/validateUrgentLeaveRequest" +
                "?USERNAME=" +
                Uri.encode(sharedPreferences?.getString("user_name", "")) +
                "&startDate="+"${_binding?.startDate?.text}"+" "

        // Only spaces are encoded here; the user name was already passed through Uri.encode, but
        // the date text is inserted as typed.
        val updatedStr = URL.replace(" ", "%20")

        Log.v("URL", "$updatedStr")
        val stringRequest = StringRequest(
            Request.Method.GET, updatedStr,
            { response ->
                _binding?.progressBr?.visibility = View.GONE

                Log.v("XML", "$response")
                try {
                    val converter = XmlToJsonConverter(isReadable = false)

                    // The !! throws on a null response, which the catch below logs like any parse
                    // error.
                    val correctedJson =
                        response?.let { converter.convert(it) }!!.replace("\r\n", "\n")

                    val emailInfo = Gson().fromJson(correctedJson, UserModel2::class.java)
                    // A missing diffgram, document element or result table gives null, and then no
                    // dialog opens and nothing is sent.
                    val rsTable: ResultTable? = emailInfo.dataTable.diffgram?.documentElement?.resultTable

                    rsTable?.let { resultTable ->
                        var firstDialog: Dialog? = null
                        // A confirmation field other than "false" (any letter case) is a question
                        // to ask. For example, with confirmation1 a message and confirmation2
                        // "false", only this dialog opens and its OK sends the request; with both
                        // as messages, both dialogs open, the second on top.
                        if (!resultTable.confirmation1.toString().equals("false",true)){

                            val dialog = Dialog(context!!, R.style.NewDialog)
                            dialog?.setContentView(R.layout.dialogalertyes)
                            dialog?.setCancelable(false)
                            val tvMessage = dialog.findViewById<TextView>(R.id.messagesa)
                            val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
                            val noBtn = dialog.findViewById<TextView>(R.id.oNbutton)
                            tvMessage.text = resultTable.confirmation1.toString()
                            // Kept so that declining in the second dialog can close this one too.
                            firstDialog = dialog
                            okbutton.setOnClickListener {
                               createEmployeeUrgentLeave()

                                dialog.dismiss()

                            }
                            noBtn.setOnClickListener {

                                dialog.dismiss()
                                // Declining shows the server's cancel message in a plain alert
                                // whose OK only closes it; the form stays open.
                                AlertDialogMessageWithActionBackToDashboard(
                                    activity!!,
                                    resultTable.cancelMsg1.toString()
                                )

                            }
                            dialog.show()

                        }
                        if (!resultTable.confirmation2.toString().equals("false",true)){

                            val dialog = Dialog(context!!, R.style.NewDialog)
                            dialog?.setContentView(R.layout.dialogalertyes)
                            dialog?.setCancelable(false)
                            val tvMessage = dialog.findViewById<TextView>(R.id.messagesa)
                            val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
                            val noBtn = dialog.findViewById<TextView>(R.id.oNbutton)
                            tvMessage.text = resultTable.confirmation2.toString()
                            okbutton.setOnClickListener {

                               // When the first dialog is also open, its OK sends the request, so
                               // this one sends only when confirmation1 is "false"; that way the
                               // request goes out once.
                               if (resultTable.confirmation1.toString().equals("false",true)) createEmployeeUrgentLeave()

                                dialog.dismiss()

                            }
                            noBtn.setOnClickListener {

                                dialog.dismiss()
                                // Declining either question cancels the whole request, so the
                                // first dialog is closed as well.
                                firstDialog?.dismiss()
                                AlertDialogMessageWithActionBackToDashboard(
                                    activity!!,
                                    resultTable.cancelMsg2.toString()
                                )

                            }
                            dialog.show()

                        }
                        // With neither question to ask, the request is sent straight away.
                        if (resultTable.confirmation1.toString().equals("false",true) && resultTable.confirmation2.toString().equals("false",true)){
                            createEmployeeUrgentLeave()

                        }


                    }


                } catch (e: java.lang.Exception) {
                    Log.e("JSON exception", e.message ?: "")
                    e.printStackTrace()
                }
            },
            {
                _binding?.progressBr?.visibility = View.GONE
                // Network failures show the generic no-server message, while parse errors in the
                // success branch are only logged.
                Constants.AlertDialogMessage(activity, Constants.NO_SERVER_TRY_AGAIN)
                Log.v("tafs", "error "+it?.networkResponse)
            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    fun createEmployeeUrgentLeave(){
        _binding?.progressBr?.visibility = View.VISIBLE
        // _lvType is always "2" here, and the exit date is always appended, holding whatever the
        // exit field shows even when its row is hidden.
        val URL = "https://app-server.example/service/service.asmx/createEmpUrgentLeaveRequest" +
                "?USERNAME=" +
                Uri.encode(sharedPreferences?.getString("user_name", ""))+
                "&_lvType=" +
                "2" +
                "&_startDate=" +
                "${_binding?.startDate?.text}"+
                "&_endDate=" +
                "${_binding?.endDate?.text}"+
                "&_exitDate=" +
                "${_binding?.exitDate?.text}"

        val updatedStr = URL.replace(" ", "%20")

        Log.v("URL", "$updatedStr")
        val stringRequest = StringRequest(
            Request.Method.GET, updatedStr,
            { response ->
                _binding?.progressBr?.visibility = View.GONE

                Log.v("XML", "$response")
                try {
                    val converter = XmlToJsonConverter(isReadable = false)

                    val correctedJson =
                        response?.let { converter.convert(it) }!!.replace("\r\n", "\n")

                    val emailInfo = Gson().fromJson(correctedJson, UserModel2::class.java)
                    val rsTable: ResultTable? = emailInfo.dataTable.diffgram?.documentElement?.resultTable

                    rsTable?.let{ resultTable ->
                        if (resultTable.displayAlert.toString().lowercase().contains("false")){
                            Constants.AlertDialogMessage(activity,
                                resultTable.returnMsg.toString()
                            )

                        }
                        else{
                            activity?.let {
                                AlertDialogMessageWithActionBackToDashboard1(
                                    it,
                                    resultTable.returnMsg.toString()
                                )

                            }

                        }

                    }

                } catch (e: java.lang.Exception) {
                    Log.e("JSON exception", e.message ?: "")
                    // The request has already been sent at this point, so a parse failure shows a
                    // fixed message in place of returnMsg and does not resend.
                    Constants.AlertDialogMessage(activity, "تعذر التأكد من إرسال الطلب، الرجاء مراجعة طلباتك")
                    e.printStackTrace()
                }
            },
            {
                _binding?.progressBr?.visibility = View.GONE
                // A failed create call re-runs validation, which can ask the confirmation
                // questions again before another create attempt.
                getValidateLeave()
                Log.v("tafs", "error "+it?.networkResponse)
            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * Shows a cancellable one-button alert with the given message; OK only dismisses it.
     */
    fun AlertDialogMessageWithActionBackToDashboard(context: Activity, message: String?){
        val dialog = Dialog(context as Context, R.style.NewDialog)
        dialog?.setContentView(R.layout.dialogalert)
        dialog?.setCancelable(true)
        val tvMessage = dialog.findViewById<TextView>(R.id.messagesa)
        val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
        tvMessage.text = message
        okbutton.setOnClickListener {
           dialog.dismiss()

        }
        dialog.show()
    }

    /**
     * On OK it dismisses, runs the activity's back action, then replaces the content with
     * HolidaysFragment titled with the dashboard string; the cast requires a MainActivity host.
     */
    fun AlertDialogMessageWithActionBackToDashboard1(context: Activity, message: String?){
        val dialog = Dialog(context as Context, R.style.NewDialog)
        dialog?.setContentView(R.layout.dialogalert)
        dialog?.setCancelable(true)
        val tvMessage = dialog.findViewById<TextView>(R.id.messagesa)
        val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
        tvMessage.text = message
        okbutton.setOnClickListener {
            dialog.dismiss()
            context.onBackPressed()
            (activity as MainActivity).replaceFragment(HolidaysFragment(),resources.getString(R.string.dashboard))

        }
        dialog.show()
    }



    fun AlertDialogMessageYesNOAction(){
        val dialog = activity?.let { Dialog(it, R.style.NewDialog) }
        dialog?.setContentView(R.layout.dialogalert_no_yes)
        dialog?.setCancelable(true)
        val tvMessage: TextView? = dialog?.findViewById(R.id.messagesa)
        val okbutton: TextView? = dialog?.findViewById(R.id.okbutton)

        okbutton?.setOnClickListener {
            dialog?.dismiss()
        }

        if (dialog?.isShowing()!!) {

        } else {
            dialog?.show()
        }

    }

    /**
     * Hides the form body until the reply arrives, then shows it again whether or not the call
     * succeeded.
     */
    fun getCreateLeaveScreen() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val URL = "https://app-server.example/service/service.asmx/createLeaveRequestScreen" +
                "?USERNAME=" +
                Uri.encode(sharedPreferences?.getString("user_name", ""))

        val updatedStr = URL.replace(" ", "%20")

        Log.v("URL", "$updatedStr")
        val stringRequest = StringRequest(
            Request.Method.GET, updatedStr,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "$response")
                try {
                    val converter = XmlToJsonConverter(isReadable = false)

                    val correctedJson =
                        response?.let { converter.convert(it) }!!.replace("\r\n", "\n")
                    Log.v("JSON", "$correctedJson")
                    val posts = Gson().fromJson(correctedJson, UserModel2::class.java)
                    val ct: ResultTable? =
                        posts.dataTable.diffgram.documentElement.resultTable

                   ct?.let {
                       // The result table's availableBalance fills type and supervisorName fills
                       // applicationDate.
                       _binding?.type?.text = ct.availableBalance.toString()
                       _binding?.applicationDate?.text = ct.supervisorName.toString()

                       // Only "true" in any letter case shows the exit-date row; any other value,
                       // or null, hides it, which also makes the exit date optional on submit.
                       if (ct.displayExitDate?.toString().equals("true",true)){
                           _binding?.exitView?.visibility = View.VISIBLE
                       }else{
                           _binding?.exitView?.visibility = View.GONE
                       }
                   }

                } catch (e: java.lang.Exception) {
                    Log.e("JSON exception", e.message ?: "")
                    e.printStackTrace()
                }
            },
            {
                // On failure the body is shown with whatever it held before, and the exit row
                // keeps its previous visibility.
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("tafs", "error "+it?.networkResponse)
            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }
}
