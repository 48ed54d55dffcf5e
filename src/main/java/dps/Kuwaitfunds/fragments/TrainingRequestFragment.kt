/*
 * Collects a training-course request from a form and sends it to a web service as a GET request.
 * The date pickers write their choices to encrypted shared preferences. While the fragment is
 * resumed, it listens for preference changes and copies the stored dates and times back into the
 * form. Choosing a start time saves it, clears any end time and installs the end-time handler,
 * which checks the end against that start. Submitting needs all eight fields filled; on success
 * the form and the stored selection keys are cleared.
 */
package dps.Kuwaitfunds.fragments

import android.app.TimePickerDialog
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
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentTrainingRequestBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.setAppLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Listens to preference changes so that values written by the pickers and time handlers reach the
 * text views; it is registered only between onResume and onPause.
 */
class TrainingRequestFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Throws if read before onCreateView assigns _binding; nothing in this class sets _binding
     * back to null.
     */
    val binding: FragmentTrainingRequestBinding get() = _binding!!
    private var _binding: FragmentTrainingRequestBinding? = null
    /**
     * Millis of the last accepted start time; setTimeStart captures it into the end-time handler
     * it installs.
     */
    private var startSelectedTimeCal :Long?=null
    private var endSelectedTimeCal :Long?=null
    /**
     * Start date millis from "startDateINT", or the current time when the key is absent; reread by
     * the start-time handler and on every preference change.
     */
    var Startdatetime:Long?=null
    var enddatetime:Long?=null

