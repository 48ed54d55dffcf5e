/*
 * Shows one training-course request, taken from MyApplication.choosenCourse, and lets the reviewer
 * approve or reject it through GET calls to a web service. init wires the click handlers and calls
 * setFields, which fills the form and extracts trainingId. getApproval and getReject build their
 * URLs from that id and the "user_name" preference, convert the XML reply to JSON and show the
 * resulting text. Date and time values reach the screen through the encrypted preferences, which
 * are shared with the date picker fragments and watched by onSharedPreferenceChanged only between
 * onResume and onPause. The "isTraining" flag selects which pair of service methods is called.
 */
package dps.Kuwaitfunds.fragments

import android.app.Dialog
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentEditTrainingRequestBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

class EditTrainingRequestFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read from "startDateINT"; when that moment falls today it is the earliest start time the
     * time picker accepts.
     */
    var startdatetime: Long? =null
    private var _binding: FragmentEditTrainingRequestBinding? = null
    /**
     * Refreshed from "endTimeCal" on every preference change, defaulting to the current time when
     * the key is missing.
     */
    var enddatetime: Long? =null
    /**
     * Millis of the accepted start time; the end time must be at least five minutes after it.
     */
    private var startSelectedTimeCal:Long ?= null
    /**
     * Filled by setFields and appended unencoded to both service URLs; stays empty when no course
     * is chosen.
     */
    var trainingId:String = ""
    /**
     * Created once per fragment instance and passed to the picker fragments, so their writes to it
     * reach onSharedPreferenceChanged here while the fragment is resumed.
     */
    val encryptedSharedPreferences: SharedPreferences? = getEncryptedPrefs()

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentEditTrainingRequestBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        try{
            // Clearing "isTraining" on every view teardown makes the next screen fall back to the
            // non-employee service methods unless the flag is set again; failures are only
            // printed.
            encryptedSharedPreferences?.edit()?.remove("isTraining")?.apply()
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Callbacks that may arrive later use _binding?. so they skip view updates once this is
        // null.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before init runs, because init dereferences binding directly.
        _binding = FragmentEditTrainingRequestBinding.inflate(inflater, container, false)
        init()
        val root: View = binding.root



        return root
    }

    fun init(){

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        // The header label decides read-only mode below, by exact text comparison with a fixed
        // string.
        binding.headerTitle.text =  encryptedSharedPreferences?.getString("headerLabel", "")
        binding.Name.text =  encryptedSharedPreferences?.getString("user_name_ar", "")
        binding.destination.text =  encryptedSharedPreferences?.getString("user_designation", "")
        // In read-only mode the descriptive fields are disabled and the date and start time
        // handlers below do nothing, leaving only approve and reject.
        if(binding.headerTitle.text.equals("طلبات الدورات تدريبية بانتظار موافقة المسئول/ مدير الإدارة")){
            _binding?.desination?.isEnabled = false
            _binding?.courseNumber?.isEnabled = false
            _binding?.courseName?.isEnabled = false
            _binding?.organisers?.isEnabled = false
            _binding?.name?.isEnabled = false
            _binding?.programGoals?.isEnabled = false
        }

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        _binding?.startDateLayout?.setOnClickListener {
            if(!binding.headerTitle.text.equals("طلبات الدورات تدريبية بانتظار موافقة المسئول/ مدير الإدارة")){
                showDatePickerDialogStartDate(it)
            }
        }
        _binding?.endDateLayout?.setOnClickListener {
            if(!binding.headerTitle.text.equals("طلبات الدورات تدريبية بانتظار موافقة المسئول/ مدير الإدارة")){
                showDatePickerDialogEndDate(it)
            }
        }

        _binding?.startTimeLayout?.setOnClickListener {
            if(!binding.headerTitle.text.equals("طلبات الدورات تدريبية بانتظار موافقة المسئول/ مدير الإدارة")) {
                // The locale is switched to English for the dialog and set back to Arabic in
                // setTimeStart once a start time is accepted.
                activity?.let { it1 -> setAppLocale("en", it1) }
                // A new start time invalidates any end time already shown.
                binding.endTime.setText("")
                // The calendar starts at the current moment, so its date is today and only hour
                // and minute are replaced by the pick.
                val ourCalendarStart = Calendar.getInstance()
                val tpdStart = TimePickerDialog(
                    ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    OnTimeSetListener { view, hourOfDay, minute ->
                        ourCalendarStart[Calendar.HOUR_OF_DAY] = hourOfDay
                        ourCalendarStart[Calendar.MINUTE] = minute
                        // A missing key yields the current time. For example, if "startDateINT"
                        // holds today at 10:15 and the user picks 10:00, the pick is refused and
                        // the field cleared.
                        startdatetime = encryptedSharedPreferences?.getLong(
                            "startDateINT",
                            Calendar.getInstance().timeInMillis
                        )
                        // getLong returns a primitive, so this is null only when the preferences
                        // object itself is null.
                        if (startdatetime == null) return@OnTimeSetListener
                        if (DateUtils.isToday(startdatetime!!)) {
                            if (ourCalendarStart.timeInMillis >= startdatetime!!) {
                                setTimeStart(ourCalendarStart)
                            } else {
                                Log.v(
                                    "TIME",
                                    "CAL:" + ourCalendarStart.timeInMillis + "  Startdatetime" + startdatetime
                                )
                                Constants.AlertDialogMessage(
                                    activity, "لا يمكن اختيار الوقت الماضي"
                                )
                                binding.startTime.setText("")
                            }
                        } else {
                            // For any other start day every time is accepted without a comparison.
                            setTimeStart(ourCalendarStart)
                        }
                    }, ourCalendarStart[Calendar.HOUR_OF_DAY],
                    ourCalendarStart[Calendar.MINUTE], false
                )
                tpdStart.show()
            }
        }


        // setFields runs here and again on every onResume.
        setFields()

        _binding?.approvalBtn?.setOnClickListener {
            getApproval()
        }

        _binding?.rejectbtn?.setOnClickListener {
            openRejectedDialog()
        }

    }

    private fun getApproval(){
        _binding?.progressBr?.visibility = View.VISIBLE

        Log.v("tagSSAAA",""+encryptedSharedPreferences?.getString("user_is_supervisor","false"))

        // The !! throws when the preferences object is null; a missing key gives false.
        val isEmplotyee = encryptedSharedPreferences?.getBoolean("isTraining",false)!!
        val whichApi = if(isEmplotyee){
            "approveTrainingRequestByTrainingEmployee"
        }else{
            "approveTrainingRequest"
        }
        Log.v("whichApi","before  "+whichApi)

        // The user name is encoded with Uri.encode, while trainingId is appended as is.
        val approveUrl = "https://service.example/api/service.asmx/"+whichApi+"?USERNAME="+Uri.encode(encryptedSharedPreferences?.getString("user_name",""))+"&_trainingId="+trainingId
        // Any space left in the URL, which can only come from trainingId, becomes %20.
        val finalUrl = approveUrl.replace(" ","%20")
        Log.v("whichApi",finalUrl)

        val getDataStoredSecurityPassword = StringRequest(
            Request.Method.GET, finalUrl, { response ->
                _binding?.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    val xmlToJson = XmlToJsonConverter()
                    // The reply XML is converted to JSON, CRLF line ends are normalised, and the
                    // text stored under the empty key of the "string" object is the service
                    // result.
                    val toJson = response?.let { xmlToJson.convert(it) }!!
                    val cleanText: String = toJson.replace("\r\n", "\n")
                    val getJSONObject = JSONObject(cleanText)
                    val parentObject = getJSONObject.getJSONObject("string")
                    val result = parentObject.getString("")
                    Log.v("JSON", "" + result)
                    // A result containing "R" is shown as a message with every R removed, so
                    // "RFailed" is displayed as "Failed"; any other result counts as success.
                    if (result.contains("R"))
                        Constants.AlertDialogMessage(
                            activity, result.replace("R", "").toString()
                        )
                    else {
                        // The URL text reflects the same choice as isEmplotyee, so the flag is
                        // cleared only after a successful employee-variant call.
                        if(approveUrl.contains("ByTrainingEmployee")) {
                            try {
                                encryptedSharedPreferences!!.edit().remove("isTraining").apply()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        Constants.AlertDialogMessageWithAction(requireActivity(), result)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A reply that cannot be parsed produces the generic retry message.
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                }

            }, {
                // A network error only hides the progress bar; no message is shown.
                _binding?.progressBr?.visibility = View.GONE
            })
        MySingleton.getInstance(activity)
            .addToRequestQueue(getDataStoredSecurityPassword)
    }

    /**
     * The OK button dismisses the dialog and sends the trimmed reason to getReject; an empty
     * reason is still sent, as an empty _remarks value.
     */
    private fun openRejectedDialog() {
        val dialog = context?.let {
            Dialog(
                it,
                R.style.NewDialog
            )
        }
        dialog?.setContentView(R.layout.dialogalertfor_reject)
        dialog?.setCancelable(true)
        val reasontext: EditText? = dialog?.findViewById(R.id.messagesa)
        // if button is clicked, close the custom dialog
        dialog?.findViewById<TextView>(R.id.okbutton)?.setOnClickListener {

            dialog.dismiss()


            val reasonSp = reasontext?.text
            getReject(reasonSp?.trim().toString())
        }

        // The !! throws when the fragment has no context, since no dialog is created then.
        if(!dialog!!.isShowing())
            dialog.show();
    }

    private fun getReject(remarks: String){
        _binding?.progressBr?.visibility = View.VISIBLE
        // The form is hidden while the rejection is pending and shown again in both callbacks.
        _binding?.contentBody?.visibility = View.INVISIBLE
        Log.v("tagSSAAA",""+encryptedSharedPreferences?.getString("user_is_supervisor","false"))


        val isEmplotyee = encryptedSharedPreferences?.getBoolean("isTraining",false)!!
        val whichApi = if(isEmplotyee){
            "rejectTrainingRequestByTrainingEmployee"
        }else{
            "rejectTrainingRequest"
        }
        Log.v("whichApi","before  "+whichApi)

        // Remarks go through URLEncoder, which turns spaces into '+', so the later space
        // replacement affects only trainingId.
        val rejectUrl = "https://service.example/api/service.asmx/"+whichApi+"?USERNAME="+Uri.encode(encryptedSharedPreferences?.getString("user_name",""))+"&_trainingId="+trainingId+"&_remarks="+URLEncoder.encode(remarks, "UTF-8")
        val finalUrl = rejectUrl.replace(" ","%20")
        Log.v("whichApi",finalUrl)

        val getDataStoredSecurityPassword = StringRequest(
            Request.Method.GET, finalUrl, { response ->

                Log.v("XML", "" + response)
                try {
                    val xmlToJson = XmlToJsonConverter()
                    _binding?.progressBr?.visibility = View.GONE
                    // Visibility is restored before parsing, so a parse failure still leaves the
                    // form visible.
                    _binding?.contentBody?.visibility = View.VISIBLE
                    val toJson = response?.let { xmlToJson.convert(it) }!!
                    val cleanText: String = toJson.replace("\r\n", "\n")
                    val getJSONObject = JSONObject(cleanText)
                    val parentObject = getJSONObject.getJSONObject("string")
                    val result = parentObject.getString("")
                    Log.v("JSON", "" + result)
                    if (result.contains("R"))
                        Constants.AlertDialogMessage(
                            activity, result.replace("R", "")
                        )
                    else{
                        if(rejectUrl.contains("ByTrainingEmployee")) {
                            try {
                                encryptedSharedPreferences!!.edit().remove("isTraining").apply()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        Constants.AlertDialogMessageWithAction(requireActivity(), result)
                    }

                } catch (e: Exception) {
                    // Unlike approval, a reply that cannot be parsed here shows no message.
                    e.printStackTrace()
                }

            }, {
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
            })
        MySingleton.getInstance(activity)
            .addToRequestQueue(getDataStoredSecurityPassword)
    }



    private fun setFields() {
        val listofLeave = MyApplication.choosenCourse
      // With no chosen course the fields keep their current text and trainingId is left unchanged.
      listofLeave?.let{
          _binding?.name?.setText(it.arabicEmployeeName.toString())
          _binding?.desination?.setText(it.designationName.toString())
          _binding?.courseName?.setText(it.courseName.toString())
          _binding?.courseNumber?.setText(it.courseNumber.toString())
          _binding?.organisers?.setText(it.courseOrganizer.toString())
          _binding?.startDate?.setText(it.startDate.toString())
          _binding?.endDate?.setText(it.endDate.toString())
          _binding?.startTime?.setText(it.startTime.toString())
          _binding?.endTime?.setText(it.endTime.toString())
          _binding?.programGoals?.setText(it.courseGoal.toString())
        val ids = it.id
        // A list id uses its second element, so an id of [a, 123] gives trainingId "123"; any
        // other value is converted with toString.
        if(ids is ArrayList<*>){
            trainingId = ids[1].toString()
        }else{
            trainingId = ids.toString()
        }
      }
    }

    private fun showDatePickerDialogEndDate(v: View) {
        // The end date picker opens only when "startDateINT" is above zero; a missing key reads as
        // 0, so a start date has to be stored first.
        if(encryptedSharedPreferences?.getLong("startDateINT",0)!! > 0) {
            val newFragment = activity?.let {
                EndDatePickerFragment(
                    it,
                    encryptedSharedPreferences
                )
            }
            activity?.supportFragmentManager?.let { newFragment?.show(it, "datePicker") }
        }
    }

    private fun setTimeStart(ourCalendarStart: Calendar) {
        // Both views are written through binding, so this must only run while the view exists.
        binding.endTime.setText("")
        binding.startTime.setText(
            SimpleDateFormat("hh:mm aa").format(
                ourCalendarStart.time
            )
        )
        // Each accepted start time replaces the end time click handler below, so the end time is
        // always checked against the latest start.
        startSelectedTimeCal = ourCalendarStart.getTimeInMillis()
        activity?.let { setAppLocale("ar", it) }
        startSelectedTimeCal?.let { selectedStart ->
            _binding?.endTimeLayout?.setOnClickListener {
                activity?.let { it1 -> setAppLocale("en", it1) }
                val ourCalendarEnd = Calendar.getInstance()
                val tpdEnd = TimePickerDialog(
                    ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    OnTimeSetListener { view, hourOfDay, minute ->
                        ourCalendarEnd[Calendar.HOUR_OF_DAY] = hourOfDay
                        ourCalendarEnd[Calendar.MINUTE] = minute
                        // The end must be at least 300000 ms after the start: with a start of
                        // 10:00, an end of 10:04 is refused and 10:05 accepted. Seconds are taken
                        // from the current clock and not reset, so the bound holds only to within
                        // a minute.
                        if (ourCalendarEnd.timeInMillis >= selectedStart + 5 * 60 * 1000) {
                            binding.endTime.setText(
                                SimpleDateFormat("hh:mm aa").format(
                                    ourCalendarEnd.time
                                )
                            )
                            // The Arabic locale is restored only on an accepted end time; a
                            // refused pick leaves English in place.
                            activity?.let { it1 -> setAppLocale("ar", it1) }
                        } else {
                            Constants.AlertDialogMessage(
                                activity,
                                "يجب أن يكون الوقت أكبر من وقت البدء"
                            )
                            binding.endTime.setText("")
                        }
                    }, ourCalendarEnd[Calendar.HOUR_OF_DAY],
                    ourCalendarEnd[Calendar.MINUTE], false
                )
                tpdEnd.show()
            }
        }
    }

    private fun showDatePickerDialogStartDate(v: View) {
        // A new start date invalidates any end date already shown.
        binding.endDate.setText("")
        val newFragment = activity?.let { StartDatePickerFragment(it, encryptedSharedPreferences) }
       activity?.supportFragmentManager?.let { newFragment?.show(it, "datePicker") }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only while resumed, and setFields then rewrites every field from the
        // chosen course, replacing any date or time that came from preferences.
        encryptedSharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        setFields()
    }

    override fun onPause() {
        encryptedSharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }
    /**
     * startdatetime and enddatetime are refreshed for any key, while a view's text changes only
     * when its own key changed; a missing value shows as empty.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : $key")

        startdatetime = encryptedSharedPreferences?.getLong("startDateINT", Calendar.getInstance().timeInMillis)
        if (key == "endDate") binding.endDate.text = encryptedSharedPreferences?.getString("endDate", "") ?: ""

        enddatetime = encryptedSharedPreferences?.getLong("endTimeCal", Calendar.getInstance().timeInMillis)
        if (key == "startDate") binding.startDate.text = encryptedSharedPreferences?.getString("startDate", "") ?: ""

        startdatetime = encryptedSharedPreferences?.getLong("startDateINT", Calendar.getInstance().timeInMillis)


        if (key == "startTime") binding.startTime.text = encryptedSharedPreferences?.getString("startTime", "") ?: ""
        if (key == "endTime") binding.endTime.text = encryptedSharedPreferences?.getString("endTime", "") ?: ""
    }

    /**
     * The millis string is parsed with toLong, so non-numeric input throws NumberFormatException;
     * the date is formatted in the device's time zone using the given pattern.
     */
    fun convertDate(dateInMilliseconds: String, dateFormat: String?): String {
        return DateFormat.format(dateFormat, dateInMilliseconds.toLong()).toString()
    }

}
