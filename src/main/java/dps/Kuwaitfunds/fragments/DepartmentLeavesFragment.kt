/*
 * Shows a month calendar of department leave markers loaded from a web service, using the
 * encrypted preferences as shared state. When the view is created it asks readDepartments for the
 * user's departments, takes the first row's name and code, and loads the current month through
 * getCalendarData. Month scrolls, onResume and any write to "employeeId" while the fragment is
 * resumed reload the month kept under "dateData.first" and "dateData.second". Each XML response is
 * converted to JSON and read with Gson, trying list and single-object shapes in turn. Tapping a
 * day that has markers stores the date and code and opens a detail fragment.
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
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.CompactCalendarView
import dps.Kuwaitfunds.activities.AllDepartmentActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentDepartmentBinding
import dps.Kuwaitfunds.domain.Event
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.UserModel
import unnamed.UserModel3
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The preference listener is registered in onResume and removed in onPause, so preference writes
 * trigger reloads only while the fragment is resumed. onScrollChanged has an empty body.
 */
class DepartmentLeavesFragment : Fragment(),
    ViewTreeObserver.OnScrollChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned in onCreateView. The binding getter throws while it is null, so most code here goes
     * through _binding with safe calls instead.
     */
    private var _binding: FragmentDepartmentBinding? = null
    val binding: FragmentDepartmentBinding get() = _binding!!
    /**
     * Read once when the fragment is constructed. Every use goes through a safe call.
     */
    val sharedPreferences: SharedPreferences? = getEncryptedPrefs()

    /**
     * Department code sent as deptCode by getCalendarData and stored under "empID" on a day tap.
     * It is filled from the readDepartments response, onStart, onResume and the "employeeId"
     * change handler.
     */
    private var selectedEmployeeID = ""

    // Number of the latest getCalendarData request; responses to older ones are ignored.
    private var calendarRequestNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepartmentBinding.inflate(inflater, container, false)
        // init needs _binding, so it must run after inflation and before the root is returned.
        init()
        val root: View = binding.root
        return root
    }

    fun init() {
        // The department request is asynchronous, so the getCalendarData call below goes out first
        // with the current selectedEmployeeID, which is empty on a fresh instance. Any later call
        // bumps calendarRequestNo, and only the newest response draws markers.
        getHosts()
        // Calendar days are computed in the device time zone, with English used for the calendar's
        // text.
        _binding?.compactcalendarview?.setLocale(TimeZone.getDefault(), Locale.ENGLISH)

        _binding?.base?.setOnClickListener {
            hide()
        }

        _binding?.logoScreen?.setOnClickListener {
           startActivity(Intent(activity, MenuActivity::class.java))
        }

        //show the current month as title
        val date = Date()
        _binding?.monthDateLabel?.setText(date.toString("MMM yyyy", Locale.ENGLISH))

        // getMonthDay returns a 1-based month and the year as strings, for example month index 0
        // gives "1". These are passed straight into the request URL.
        val dateData = getMonthDay(date)

        getCalendarData(dateData.first, dateData.second)

        _binding?.compactcalendarview?.setListener(object :
            CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // These are the markers currently held for the tapped day. An empty list means
                // nothing is stored and no detail screen opens.
                val events = _binding?.compactcalendarview?.getEvents(dateClicked) as List<Event>
                if (events.isNotEmpty()) {
                    // getDateString gives zero-padded dd/MM/yyyy. The date and the current
                    // department code are saved before DetailDPTLeaveFragment is added.
                    val dateString = getDateString(dateClicked)
                    Log.v("tagSSSSS", "selectedEmployeeID is " + selectedEmployeeID)
                    sharedPreferences?.edit()?.putString("visitorDate", dateString)?.apply();
                    sharedPreferences?.edit()?.putString("empID", selectedEmployeeID)?.apply();
                    (context as MainActivity).addFragmentWithState(DetailDPTLeaveFragment(), "DDPTLF")
                }
                Log.v("TAG", "Day was clicked: $dateClicked with events $events")
            }

            // Fires when the calendar moves to another month. firstDayOfNewMonth supplies the
            // month and year that are fetched.
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                Log.v("TAG", "Month was scrolled to: $firstDayOfNewMonth")
                val dateData = getMonthDay(firstDayOfNewMonth)
                // Keeping the scrolled month lets onResume and the "employeeId" handler reload
                // this month instead of jumping back to the current one.
                sharedPreferences?.edit()?.putString("dateData.first", dateData.first)?.apply();
                sharedPreferences?.edit()?.putString("dateData.second", dateData.second)?.apply();
                getCalendarData(dateData.first, dateData.second)
                _binding?.monthDateLabel?.setText(firstDayOfNewMonth.toString("MMM yyyy", Locale.ENGLISH))
            }
        })

        //set button actions
        _binding?.showPreviousBtn?.setOnClickListener {
            // The buttons only move the calendar and fetch nothing themselves. Loading the new
            // month is left to onMonthScroll.
            _binding?.compactcalendarview?.scrollLeft()
        }
        _binding?.showNextBtn?.setOnClickListener {
            _binding?.compactcalendarview?.scrollRight()
        }
    }

    /**
     * Member extension that builds a new SimpleDateFormat on each call, so no formatter is shared
     * between calls.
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
        // Blanking these keys means that after the view is recreated, onResume finds an empty
        // "employeeId" and skips its reload. The calendar then refreshes once getHosts writes a
        // new code.
        sharedPreferences?.edit()?.putString("employeeId", "")?.apply()
        sharedPreferences?.edit()?.putString("employeeName", "")?.apply()
        sharedPreferences?.edit()?.putString("dateData.first", "")?.apply()
        sharedPreferences?.edit()?.putString("dateData.second", "")?.apply()
    }

    override fun onStart() {
        super.onStart()
        // The field is restored from the store before onResume runs. An empty stored value gives
        // an empty code.
        selectedEmployeeID = sharedPreferences?.getString("employeeId", "").toString()
    }

    override fun onScrollChanged() {

    }

    /**
     * Only the "employeeId" key causes work. getHosts writes "employeeName" before "employeeId",
     * so the name read here is already the new one.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : $key")
        if (key == "employeeId") {
            _binding?.nameCertificate?.setText(sharedPreferences?.getString("employeeName", ""))
            selectedEmployeeID =
                sharedPreferences?.getString("employeeId", "")
                    .toString();

            val month = sharedPreferences?.getString("dateData.first", "")!!
            val year = sharedPreferences?.getString("dateData.second", "")!!

            // Both parts must be non-empty. For example, month "3" builds "1-3-" plus the year.
            // That string parses with dd-MM-yyyy even though the month has one digit, and the
            // label shows "Mar" plus the year.
            if ((month.length > 0) && (year.length > 0)) {
                var str_date = "1-" + month + "-" + year

                var dateFormat = SimpleDateFormat("dd-MM-yyyy")
                var date: Date = dateFormat.parse(str_date)
                val sdf = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                _binding?.monthDateLabel?.text = sdf.format(date)
                getCalendarData(month, year)
            } else {
                //no stored month: show the current one
                val date = Date()
                _binding?.monthDateLabel?.setText(date.toString("MMM yyyy", Locale.ENGLISH))

                val dateData = getMonthDay(date)

                getCalendarData(dateData.first, dateData.second)
            }
        }
    }

    /**
     * Shows the spinner and hides the content until the response arrives. It clears markers and
     * requests the departments of the stored "user_name". The first department returned becomes
     * the selected one.
     */
    fun getHosts() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        _binding?.compactcalendarview?.removeAllEvents()
        val updateDate =
            sharedPreferences?.getString("visitorDate", "")
                .toString();
        var department_url =
            "https://service.example/app/service.asmx/readDepartments?USERNAME=" + Uri.encode(sharedPreferences?.getString(
                "user_name",
                ""
            ));

        // The user name is percent-encoded so the request URL stays valid.
        department_url = department_url.replace(" ", "%20");
        Log.v("URL", "" + department_url);
        // Volley delivers both listeners on the main thread, so they can touch the views directly.
        val stringRequest2 = StringRequest(
            Request.Method.GET,
            department_url,
            Response.Listener<String> { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                try {
                    var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    // A null response makes str!! throw. Control then goes to the catch block,
                    // which tries the single-object shape.
                    var str = response?.let { xmlToJsonConverter.convert(it) }

                    var fixedJson = str!!.replace("\r\n", "\n")
                    Log.v("JSON", "" + fixedJson)
                    val gson = Gson()
                    // First shape: the result rows arrive as a list. An empty list makes first()
                    // throw, which also moves control to the catch block.
                    val model = gson.fromJson(fixedJson, UserModel::class.java)
                    var result_table =
                        model.dataTable.diffgram?.documentElement
                            ?.resultSTableList

                    // All rows are kept under "certificate_list" as a JSON array.
                    sharedPreferences?.edit()
                        ?.putString("certificate_list", Gson().toJson(result_table).toString())
                        ?.apply();
                    var name = result_table?.first()?.arabicName.toString()
                    var id = result_table?.first()?.departmentCode.toString()

                    _binding?.nameCertificate?.setText(name)
                    sharedPreferences?.edit()?.putString("employeeName", name)?.apply();
                    selectedEmployeeID = id
                    // The field is set before the preference is written. The change listener and
                    // the next getCalendarData then use the same code.
                    sharedPreferences?.edit()?.putString("employeeId", id)?.apply();
                    // The menu opens AllDepartmentActivity. This listener is attached only after a
                    // response has parsed.
                    _binding?.naviMenu?.setOnClickListener {
                        Intent(activity, AllDepartmentActivity::class.java).also {
                            startActivity(it)
                        }
                    }
                } catch (e: Exception) {
                    // Second shape: the table is read as a single object through UserModel3.
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                    try {
                    var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    var str = response?.let { xmlToJsonConverter.convert(it) }

                    var fixedJson = str!!.replace("\r\n", "\n")
                    val gson = Gson()
                    val model = gson.fromJson(fixedJson, UserModel3::class.java)
                    var result_table =
                        model.dataTable.diffgram?.documentElement?.resultTables

                    // The single row is wrapped in listOf, so "certificate_list" holds a JSON
                    // array in both shapes.
                    sharedPreferences?.edit()
                        ?.putString("certificate_list", Gson().toJson(listOf(result_table)).toString())
                        ?.apply();
                    var name = result_table?.arabicName.toString()
                    var id = result_table?.departmentCode.toString()

                    _binding?.nameCertificate?.setText(name)
                    sharedPreferences?.edit()?.putString("employeeName", name)?.apply();
                    selectedEmployeeID = id
                    // Writing this key while the fragment is resumed fires
                    // onSharedPreferenceChanged. That handler reloads the calendar with this code.
                    sharedPreferences?.edit()?.putString("employeeId", id)?.apply();
                    _binding?.naviMenu?.setOnClickListener {
                        Intent(activity, AllDepartmentActivity::class.java).also {
                            startActivity(it)
                        }
                    }
                    } catch (e2: Exception) {
                        // If both shapes fail, the name label and the menu listener are left as
                        // they were. The spinner is already hidden.
                        e2.printStackTrace()
                    }
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                _binding?.progressBr?.visibility = View.GONE
                Log.v("tafs", "error " + error?.networkResponse.toString())
            })
        // The request goes onto the queue held by MySingleton, created with the hosting activity.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest2)

    }

    /**
     * Clears all markers and then fetches one month's entries for the selected department. month
     * is 1-based, for example "3", and is sent unpadded. The response is tried against four shapes
     * in turn, each in the catch block of the one before. The final catch is empty, so a response
     * that fits no shape leaves the calendar empty.
     */
    fun getCalendarData(month: String, year: String) {
        _binding?.compactcalendarview?.removeAllEvents()
        // The request number is captured per call. The listener below compares it with the field
        // to tell whether a newer call has started since.
        val requestNo = ++calendarRequestNo
        _binding?.progressBr?.visibility = View.VISIBLE
        val updateDate =
            sharedPreferences?.getString("visitorDate", "")
                .toString();
        var client_url =
            "https://service.example/app/service.asmx/getOperationEmpsCalenderData?USERNAME=" + Uri.encode(sharedPreferences?.getString(
                "user_name",
                ""
            )) + "&_month=" + month + "&_year=" + year + "&deptCode=" + selectedEmployeeID;

        client_url = client_url.replace(" ", "%20");
        Log.v("URL", "" + client_url)
        val stringRequest2 = StringRequest(
            Request.Method.GET,
            client_url,
            Response.Listener<String> { response ->
                if (requestNo != calendarRequestNo) return@Listener
                _binding?.progressBr?.visibility = View.GONE
                try {
                    var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    var str = response?.let { xmlToJsonConverter.convert(it) }
                    // Line breaks are normalized to "\n". The text patterns in the fourth attempt
                    // match only this form.
                    var fixedJson = str!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + fixedJson)
                    val gson = Gson()
                    val model = gson.fromJson(fixedJson, UserModel::class.java)
                    var result_table =
                        model.dataTable.diffgram?.documentElement?.resultTableList
                    // First shape: a list of rows whose colour comes from leaveType.
                    if (result_table != null) {
                        for (res in result_table) {
                            // stringToDate expects dd/MM/yyyy. If the text does not parse, dateVar
                            // is null and calendar keeps the current moment, so the marker lands
                            // on today.
                            val date = stringToDate(res.asDate.toString())
                            var dateVar = date?.let { getDateInt(it) }
                            val calendar = Calendar.getInstance()
                            // Set the date of this Calendar
                            var year = dateVar?.third
                            if (dateVar != null) {
                                if (year != null) {
                                    Log.v("tagss", "" + year + " " + dateVar.second + " " + dateVar.first)

                                    // Calendar months are zero-based. For example, "15/03/…" gives
                                    // dateVar (15, 3, year), and the call is set(year, 2, 15). The
                                    // time of day stays at the current time.
                                    calendar.set(year, dateVar.second - 1, dateVar.first)
                                }
                            }

                            // The match ignores case. A leaveType that is neither "Blue" nor "Red"
                            // adds no event, but the merge check below still runs.
                            if (res.leaveType.toString().equals("Blue", true)) {
                                var ev1 =
                                    Event(
                                        Color.parseColor("#163A79"),
                                        calendar.timeInMillis,
                                        false
                                    )
                                _binding?.compactcalendarview?.addEvent(ev1)
                            }
                            if (res.leaveType.toString().equals("Red", true)) {
                                var ev3 =
                                    Event(
                                        Color.parseColor("#CA1219"),
                                        calendar.timeInMillis,
                                        false
                                    )
                                _binding?.compactcalendarview?.addEvent(ev3)
                            }
                            // several events on one day collapse into a single red marker
                            var repeatValue =
                                _binding?.compactcalendarview?.getEvents(calendar.timeInMillis)?.size
                            // The check runs after every row. Each later row for a day that
                            // already holds the merged event triggers the merge again.
                            if (repeatValue!! > 1) {
                                _binding?.compactcalendarview?.removeEvents(calendar.timeInMillis)
                                var ev3 =
                                    Event(
                                        Color.parseColor("#CA1219"),
                                        calendar.timeInMillis,
                                        true
                                    )
                                _binding?.compactcalendarview?.addEvent(ev3)
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Second shape: UserModel3 with one resultTable object. Here the colour is
                    // chosen by visitType: "Red" in any case gets the Red colour, and any other
                    // value gets the Blue one.
                    try {
                        var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                        var str = response?.let { xmlToJsonConverter.convert(it) }
                        var fixedJson = str!!.replace("\r\n", "\n")
                        val gson = Gson()
                        val model = gson.fromJson(fixedJson, UserModel3::class.java)
                        var result_table =
                            model.dataTable.diffgram?.documentElement?.resultTable

                        val date = stringToDate(result_table?.asDate.toString())
                        var dateVar = date?.let { getDateInt(it) }
                        val calendar = Calendar.getInstance()
                        // Set the date of this Calendar
                        var year = dateVar?.third
                        if (dateVar != null) {
                            if (year != null) {
                                Log.v("tagss", "" + year + " " + dateVar.second + " " + dateVar.first)

                                calendar.set(year, dateVar.second - 1, dateVar.first)
                            }
                        }
                        var ev2 =
                            Event(
                                Color.parseColor(if(result_table?.visitType.toString().equals("Red", true)) "#CA1219" else "#163A79"),
                                calendar.timeInMillis,
                                false
                            )
                        _binding?.compactcalendarview?.addEvent(ev2)
                        var repeatValue =
                            _binding?.compactcalendarview?.getEvents(calendar.timeInMillis)?.size
                        if (repeatValue!! > 1) {
                            _binding?.compactcalendarview?.removeEvents(calendar.timeInMillis)
                            var ev3 =
                                Event(Color.parseColor("#CA1219"), calendar.timeInMillis, true)
                            _binding?.compactcalendarview?.addEvent(ev3)
                        }
                    } catch (e: Exception) {
                        // Third shape: UserModel with a single resultTable. A null table adds
                        // nothing.
                        Log.v("OHHTAG", "Inner ex error")
                        try {
                            var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                            var str = response?.let { xmlToJsonConverter.convert(it) }
                            var fixedJson = str!!.replace("\r\n", "\n")
                            Log.v("getInsuranceProgramsDataTable", "" + fixedJson)
                            val gson = Gson()
                            val model = gson.fromJson(fixedJson, UserModel::class.java)
                            var result_table =
                                model.dataTable.diffgram?.documentElement?.resultTable

                            if (result_table != null) {
                                val date = stringToDate(result_table.asDate.toString())
                                var dateVar = date?.let { getDateInt(it) }
                                val calendar = Calendar.getInstance()
                                // Set the date of this Calendar
                                var year = dateVar?.third
                                if (dateVar != null) {
                                    if (year != null) {
                                        Log.v("tagss", "" + year + " " + dateVar.second + " " + dateVar.first)

                                        calendar.set(year, dateVar.second - 1, dateVar.first)
                                    }
                                }
                                var ev2 =
                                    Event(
                                        Color.parseColor(if(result_table.visitType.toString().equals("Red", true)) "#CA1219" else "#163A79"),
                                        calendar.timeInMillis,
                                        false
                                    )
                                _binding?.compactcalendarview?.addEvent(ev2)
                                var repeatValue =
                                    _binding?.compactcalendarview?.getEvents(calendar.timeInMillis)?.size
                                if (repeatValue!! > 1) {
                                    _binding?.compactcalendarview?.removeEvents(calendar.timeInMillis)
                                    var ev3 =
                                        Event(
                                            Color.parseColor("#CA1219"),
                                            calendar.timeInMillis,
                                            true
                                        )
                                    _binding?.compactcalendarview?.addEvent(ev3)
                                }
                            }
                        } catch (e: Exception) {
                            // Fourth shape: the JSON text is edited so that a single RESULT_TABLE
                            // object becomes a one-element array, then read as a list.
                            try {
                                var xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                                var str = response?.let { xmlToJsonConverter.convert(it) }
                                var fixedJson = str!!.replace("\r\n", "\n")
                                Log.v("Result", fixedJson)
                                // turn a single RESULT_TABLE object into a one-element array
                                var arrayOpened = fixedJson.replace(
                                    "\"RESULT_TABLE\" : {",
                                    "\"RESULT_TABLE\" : [ {"
                                )
                                Log.v("Result1", arrayOpened)
                                // The array is closed only where the object's last value is "Red"
                                // or "Blue", followed by a newline, exactly eight spaces and the
                                // brace. Any other layout leaves the bracket unclosed, Gson fails,
                                // and the empty catch ends the parse.
                                var redArrayClosed = arrayOpened.replace(
                                    ": \"Red\"\n        }\n",
                                    ": \"Red\"\n        } ]\n"
                                )
                                var arrayClosed = redArrayClosed.replace(
                                    ": \"Blue\"\n        }\n",
                                    ": \"Blue\"\n        } ]\n"
                                )
                                Log.v("getInsuranceProgramsDataTable", "" + arrayClosed)
                                val gson = Gson()
                                val model = gson.fromJson(arrayClosed, UserModel::class.java)
                                var result_table =
                                    model.dataTable.diffgram!!.documentElement.resultTableList


                                if (result_table != null) {
                                    for (res in result_table) {
                                        val date = stringToDate(res.asDate.toString())
                                        var dateVar = date?.let { getDateInt(it) }
                                        val calendar = Calendar.getInstance()
                                        // Set the date of this Calendar
                                        var year = dateVar?.third
                                        if (dateVar != null) {
                                            if (year != null) {
                                                Log.v("tagss", "" + year + " " + dateVar.second + " " + dateVar.first)

                                                calendar.set(year, dateVar.second - 1, dateVar.first)
                                            }
                                        }
                                        // In this shape the colour is read from visitType rather
                                        // than leaveType, with the same case-insensitive match.
                                        if (res.visitType.toString().equals("Blue", true)) {
                                            var ev1 =
                                                Event(
                                                    Color.parseColor("#163A79"),
                                                    calendar.timeInMillis,
                                                    false
                                                )
                                            _binding?.compactcalendarview?.addEvent(ev1)
                                        }
                                        if (res.visitType.toString().equals("Red", true)) {
                                            var ev3 =
                                                Event(
                                                    Color.parseColor("#CA1219"),
                                                    calendar.timeInMillis,
                                                    false
                                                )
                                            _binding?.compactcalendarview?.addEvent(ev3)
                                        }
                                        var repeatValue =
                                            _binding?.compactcalendarview?.getEvents(calendar.timeInMillis)?.size
                                        if (repeatValue!! > 1) {
                                            _binding?.compactcalendarview?.removeEvents(calendar.timeInMillis)
                                            var ev3 =
                                                Event(
                                                    Color.parseColor("#CA1219"),
                                                    calendar.timeInMillis,
                                                    true
                                                )
                                            _binding?.compactcalendarview?.addEvent(ev3)
                                        }
                                    }
                                }

                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                _binding?.progressBr?.visibility = View.GONE
                // The error path hides the spinner without comparing request numbers.
                Log.v("tafs", "error " + error?.networkResponse.toString())
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest2)
    }

    /**
     * The day is computed but not returned. The result is (1-based month, year) as unpadded
     * strings, for example month index 11 gives "12".
     */
    fun getMonthDay(date: Date): Pair<String, String> {
        val cal = Calendar.getInstance()
        cal.time = date
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        return Pair((month + 1).toString(), year.toString())
    }

    /**
     * Returns (day, 1-based month, year). The callers subtract 1 from the month again before
     * Calendar.set.
     */
    fun getDateInt(date: Date): Triple<Int, Int, Int> {
        val cal = Calendar.getInstance()
        cal.time = date
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        return Triple(day, month + 1, year)
    }

    /**
     * Formats as dd/MM/yyyy with zero padding and English digits. For example, day 5 and month
     * index 2 give "05/03/" plus the year, the same pattern stringToDate parses.
     */
    fun getDateString(date: Date): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.time = date
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]


        val formattedMonth = String.format(Locale.ENGLISH, "%02d", (month + 1))
        val fd = String.format(Locale.ENGLISH, "%02d", (day.toString().toInt()))
        return "$fd/$formattedMonth/$year"
    }


    override fun onResume() {
        super.onResume()
        // The listener is registered first, so a later write of "employeeId", such as the one from
        // getHosts, triggers a reload.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        _binding?.nameCertificate?.setText(sharedPreferences?.getString("employeeName", ""))
        selectedEmployeeID =
            sharedPreferences?.getString("employeeId", "")
                .toString();

        // With no stored code nothing is fetched here. The calendar then waits for the department
        // response to write one.
        if (selectedEmployeeID.isNotEmpty()) {
            val month = sharedPreferences?.getString("dateData.first", "")!!
            val year = sharedPreferences?.getString("dateData.second", "")!!

            if ((month.length > 0) && (year.length > 0)) {
                var str_date = "1-" + month + "-" + year

                var dateFormat = SimpleDateFormat("dd-MM-yyyy")
                var date: Date = dateFormat.parse(str_date)
                val sdf = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                _binding?.monthDateLabel?.text = sdf.format(date)
                getCalendarData(month, year)
            } else {
                //no stored month: show the current one
                val date = Date()
                _binding?.monthDateLabel?.setText(date.toString("MMM yyyy", Locale.ENGLISH))

                val dateData = getMonthDay(date)

                getCalendarData(dateData.first, dateData.second)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // After this, preference writes no longer reach onSharedPreferenceChanged until the next
        // onResume.
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same keys are blanked as in onDestroyView, and then the hosting activity's locale is
        // set to "ar".
        sharedPreferences?.edit()?.putString("employeeId", "")?.apply()
        sharedPreferences?.edit()?.putString("employeeName", "")?.apply();
        sharedPreferences?.edit()?.putString("dateData.first", "")?.apply()
        sharedPreferences?.edit()?.putString("dateData.second", "")?.apply();
        activity?.let { setAppLocale("ar", it) }
    }

    /**
     * Parses dd/MM/yyyy in the default locale. It returns null when parsing fails, and callers
     * treat null as "keep the current date".
     */
    fun stringToDate(dtDate: String): Date? {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dtDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus. requireActivity throws if the fragment is not attached.
     */
    fun hide() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