//SHARED PREFERENCES BASIC
    private val encryptedSharedPreferences = getEncryptedPrefs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrainingRequestBinding.inflate(inflater, container, false)

        // clear any selection left from a previous request
        encryptedSharedPreferences?.edit()?.remove("startDate")?.apply()
        // These removals run before onResume registers the listener, so they cause no form
        // refresh.
        encryptedSharedPreferences?.edit()?.remove("startDateINT")?.apply()
        encryptedSharedPreferences?.edit()?.remove("startTimeCal")?.apply()
        encryptedSharedPreferences?.edit()?.remove("endDate")?.apply()
        encryptedSharedPreferences?.edit()?.remove("endTime")?.apply()
        encryptedSharedPreferences?.edit()?.remove("startTime")?.apply()

        // Needs _binding set, since init reads the binding getter.
        init()
        return binding.root

    }
    fun init(){

        binding.Name.text=encryptedSharedPreferences?.getString("user_name_ar", "")
        binding.destination.text=encryptedSharedPreferences?.getString("user_designation", "")
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        // Blanking the end date drops an end date that was picked against an earlier start date.
        _binding?.startDateLayout?.setOnClickListener {
            showDatePickerDialogStartDate(it)
            _binding?.endDate!!.text=""
        }
        // Opens nothing until a start date has been stored (showDatePickerDialogEndDate checks for
        // a positive "startDateINT").
        _binding?.endDateLayout?.setOnClickListener {
            showDatePickerDialogEndDate(it)

        }

        _binding?.startTimeLayout?.setOnClickListener {

            // The picker runs with the English locale; setTimeStart switches back to Arabic.
            activity?.let { setAppLocale("en", it) }
            binding.endTime.setText("")
            val c = Calendar.getInstance()
            TimePickerDialog(
                    ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                        val sdfday = SimpleDateFormat("dd", Locale.ENGLISH)
                        val sdfyear = SimpleDateFormat("yyyy", Locale.ENGLISH)
                        val sdfmonth = SimpleDateFormat("MM", Locale.ENGLISH)
                        // The day comes from "startTimeCal", or from epoch 0 if that key is
                        // missing. Year, month and day are formatted to text and parsed back. For
                        // example, a month of "03" becomes 3 - 1 = 2, because Calendar.MONTH
                        // counts from zero.
                        var cal = Calendar.getInstance()
                        encryptedSharedPreferences?.let { cal.timeInMillis = it.getLong("startTimeCal", 0L) }
                        c.set(Calendar.YEAR, sdfyear.format(cal.time).toInt())
                        c.set(Calendar.DAY_OF_MONTH,sdfday.format(cal.time).toInt())
                        c.set(Calendar.MONTH, sdfmonth.format(cal.time).toInt() - 1)
                        // Seconds and milliseconds stay those of the moment the row was tapped.
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        c.set(Calendar.MINUTE, minute)
                        Startdatetime = encryptedSharedPreferences?.getLong("startDateINT", Calendar.getInstance().timeInMillis)
                        if (Startdatetime == null) return@OnTimeSetListener


                        // A start time on today's date must not be before Startdatetime. With
                        // "startDateINT" absent, that means not before now, so a time an hour ago
                        // is rejected. Any other day accepts every time.
                        if(DateUtils.isToday(Startdatetime!!)){
                            if(c.timeInMillis>=Startdatetime!!) {
                                setTimeStart(c)
                            }else{
                                Log.v("TIME","CAL:"+c.timeInMillis+"  Startdatetime"+Startdatetime)
                                Constants.AlertDialogMessage(activity, "لا يمكن اختيار الوقت الماضي")
                                binding.startTime.text=""
                                encryptedSharedPreferences?.edit()?.remove("startTime")?.apply()
                            }
                        } else {
                            setTimeStart(c)
                        }

                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false
            ).show()
        }

        // Each field counts as empty when its text or binding is null, because of the "?: 0"
        // fallback.
        _binding?.btnLogin?.setOnClickListener {
            if ((_binding?.courseName?.text?.length ?: 0) > 0 && (_binding?.courseNumber?.text?.length
                            ?: 0) > 0 && (_binding?.organisers?.text?.length ?: 0) > 0 && (_binding?.startDate?.text?.length
                            ?: 0) > 0 && (_binding?.endDate?.text?.length ?: 0) > 0 && (_binding?.startTime?.text?.length
                            ?: 0) > 0 && (_binding?.endTime?.text?.length ?: 0) > 0 && (_binding?.programGoals?.text?.length ?: 0) > 0) {
                sendTrainingRequest()
            } else {
                Constants.AlertDialogMessage(activity, "الرجاء ادخال جميع الحقول")
            }
        }
    }

    fun showDatePickerDialogEndDate(v: View) {
        // Throws when the preferences object is null, unlike every other use here.
        val calStartDate=encryptedSharedPreferences!!.getLong("startDateINT", 0L)
        if(calStartDate>0L) {
            activity?.let { EndDatePickerFragment(it, encryptedSharedPreferences).show(it.supportFragmentManager, "datePicker") }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Leaves the app in Arabic, whichever locale a picker last set.
        activity?.let { setAppLocale("ar", it) }
    }
    fun setTimeStart(c : Calendar){
        binding.endTime.setText("")
        // Uses the default locale, which the English switch before the picker affects.
        binding.startTime.text=SimpleDateFormat("hh:mm aa").format(c.time)
        // Kept in prefs, from which every prefs change refills the time texts; the old end time goes.
        encryptedSharedPreferences?.edit()?.putString("startTime", binding.startTime.text.toString())?.remove("endTime")?.apply()
        startSelectedTimeCal =c.timeInMillis
        activity?.let { setAppLocale("ar", it) }
        if (startSelectedTimeCal !=null) {
            // Captured by the handler below, so each new start time replaces the end-time click
            // listener with one bound to that start. The end-time row gets no handler here until a
            // start time is accepted.
            var posStart = startSelectedTimeCal ?: return
            _binding?.endTimeLayout?.setOnClickListener {

                activity?.let { setAppLocale("en", it) }

                val cend = Calendar.getInstance()
                TimePickerDialog(
                        ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                            val sdfday = SimpleDateFormat("dd", Locale.ENGLISH)
                            val sdfyear = SimpleDateFormat("yyyy", Locale.ENGLISH)
                            val sdfmonth = SimpleDateFormat("MM", Locale.ENGLISH)
                            var cal = Calendar.getInstance()
                            // The end time's day comes from "endTimeCal", not from the start
                            // time's day.
                            encryptedSharedPreferences?.let { cal.timeInMillis = it.getLong("endTimeCal", 0L) }
                            cend.set(Calendar.YEAR, sdfyear.format(cal.time).toInt())
                            cend.set(Calendar.DAY_OF_MONTH,sdfday.format(cal.time).toInt())
                            cend.set(Calendar.MONTH, sdfmonth.format(cal.time).toInt() - 1)
                            cend.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            cend.set(Calendar.MINUTE, minute)
                            // end time must be at least five minutes after the start time
                            if(cend.timeInMillis>=posStart+(5*60*1000)) {
                            binding.endTime.text = SimpleDateFormat("hh:mm aa").format(cend.time)
                            encryptedSharedPreferences?.edit()?.putString("endTime", binding.endTime.text.toString())?.apply()
                            activity?.let { setAppLocale("ar", it) }
                            }else{
                                Constants.AlertDialogMessage(activity, "يجب أن يكون الوقت أكبر من وقت البدء")
                                binding.endTime.setText("")
                                encryptedSharedPreferences?.edit()?.remove("endTime")?.apply()

                            }
                        }, cend.get(Calendar.HOUR_OF_DAY), cend.get(Calendar.MINUTE), false
                ).show()

            }
        }
    }

    fun showDatePickerDialogStartDate(v: View) {
        // Set to true here; nothing in this class sets it back to false.
        fromTrainingReq=true
        activity?.let { StartDatePickerFragment(it, encryptedSharedPreferences).show(it.supportFragmentManager, "datePicker") }
    }

    override fun onStart() {
        super.onStart()

    }
    fun sendTrainingRequest() {
_binding?.progressBr?.visibility=View.VISIBLE
        // Every form value goes through Uri.encode. The login name comes from "user_name" in
        // preferences.
        var url = "https://app-server.example/service/service.asmx/createEmployeeTrainingRequest?_loginName=" + Uri.encode(encryptedSharedPreferences?.getString("user_name", "")) + "&_courseName=" +
                Uri.encode(_binding?.courseName?.text?.toString()) + "&_courseNumber=" + Uri.encode(_binding?.courseNumber?.text?.toString()) + "&_courseOrganizer=" + Uri.encode(_binding?.organisers?.text?.toString()) + "&_startDate=" +
                Uri.encode(_binding?.startDate?.text?.toString()) + "&_endDate=" + Uri.encode(_binding?.endDate?.text?.toString()) + "&_startTime=" + Uri.encode(_binding?.startTime?.text?.toString()) + "&_endTime=" + Uri.encode(_binding?.endTime?.text?.toString())+ "&_courseGoal=" +
                Uri.encode(_binding?.programGoals?.text?.toString())
        url=url.replace(" ","%20")
        val stringRequest = StringRequest(Request.Method.GET, url,
                Response.Listener<String> { response ->
                    _binding?.progressBr?.visibility=View.GONE
                    Log.v("XML", "" + response)
                    try {
                        var converter = XmlToJsonConverter()
                        var json = converter.convert(response)!!
                        json = json.replace("\r\n", "\n")
                        // The XML root becomes the "string" object, and the message is the value
                        // under the empty key.
                        var jO = JSONObject(json)
                        jO = jO.getJSONObject("string")
                        var message = jO.getString("")
                        Log.v("JSON", "" + message)
                        // Any uppercase R sends the message to a plain alert; either way every R
                        // is removed before display. Only the branch without an R clears the form.
                        if (message.contains("R")) {
                            Constants.AlertDialogMessage(activity, message.replace("R", ""))
                        } else {
                            Constants.AlertDialogMessageWithAction(
                                requireActivity(),
                                message.replace("R", "")
                            )
                            _binding?.courseNumber?.text?.clear()
                            _binding?.courseName?.text?.clear()
                            _binding?.organisers?.text?.clear()
                            _binding?.startDate?.text = ""
                            _binding?.endDate?.text = ""
                            _binding?.startTime?.text = ""
                            _binding?.endTime?.text = ""
                            _binding?.programGoals?.setText("")
                            // While resumed, this fires the listener, which then reloads the
                            // now-empty stored dates and times into the form.
                            encryptedSharedPreferences?.edit()?.remove("startDate")?.remove("startDateINT")
                                ?.remove("startTimeCal")?.remove("endDate")?.remove("endTime")
                                ?.remove("startTime")?.apply()
                        }
                    } catch (e: java.lang.Exception) {
                        // Failures are only logged; the user sees no alert.
                        Log.e("JSON exception", e.message ?: e.toString())
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    _binding?.progressBr?.visibility=View.GONE
                    // Network errors only hide the spinner and log; nothing is shown to the user.
                    Log.v("tafs","error "+error?.networkResponse)
                })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }
    override fun onResume() {
        super.onResume()
        // Picks up values the picker fragments wrote while this fragment was not listening, but
        // only on later changes.
        encryptedSharedPreferences?.registerOnSharedPreferenceChangeListener(this)

        //END DATE
        if(StartDatePickerFragment.dateSelected) {
            binding.endDate.text = ""
        }

        activity?.let { setAppLocale("ar", it) }

    }
    override fun onPause() {
        // Unregistered before super.onPause, so no refresh reaches the views after pausing.
        encryptedSharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }
    /**
     * Any key change reloads every field. The time texts are blanked, then refilled from
     * "startTime" and "endTime" (written when a time is chosen), and stay empty when those keys
     * are absent.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : " + key)

            Startdatetime=encryptedSharedPreferences?.getLong("startDateINT", Calendar.getInstance().timeInMillis)
            binding.endDate.text = encryptedSharedPreferences?.getString("endDate", "").toString()
            // Falls back to the current time when "endTimeCal" is absent.
            enddatetime=encryptedSharedPreferences?.getLong("endTimeCal", Calendar.getInstance().timeInMillis)
            binding.startDate.text = encryptedSharedPreferences?.getString("startDate", "").toString()
        binding.startTime.text = ""
        binding.endTime.text = ""
            Startdatetime=encryptedSharedPreferences?.getLong("startDateINT", Calendar.getInstance().timeInMillis)

            binding.startTime.text = encryptedSharedPreferences?.getString("startTime", "") ?: ""
            binding.endTime.text = encryptedSharedPreferences?.getString("endTime", "") ?: ""

    }
    companion object{
        /**
         * Shared across all instances because it lives in the companion object.
         */
        var fromTrainingReq:Boolean=false
    }
    /**
     * Parses the string as epoch millis, so a non-numeric value throws NumberFormatException; the
     * pattern is applied by android.text.format.DateFormat.
     */
    fun convertDate(dateInMilliseconds: String, dateFormat: String?): String? {
        return DateFormat.format(dateFormat, dateInMilliseconds.toLong()).toString()
    }


}
