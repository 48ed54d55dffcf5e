/*
 * Shows a month calendar of leave entries for one management employee, loaded from a web service
 * that returns XML. When the view is created, it fetches the user's management list, makes the
 * first entry the selected employee and loads the current month. Scrolling months, resuming, and
 * writes to the stored employeeId reload the calendar. The selected employee, its name and the
 * shown month pass through shared preference keys, which are cleared when the view or the fragment
 * is destroyed. Both requests convert XML to JSON for Gson and retry with a second shape when the
 * service returns one record instead of a list.
 */
package dps.Kuwaitfunds.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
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
import com.google.gson.Gson
import dps.Kuwaitfunds.CompactCalendarView
import dps.Kuwaitfunds.activities.AllManagementActivity
import dps.Kuwaitfunds.activities.HostNameActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentDirectorLeavesBinding
import dps.Kuwaitfunds.domain.Event
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.UserModel
import unnamed.UserModel3

class DirectorLeavesFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Preferences are the channel for state shared with other screens: employeeId, employeeName,
     * the shown month under dateData.first and dateData.second, plus visitorDate, empID and
     * certificate_list.
     */
    val sharedPreferences = getEncryptedPrefs()

    private var _binding: FragmentDirectorLeavesBinding? = null
    /**
     * Sent as _empId on every calendar request. getHosts sets it, and onStart, onResume and the
     * preference listener reread it from employeeId. It can still be empty when the first calendar
     * request goes out.
     */
    private var selectedEmployeeID: String = ""
    /**
     * Counts calendar requests so that only the newest response is drawn. See getCalendarData.
     */
    private var calendarRequestNo = 0


    /**
     * Non-null view of _binding that throws once onDestroyView has cleared it. Only onCreateView
     * uses it. All other code uses _binding?., so network callbacks that arrive after the view is
     * gone do nothing.
     */
    val binding: FragmentDirectorLeavesBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentDirectorLeavesBinding.inflate(inflater, container, false)
        // Must run after inflate, because init and the calls it starts reach the views through
        // _binding.
        init()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }
    fun init() {
        // Starts the management lookup. Its response sets the selected employee later, so the
        // current-month load below goes out first with whatever id is held at that moment.
        getHosts()
        val locale: Locale = Locale.ENGLISH
        // Date formatting uses English, while the device time zone decides which day an instant
        // falls on.
        _binding?.compactcalendarview?.setLocale( TimeZone.getDefault(), locale)
        _binding?.base?.setOnClickListener {
            hide()
        }
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        val date1 = Date()
        // The extension below formats the label, for example "Mar" plus the four-digit year.
        _binding?.monthDateLabel?.text=date1.toString("MMM yyyy", Locale.ENGLISH)

        // getMonthDay gives a 1-based month and a year as strings, for example ("3", year) for any
        // day in March.
        var dateData = getMonthDay(date1)
        getCalendarData(dateData.first,dateData.second)

        _binding?.compactcalendarview?.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // Only days that already hold at least one event open the detail screen. The
                // clicked day is stored as a zero-padded dd/MM/yyyy string together with the
                // current employee id.
                if(_binding?.compactcalendarview?.getEvents(dateClicked)!!.isNotEmpty()){
                    val date=getDateString(dateClicked)
                    sharedPreferences?.edit()?.putString("visitorDate",date)?.apply()
                    sharedPreferences?.edit()?.putString("empID",selectedEmployeeID)?.apply()
                    (context as MainActivity).addFragmentWithState(DetailDirectorLeaveFragment(), "visitor Details")

                }
            }
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                Log.v("TAG", "Month was scrolled to: " + firstDayOfNewMonth)
                var dateData = getMonthDay(firstDayOfNewMonth)
                // The shown month is saved so that onResume and the employeeId listener reload
                // this month rather than the current one.
                sharedPreferences?.edit()?.putString("dateData.first", dateData.first)?.apply()
                sharedPreferences?.edit()?.putString("dateData.second",dateData.second)?.apply()

                getCalendarData(dateData.first,dateData.second)
                _binding?.monthDateLabel?.text=firstDayOfNewMonth.toString("MMM yyyy", Locale.ENGLISH)

            }
        })
        // Buttons to move calendar back and forward by one month
        _binding?.showPreviousBtn?.setOnClickListener {
            _binding?.compactcalendarview?.scrollLeft()
        }
        _binding?.showNextBtn?.setOnClickListener {
            _binding?.compactcalendarview?.scrollRight()
        }

    }
    /**
     * Creates a new SimpleDateFormat on each call and formats the receiver with the given pattern
     * and locale.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing these keys means the next view starts with the current month and with the
        // employee chosen by a fresh lookup, not with values left from before. onDestroy clears
        // the same keys again.
        sharedPreferences?.edit()?.putString("employeeId","")?.apply()
        sharedPreferences?.edit()?.putString("employeeName","")?.apply()
        sharedPreferences?.edit()?.putString("dateData.first","")?.apply()
        sharedPreferences?.edit()?.putString("dateData.second","")?.apply()

    }


    override fun onStart() {
        super.onStart()
        // Reads the stored id before onResume, so the first calendar reload on resume uses it.
        selectedEmployeeID = "${sharedPreferences?.getString("employeeId","")}"

    }
    /**
     * Active only between onResume and onPause. A write to employeeId, including the one getHosts
     * makes when its response arrives, refreshes the name and reloads the saved month, or the
     * current month if none is saved.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if(key.equals("employeeId")){

            _binding?.nameCertificate?.text=sharedPreferences?.getString("employeeName", "")
            selectedEmployeeID = "${sharedPreferences?.getString("employeeId","")}"
            var date1:Date
            var month1 = sharedPreferences?.getString("dateData.first", "")
            var year1 =  sharedPreferences?.getString("dateData.second", "")

            if(month1!!.length>0&&year1!!.length>0) {

                val sdf = SimpleDateFormat("dd-MM-yyyy")
                // For month "3" the string becomes "1-3-" plus the year, which parses to the first
                // day of that month. This is needed only for the label.
                date1 = sdf.parse("1"+"-"+month1+"-"+year1)
                val sdf1 = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                _binding?.monthDateLabel?.text=sdf1.format(date1)
                getCalendarData(month1, year1)
            }else{
                var date2 = Date()
                var dateData=getMonthDay(date2)
                _binding?.monthDateLabel?.text=date2.toString("MMM yyyy", Locale.ENGLISH)

                getCalendarData(dateData.first,dateData.second)


            }
        }
    }

    /**
     * Shows the spinner, hides the content and clears events until the management list arrives.
     */
    fun getHosts() {

        _binding?.progressBr?.visibility = View.VISIBLE;
        _binding?.contentBody?.visibility = View.GONE;
        _binding?.compactcalendarview?.removeAllEvents()
        sharedPreferences?.getString("visitorDate","")

        var URL_EXTERNAL = "https://service-host.example/app/service.asmx/getAllManagement?USERNAME="+ Uri.encode(sharedPreferences?.getString("user_name",""))
        // The user name is percent-encoded before it goes into the URL.
        URL_EXTERNAL = URL_EXTERNAL.replace(" ", "%20")
        Log.v("URL",""+URL_EXTERNAL)
        // On success the first record becomes the selected employee. Its name and id are stored,
        // and writing employeeId notifies the listener if the fragment is resumed.
        var stringRequest = StringRequest(Request.Method.GET,
            URL_EXTERNAL,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE;
                _binding?.contentBody?.visibility = View.VISIBLE;
                try {
                    val converter = XmlToJsonConverter(false, false, false)

                    val json = response?.let { converter.convert(it) }
                    // Converts CRLF line endings to LF so that later text handling sees a single
                    // newline style.
                    var fixed_json = json!!.replace("\r\n","\n")
                    Log.v("JSON",""+fixed_json)

                    // The first attempt expects resultTableList to be an array. If the converter
                    // produced a single object instead, Gson throws and the catch block retries
                    // with UserModel3.
                    var empServise = Gson().fromJson(fixed_json, UserModel::class.java)
                    var empList = empServise.dataTable.diffgram?.documentElement?.resultTableList


                    // The whole list is stored as JSON under certificate_list, which keeps it
                    // available beyond this response.
                    sharedPreferences?.edit()?.putString("certificate_list",Gson().toJson(empList).toString())?.apply()

                    // Calling first() on an empty list throws, which also sends control to the
                    // catch path.
                    var employeeName:String = "" + (empList?.first()?.employeeName ?: "")
                    var employeeID:String = "" + (empList?.first()?.employeeId ?: "")

                    _binding?.nameCertificate?.text=employeeName
                    sharedPreferences?.edit()?.putString("employeeName",employeeName)?.apply()
                    selectedEmployeeID = employeeID
                    sharedPreferences?.edit()?.putString("employeeId",employeeID)?.apply()

                    _binding?.naviMenu?.setOnClickListener {
                        // Only the class of this instance is used for the Intent.
                        startActivity(Intent(activity, AllManagementActivity(sharedPreferences).javaClass))
                    }

                } catch (e: Exception) {
                    // Second attempt: the same response is parsed as a single RESULT_TABLE record.
                    // If that also fails, the name and id stay unchanged.
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                    try {
                    val converter = XmlToJsonConverter(false, false, false)

                    val json = response?.let { converter.convert(it) }
                    var fixed_json = json!!.replace("\r\n","\n")
                    // UserModel3 holds a single result. It is wrapped in a one-element list so
                    // certificate_list keeps the same list shape. The menu opens HostNameActivity
                    // instead.
                    var empServise_ = Gson().fromJson(fixed_json, UserModel3::class.java)
                    // The list holds one element even if resultTable is null. In that case the
                    // name and id below become empty strings.
                    var empList = listOf(empServise_.dataTable.diffgram?.documentElement?.resultTable)
                    sharedPreferences?.edit()?.putString("certificate_list",Gson().toJson(empList).toString())?.apply()

                    var employeeName:String = "" + (empList.first()?.employeeName ?: "")
                    var employeeID:String = "" + (empList.first()?.employeeId ?: "")

                    _binding?.nameCertificate?.text=employeeName
                    sharedPreferences?.edit()?.putString("employeeName",employeeName)?.apply()
                    selectedEmployeeID = employeeID
                    sharedPreferences?.edit()?.putString("employeeId",employeeID)?.apply()

                    _binding?.naviMenu?.setOnClickListener {
                        startActivity(Intent(activity, HostNameActivity::class.java).putExtra("headerText", ""))
                    }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }

                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE;
                // On a network error only the spinner is hidden, and contentBody stays GONE.
                Log.v("tafs","error "+error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }
    /**
     * month is 1 to 12 without padding and year is four digits, as produced by getMonthDay or read
     * back from dateData.first and dateData.second.
     */
    fun getCalendarData(month:String,year:String) {
        val sdf1 = SimpleDateFormat("dd-MM-yyyy")
         sdf1.parse("1"+"-"+month+"-"+year)
        // Events from the previous month are removed before the request, so an empty or failed
        // response leaves a blank calendar.
        _binding?.compactcalendarview?.removeAllEvents()
        // Each call takes a new number. A response whose number is no longer the latest returns at
        // once, so a slow reply for an earlier month or employee cannot draw over the current one.
        val requestNo = ++calendarRequestNo

        _binding?.progressBr?.visibility = View.VISIBLE;
        sharedPreferences?.getString("visitorDate","")
        var URL_EXTERNAL = "https://service-host.example/app/service.asmx/getManagementCalenderData?USERNAME="+ Uri.encode(sharedPreferences?.getString("user_name",""))+"&_month="+month+"&_year="+year+"&_empId="+selectedEmployeeID

        URL_EXTERNAL = URL_EXTERNAL.replace(" ", "%20")
        Log.v("URL",""+URL_EXTERNAL)
        var stringRequest = StringRequest(Request.Method.GET,
            URL_EXTERNAL,
            Response.Listener { response ->
                if (requestNo != calendarRequestNo) return@Listener
                // Reached only by the newest request, so the spinner is not hidden while a later
                // request is still pending.
                _binding?.progressBr?.visibility = View.GONE;
                try {
                    val converter = XmlToJsonConverter(false, false, false)
                    val json = response?.let { converter.convert(it) }
                    var fixed_json = json!!.replace("\r\n","\n")

                    Log.v("getInsuranceProgramsDataTable",""+fixed_json)


                    var empServise = Gson().fromJson(fixed_json, UserModel::class.java)
                    var empList = empServise.dataTable.diffgram?.documentElement?.resultTableList

                    // Each record carries asDate as dd/MM/yyyy and a leaveType. Blue and Red each
                    // map to their own color, and other values add nothing.
                    empList?.forEach { dateList ->
                        val date1 = stringToDate("${dateList.asDate}")
                        // If asDate does not parse, dateNum is null, and startCal keeps the
                        // current instant.
                        var dateNum: Triple<Int, Int, Int>? = date1?.let { getDateInt(it) }
                        val startCal = Calendar.getInstance()
                        dateNum?.third?.let {
                            Log.v("tagss","$it ${dateNum?.second} ${dateNum?.first}")
                            // getDateInt returns a 1-based month, so 1 is subtracted for Calendar.
                            // set(year, month, day) leaves the hour and minute of the current time
                            // in place.
                            startCal.set(
                                it, dateNum?.second!! - 1, dateNum?.first!!,
                            )
                        }

                        if("${dateList?.leaveType}".equals("Blue",true)){
                            _binding?.compactcalendarview?.addEvent(
                                Event(
                                    Color.parseColor("#163A79"),
                                    startCal.getTimeInMillis(),false
                                )
                            )
                        }
                        if("${dateList?.leaveType}".equals("Red",true)){
                            _binding?.compactcalendarview?.addEvent(
                                Event(
                                    Color.parseColor("#CA1219"),
                                    startCal.getTimeInMillis(),false
                                )
                            )
                        }


                        // When a day ends up with more than one event, for example one Blue and
                        // one Red entry, they are replaced by a single event in the Red color with
                        // the flag set to true.
                        if(_binding?.compactcalendarview?.getEvents(startCal.getTimeInMillis())!!.size>1){
                            _binding?.compactcalendarview?.removeEvents(startCal.getTimeInMillis())
                            _binding?.compactcalendarview?.addEvent(
                                Event(
                                    Color.parseColor("#CA1219"),
                                    startCal.getTimeInMillis(),true
                                )
                            )
                        }
                    }

                } catch (e: Exception) {
                    // Retry after turning a single RESULT_TABLE object into an array
                    try {

                        val converter = XmlToJsonConverter(false, false, false)
                        val json = response?.let { converter.convert(it) }
                        // The LF normalization matters here, because the replacements below match
                        // "\n" only.
                        var fixed_json = json!!.replace("\r\n","\n")

                        Log.v("Result",fixed_json)

                        // Turns a single RESULT_TABLE object into the opening of a one-element
                        // array.
                        var arrayOpened = fixed_json.replace("\"RESULT_TABLE\" : {","\"RESULT_TABLE\" : [ {")
                        Log.v("Result1",arrayOpened)
                        // The array is closed only where the object ends with a "Red" or "Blue"
                        // value, a newline, eight spaces and a brace. Any other layout leaves it
                        // unclosed, Gson throws, and the calendar stays empty.
                        var fixed_json1 = arrayOpened.replace(": \"Red\"\n        }\n",": \"Red\"\n        } ]\n")
                                .replace(": \"Blue\"\n        }\n",": \"Blue\"\n        } ]\n")

                        Log.v("getInsuranceProgramsDataTable",""+fixed_json1)

                        var empServise = Gson().fromJson(fixed_json1, UserModel::class.java)
                        var z = empServise.dataTable.diffgram

                        var empList = z!!.documentElement!!.resultTableList

                        empList?.forEach { dateList ->
                            val date1 = stringToDate("${dateList.asDate}")

                            var dateNum: Triple<Int, Int, Int>? = date1?.let { getDateInt(it) }
                            val startCal = Calendar.getInstance()
                            dateNum?.third?.let {
                                Log.v("tagss","$it ${dateNum?.second} ${dateNum?.first}")
                                startCal.set(
                                    it, dateNum?.second!! - 1, dateNum?.first!!,
                                )
                            }

                            // This fallback reads leaveType, the same as the first pass.
                            if("${dateList?.leaveType}".equals("Blue",true)){
                                _binding?.compactcalendarview?.addEvent(
                                    Event(
                                        Color.parseColor("#163A79"),
                                        startCal.getTimeInMillis(),false
                                    )
                                )
                            }
                            if("${dateList?.leaveType}".equals("Red",true)){
                                _binding?.compactcalendarview?.addEvent(
                                    Event(
                                        Color.parseColor("#CA1219"),
                                        startCal.getTimeInMillis(),false
                                    )
                                )
                            }


                            // Same merge rule as the first pass: two or more events on one day
                            // collapse into one Red event with the flag set to true.
                            if(_binding?.compactcalendarview?.getEvents(startCal.getTimeInMillis())!!.size>1){
                                _binding?.compactcalendarview?.removeEvents(startCal.getTimeInMillis())
                                _binding?.compactcalendarview?.addEvent(
                                    Event(
                                        Color.parseColor("#CA1219"),
                                        startCal.getTimeInMillis(),true
                                    )
                                )

                            }
                        }

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }

            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE;
                Log.v("tafs","error "+error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Only the month and the year are returned.
     */
    fun getMonthDay(date: Date): Pair<String, String> {
        val calender = Calendar.getInstance()
        calender.time = date
        val year = calender[Calendar.YEAR]
        val month = calender[Calendar.MONTH]
        val day = calender[Calendar.DAY_OF_MONTH]
        return Pair((month+1).toString(), year.toString())
    }
    /**
     * Returns (day, 1-based month, year). For day 5 of month index 2 it gives Triple(5, 3, year).
     */
    fun getDateInt(date: Date): Triple<Int, Int, Int> {
        val calender = Calendar.getInstance()
        calender.time = date
        val year = calender[Calendar.YEAR]
        val month = calender[Calendar.MONTH]
        val day = calender[Calendar.DAY_OF_MONTH]
        return Triple(day,month+1, year)
    }
    /**
     * Zero-pads the day and month with English digits. Day 5 of month index 2 gives "05/03/"
     * followed by the year.
     */
    fun getDateString(date: Date): String {
        val calender = Calendar.getInstance(Locale.ENGLISH)
        calender.time = date
        val year = calender[Calendar.YEAR]
        val month = calender[Calendar.MONTH]
        val day = calender[Calendar.DAY_OF_MONTH]
        var day_s=String.format(Locale.ENGLISH,"%02d", day)
        var month_s= String.format(Locale.ENGLISH,"%02d", month+1)
        return day_s + "/" + month_s + "/" + year
    }

    override fun onResume() {
        super.onResume()
        // Listening only while resumed keeps preference writes from reloading the calendar while
        // the fragment is in the background.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        _binding?.nameCertificate?.text=sharedPreferences?.getString("employeeName", "")
        selectedEmployeeID = "${sharedPreferences?.getString("employeeId","")}"
        // With no stored employee, for example right after creation before getHosts replies,
        // nothing is loaded here. init has already requested the current month.
        if(selectedEmployeeID.isNotEmpty()){
            var date1:Date
            var month1 = sharedPreferences?.getString("dateData.first", "")
            var year1 =  sharedPreferences?.getString("dateData.second", "")

            if(month1!!.length>0&&year1!!.length>0) {

                val sdf = SimpleDateFormat("dd-MM-yyyy")
                var dateKFUND = "1"+"-"+month1+"-"+year1
                date1 = sdf.parse(dateKFUND)


                Log.d("dateMonth",dateKFUND)
                val sdf1 = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                _binding?.monthDateLabel?.text=if(date1!=null)sdf1.format(date1) else null
                getCalendarData(month1, year1)
            }else{
                var date2 = Date()
                var dateData=getMonthDay(date2)
                _binding?.monthDateLabel?.text=date2.toString("MMM yyyy", Locale.ENGLISH)

                getCalendarData(dateData.first,dateData.second)


            }

        }
    }
    override fun onPause() {
        super.onPause()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Repeats the key clearing from onDestroyView for the case where the fragment is destroyed
        // as well.
        sharedPreferences?.edit()?.putString("employeeId","")?.apply()
        sharedPreferences?.edit()?.putString("employeeName","")?.apply()
        sharedPreferences?.edit()?.putString("dateData.first","")?.apply()
        sharedPreferences?.edit()?.putString("dateData.second","")?.apply()

        activity?.let {
            // Once the fragment is destroyed, setAppLocale is called with "ar" for the hosting
            // activity.
            setAppLocale("ar", it)
        }
    }
    /**
     * Parses dd/MM/yyyy with the default locale and time zone. On a ParseException it returns null
     * instead of throwing.
     */
    fun stringToDate(dtDate: String): Date? {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            return sdf.parse(dtDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }
    fun hide(){
        // Hides the soft keyboard when a view holds focus, and does nothing otherwise.
        // requireActivity throws if the fragment is not attached.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
