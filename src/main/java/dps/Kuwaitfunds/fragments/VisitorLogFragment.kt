/*
 * Shows a month calendar of visits for the stored user, loaded one month at a time from a web
 * service that answers in XML. init wires the buttons and the calendar listener, then loads the
 * current month. Each month scroll calls getDataApi again for the new month. getDataApi clears the
 * calendar's events, sends a Volley GET, converts the XML reply to JSON and parses it with Gson
 * into UserModel. It then adds one coloured event per result row, dated from that row's dd/MM/yyyy
 * string. Clicking a day that has events stores that date in encrypted prefs under "visitorDate"
 * and opens VisitorDetailsFragment through MainActivity.
 */
package dps.Kuwaitfunds.fragments

import android.content.Context
import android.content.Intent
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
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.CompactCalendarView
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentVisitorLogBinding
import dps.Kuwaitfunds.domain.Event
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import unnamed.UserModel

class VisitorLogFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener {

    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentVisitorLogBinding? = null
    /**
     * Throws when read before onCreateView assigns _binding. Most of init uses _binding?. instead,
     * while getDataApi and its callbacks read through this getter.
     */
    val binding get() = _binding!!
    private var selectedPDFURL: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle both params stay null; the keys are the private constants
        // declared after the class.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager attaches the returned view.
        // init runs before the view is returned, so the first month request is sent from
        // onCreateView.
        _binding = FragmentVisitorLogBinding.inflate(inflater,container,false)
        init()
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    fun init(){
        // Calendar labels use English while dates follow the device time zone, which matches the
        // default-zone Calendar instances used below.
        _binding?.compactcalendarview?.setLocale(TimeZone.getDefault(), Locale.ENGLISH)

        _binding?.profileLogo?.setOnClickListener {
            activity?.onBackPressed()
        }

        _binding?.base?.setOnClickListener {
            hide()
        }

        _binding?.logoScreen?.setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }
        // below line is to set current
        // date to our text view.
        val currentDate = Date()
        // below line is to display current month and year on below line.
        _binding?.monthDateLabel?.text = currentDate.toString("MMM yyyy", Locale.ENGLISH)
        // Sends the first request for the month shown at startup, with the month as a 1-based
        // string and the year as a full number string.
        getMonthDay(currentDate).apply {
            getDataApi(this.first,this.second)
        }

        _binding?.compactcalendarview?.setListener(object: CompactCalendarView.CompactCalendarViewListener {


            // below method is called when
            // we click on any date of our calendar.
            override fun onDayClick(dateClicked: Date) {
                // Shadows the Fragment context so the cast below works on the host; the cast
                // assumes the host is MainActivity.
                val context = context
                // inside on day click method we are checking
                // if the events on particular date are empty or not.
                val events = _binding?.compactcalendarview?.getEvents(dateClicked)

                // Only days that already carry an event open the details screen. The stored string
                // uses the same dd/MM/yyyy shape that stringToDate parses.
                if (events!!.isNotEmpty()){
                  val getDateForApi =  getDateString(dateClicked)
                    getEncryptedPrefs()?.edit()?.putString("visitorDate", getDateForApi)?.apply()
                    (context as MainActivity).addFragmentWithState(VisitorDetailsFragment(),"visitor Details")
                    Log.v("tagSSSSS", "date is $getDateForApi")
                }
                Log.v("TAG", "Day was clicked: $dateClicked with events $events")

            }

            // getDataApi clears the old month's events before loading, so only the new month's
            // markers remain after the reply.
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                Log.v("TAG", "Month was scrolled to: $firstDayOfNewMonth")
                // on below line we are setting
                // new month every time we scroll
                // of our calendar view.
                getMonthDay(firstDayOfNewMonth).apply {
                    getDataApi(this.first,this.second)
                }
                _binding?.monthDateLabel?.text = firstDayOfNewMonth.toString(format = "MMM yyyy", Locale.ENGLISH)
            }


        })

        // The previous and next buttons page the calendar view itself; the label and data follow
        // only through onMonthScroll.
        _binding?.showPreviousBtn?.setOnClickListener {
            _binding?.compactcalendarview?.scrollLeft()
        }

        _binding?.showNextBtn?.setOnClickListener {
            _binding?.compactcalendarview?.scrollRight()
        }

    }

    /**
     * A member extension, so it is visible only inside this fragment; each call builds its own
     * SimpleDateFormat.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Calendar.MONTH is zero-based, so a date in the third month gives ("3", year); the month is
     * sent unpadded.
     */
    fun getMonthDay(date: Date) : Pair<String,String>{
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) // Month is zero-based
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return Pair((month+1).toString(),year.toString())
    }

    /**
     * Order is day, 1-based month, year. getDataApi subtracts 1 again from the month when it
     * rebuilds a Calendar.
     */
    fun getDateInt(date: Date) : Triple<Int,Int,Int>{
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) // Month is zero-based
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return Triple(day,(month+1),year)
    }

    /**
     * Zero-pads day and month but not the year, for example day 5 of month index 2 gives "05/03/"
     * followed by the year.
     */
    fun getDateString(date: Date) : String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) // Month is zero-based
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val monthName = String.format(Locale.ENGLISH,"%02d",month+1)
        val dayString = String.format(Locale.ENGLISH,"%02d",day)
        return dayString+"/"+monthName+"/"+year
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the app locale to "ar" for the host activity whenever this fragment is destroyed.
        activity?.let { setAppLocale("ar", it) }
    }

    fun getDataApi(month: String, year: String) {
        _binding?.compactcalendarview?.removeAllEvents()
        // The progress view stays up and the content stays hidden until one of the two Volley
        // callbacks runs.
        binding.progressBr?.visibility = View.VISIBLE
        binding.contentBody?.visibility = View.GONE

        var sharedPrefs = getEncryptedPrefs()

        // Month and year go into the query exactly as getMonthDay formats them.
        var url = "https://visitor-service.example/api/service.asmx/getManagemnetVisitorsCalender?_loginName=" + Uri.encode(sharedPrefs?.getString("user_name",
            ""
        )) + "&_month=$month&_year=$year"
        // The user name is percent-encoded. An empty stored user name sends an empty _loginName.
        url = url.replace(" ", "%20")
        Log.v("getManagemnetVisitorsCalender",url)


        // Volley delivers both callbacks on the main thread, so they can touch the views directly.
        val stringRequest: StringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener{ response ->
                binding.progressBr?.visibility = View.GONE
                binding.contentBody?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                // First attempt: parse the converted JSON assuming RESULT_TABLE is an array of
                // rows.
                try {
                    val xmlToJson = XmlToJsonConverter()
                    var json = xmlToJson.convert(response)
                    json = json!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + json)

                    val gson = Gson()

                    val mResponse = gson.fromJson(json, UserModel::class.java)

                    // A null at any step of this path gives a null list, so no events are added
                    // and no exception is raised.
                    val resultList = mResponse.dataTable.diffgram?.documentElement?.resultTableList

                    resultList?.forEach {
                        // If asDate does not parse, getDateInt is null and currentDate keeps the
                        // present date.
                        val getDateInt = stringToDate(it.asDate.toString())?.let { mDate ->
                            getDateInt(
                                mDate
                            )
                        }
                        // set changes only the date fields, so the event timestamp keeps the
                        // current time of day from this instance.
                        val currentDate = Calendar.getInstance()

                        getDateInt?.third?.let {
                            Log.v("tagss","$it ${getDateInt.second} ${getDateInt.first}")
                            currentDate.set(it, getDateInt.second-1,getDateInt.first)
                        }

                        // visitType is compared case-insensitively, and any value other than Blue
                        // or Red adds no event.
                        if ( it.visitType.toString().equals("Blue",true)){
                            _binding?.compactcalendarview?.addEvent(Event(Color.parseColor("#163A79"), currentDate.timeInMillis, false))                        }
                        if (it.visitType.toString().equals("Red",true)){
                            _binding?.compactcalendarview?.addEvent(Event(Color.parseColor("#CA1219"), currentDate.timeInMillis, false))                        }

                        // A day with more than one visit gets a single combined marker
                        val currentDateTime = _binding?.compactcalendarview?.getEvents(currentDate.timeInMillis)
                        // This check runs after every row. With three rows on one day, the second
                        // row makes two events that collapse into one, and the third makes two
                        // again that collapse back into one.
                        if (currentDateTime!!.size > 1){
                            _binding?.compactcalendarview?.removeEvents(currentDate.timeInMillis)
                            var event2 = Event(Color.parseColor("#CA1219"), currentDate.timeInMillis, true)
                            _binding?.compactcalendarview?.addEvent(event2)
                        }

                    }


                } catch (e: Exception) {

                    // A single RESULT_TABLE entry comes as an object; wrap it in an array and parse again
                    try{

                        // Converts the same response again instead of reusing the first attempt's
                        // string, which is local to the try block.
                        val xmlToJson = XmlToJsonConverter()
                        var json = xmlToJson.convert(response)
                        json = json!!.replace("\r\n", "\n")
                        Log.v("Result", json)
                        // Turns a single-object RESULT_TABLE into the opening of an array so it
                        // matches the list type in UserModel.
                        json = json!!.replace("\"RESULT_TABLE\" : {","\"RESULT_TABLE\" : [ {")
                        Log.v("Result1", json)

                        // Closes that array by matching the converter's exact output: a Red value,
                        // a newline, then eight spaces and a closing brace. Different whitespace
                        // leaves the bracket unclosed and the parse throws.
                        json = json!!.replace(": \"Red\"\n" +
                                "        }\n",": \"Red\"\n" +
                                "        } ]\n")

                        // The same closing step for a row whose last value is Blue.
                        json = json!!.replace(": \"Blue\"\n" +
                                "        }\n",": \"Blue\"\n" +
                                "        } ]\n")


                        Log.v("getInsuranceProgramsDataTable", "" + json)

                        val gson = Gson()

                        val mResponse = gson.fromJson(json, UserModel::class.java)

                        // Unlike the first attempt, a missing diffgram throws here and ends in the
                        // inner catch.
                        val resultList = mResponse.dataTable.diffgram!!.documentElement.resultTableList

                        // Same per-row steps as the first attempt: rebuild the date, add a
                        // coloured event, collapse days with more than one event.
                        resultList?.forEach {
                            val getDateInt = stringToDate(it.asDate.toString())?.let { mDate ->
                                getDateInt(
                                    mDate
                                )
                            }
                            val currentDate = Calendar.getInstance()

                            getDateInt?.third?.let {
                                Log.v("tagss","$it ${getDateInt.second} ${getDateInt.first}")
                                currentDate.set(it, getDateInt.second-1,getDateInt.first)
                            }

                            if ( it.visitType.toString().equals("Blue",true)){
                                _binding?.compactcalendarview?.addEvent(Event(Color.parseColor("#163A79"), currentDate.timeInMillis, false))                        }
                            if (it.visitType.toString().equals("Red",true)){
                                _binding?.compactcalendarview?.addEvent(Event(Color.parseColor("#CA1219"), currentDate.timeInMillis, false))                        }

                            val currentDateTime = _binding?.compactcalendarview?.getEvents(currentDate.timeInMillis)
                            if (currentDateTime!!.size > 1){
                                _binding?.compactcalendarview?.removeEvents(currentDate.timeInMillis)
                                var event2 = Event(Color.parseColor("#CA1219"), currentDate.timeInMillis, true)
                                _binding?.compactcalendarview?.addEvent(event2)
                            }

                        }

                    }
                    catch (Ex : Exception){
                        Log.e("getManagemnetVisitorsCalender", "Calendar response could not be parsed", Ex)
                    }

                    // This prints the first parse failure whether or not the fallback worked.
                    // Failures inside the fallback are logged, leaving the calendar with
                    // whatever events were added before the throw.
                    e.printStackTrace()
                }

            }, com.android.volley.Response.ErrorListener { error ->
                //This code is executed if there is an error.
                binding.progressBr?.visibility = View.GONE
                // On a network error both views stay hidden, and the calendar stays empty because
                // its events were cleared before the request.
                binding.contentBody?.visibility = View.GONE
                Log.v("tafs", "error " + error?.networkResponse)
            })

        // The request is queued and runs asynchronously, so getDataApi returns before any events
        // are added.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }



    /**
     * Uses the default locale and a lenient SimpleDateFormat, so an out-of-range day such as 32
     * rolls into the next month instead of failing. Text that cannot be parsed at all is logged
     * and gives null.
     */
    fun stringToDate(dtDate: String): Date? {
        val format = SimpleDateFormat("dd/MM/yyyy")
        var date: Date? = null
        try {
            date = format.parse(dtDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    override fun onScrollChanged() {
    }

    /**
     * Hides the soft keyboard only when some view in the activity has focus; requireActivity
     * throws if the fragment is detached.
     */
    fun hide() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * Bundle keys read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
