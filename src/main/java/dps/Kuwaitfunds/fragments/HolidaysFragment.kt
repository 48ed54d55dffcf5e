/*
 * Shows the leave and attendance dashboard: the latest leave request, its status colour, balance
 * figures with circular progress bars, and a list of attendance rows. One Volley request returns
 * XML, which is converted to JSON and read with Gson into a result table and an attendance table.
 * It is sent when the view is built and on each pull to refresh. The attendance text is reshaped
 * into a JSON array before parsing. Pull to refresh works only while the scroll view is at the
 * top.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.adapters.InOutAdapter
import dps.Kuwaitfunds.databinding.FragmentHolidaysBinding
import dps.Kuwaitfunds.models.InoutModel
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.UserModel
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.viewmodels.HolidaysViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * As a Hilt entry point, the fragment can obtain HolidaysViewModel through viewModels(). The
 * fragment is also its own scroll-change listener.
 */
@AndroidEntryPoint
class HolidaysFragment : Fragment(),ViewTreeObserver.OnScrollChangedListener{
    private var _binding: FragmentHolidaysBinding? = null

    val viewModel: HolidaysViewModel by viewModels()


    val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null
    private var mMap: GoogleMap? = null
    var Lat : Double? = null
    var Long : Double? = null
    var mapFragment: SupportMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHolidaysBinding.inflate(inflater, container, false)
        init()


        return binding.root
    }
    fun init(){

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))

        }
        getLeaveDashboard()

        _binding?.naviMenu?.setOnClickListener {
            startActivity(Intent(activity,NavigationActivity::class.java).apply {
                putExtra("screenNameAr","الإجازات والحضور")
            })
        }
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is cleared at once; progressBr shows the load instead.
            _binding?.SRLHolidays?.isRefreshing = false
                getLeaveDashboard()
        }


        _binding?.btnSend?.setOnClickListener {
            // The send button only goes back to the previous screen.
            activity?.onBackPressed()
        }

        // Registered here and removed in onDestroyView, so each new view gets one listener.
        _binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(this)

    }
    override fun onDestroyView() {
        // The listener is removed before _binding is cleared, because the observer is reached
        // through the binding. Replies that arrive later find _binding null, and their safe calls
        // do nothing.
        _binding?.scrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        _binding = null
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()

    }
    fun getLeaveDashboard() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val prefs = getEncryptedPrefs()

        // The user name is percent-encoded; the space replace then runs on the whole URL.
        val url =
            ("https://leave-server.example/api/service.asmx/getLeaveDashboard?USERNAME=" + Uri.encode(prefs?.getString(
                "user_name",
                ""
            )))
                .replace(" ", "%20")

        Log.v("URL", "" + url)

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                // noInformationBody is hidden on every reply and shown again below if there is
                // nothing to show.
                _binding?.noInformationBody?.visibility = View.GONE
                Log.v("XML", "" + response)


                try {
                    val xmlToJson = XmlToJsonConverter()
                    val json = response?.let { xmlToJson.convert(it) }
                    val json_reformat = json!!.replace("\r\n", "\n")

                    Log.v("JSONSS", "" + json_reformat)
                    val gson = Gson()
                    val data = gson.fromJson(json_reformat, UserModel::class.java)
                    // Both tables hang off dataSet. If dataSet is missing, the read throws into
                    // the outer catch, which shows noInformationBody.
                    val resultTable = data.dataSet.diffgram?.newDataSet?.resultTable
                    val inOutDatatable = data.dataSet.diffgram?.newDataSet?.inOutDatatable
                    if (resultTable != null) {
                        _binding?.type?.text = resultTable.leaveType.toString()
                        _binding?.Status?.text = resultTable.leaveStatus.toString()
                        _binding?.applicationDate?.text = resultTable.requestDate.toString()
                        _binding?.startDate?.text = resultTable.RequestStartDate.toString()
                        _binding?.endDate?.text = resultTable.requestEndDate.toString()
                        _binding?.emergencyBalance?.text =
                            resultTable.emergencyBalance.toString()
                        _binding?.shortSickDays?.text = resultTable.shortSickDays.toString()
                        _binding?.leavebalance?.text = resultTable.leaveBalance.toString()
                        _binding?.leavDaysTaken?.text = resultTable.leavDaysTaken.toString()
                        _binding?.availableExcuseBalance?.text =
                            resultTable.availableExceseBalance.toString()
                        _binding?.totalExcuses?.text = resultTable.tolalExecese.toString()
                        _binding?.lateBalance?.text = resultTable.lateBalance.toString()
                        _binding?.emergencyTransferred?.text =
                            resultTable.emergencyTransferred.toString()

                        // A leaveRequestID of "0" means there is no current request, so the
                        // request card gives way to the noVocation view.
                        if(resultTable?.leaveRequestID=="0"){
                            _binding?.dashboardView?.visibility = View.GONE
                            _binding?.noVocation?.visibility = View.VISIBLE
                        }else {
                            _binding?.noInformationBody?.visibility = View.GONE
                            _binding?.dashboardView?.visibility = View.VISIBLE
                            _binding?.noVocation?.visibility = View.GONE
                        }

                        // Each figure must parse as a float. Text that does not throws
                        // NumberFormatException into the outer catch, which shows
                        // noInformationBody and skips the bars and the attendance list.
                        val valueShortSickDays = resultTable?.shortSickDays?.toFloat()
                        val valueLeaveBalance = resultTable?.leaveBalance?.toFloat()
                        val valueLeavDaysTaken = resultTable?.leavDaysTaken?.toFloat()
                        // The part before the first colon is kept: "05:30" becomes "05:", then
                        // "05", then 5.0. A value with no colon is kept whole, so "7" gives 7.0.
                        val valueAvailableExcuseBalance = resultTable?.availableExceseBalance?.replaceAfter(
                            ":",
                            ""
                        )?.replace(
                            ":",
                            ""
                        )?.toFloat()
                        val valueTotalExcuses = resultTable?.tolalExecese?.replaceAfter(
                            ":",
                            ""
                        )?.replace(
                            ":",
                            ""
                        )?.toFloat()
                        val valueLateBalance = resultTable?.lateBalance?.replaceAfter(
                            ":",
                            ""
                        )?.replace(
                            ":",
                            ""
                        )?.toFloat()

                        // A null value leaves its bar untouched; otherwise the bar is set and then
                        // animated to that value with a duration of 1000.
                        _binding?.CPBShortSickDays?.apply {
                            valueShortSickDays?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }

                        _binding?.CPBLeavebalance?.apply {
                            valueLeaveBalance?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }
                        _binding?.CPBLeavDaysTaken?.apply {
                            valueLeavDaysTaken?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }

                        _binding?.CPBAvailableExcuseBalance?.apply {
                            valueAvailableExcuseBalance?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }
                        _binding?.CPBTotalExcuses?.apply {
                            valueTotalExcuses?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }
                        _binding?.CPBLateBalance?.apply {
                            valueLateBalance?.let {
                                progress = it
                                setProgressWithAnimation(it, 1000)
                            }
                        }
                        // Only the three day figures are tested. When all three are null,
                        // noInformationBody replaces the content even though the labels were
                        // filled.
                        if(valueLeavDaysTaken==null && valueLeaveBalance==null && valueShortSickDays==null){
                            _binding?.noInformationBody?.visibility = View.VISIBLE
                            _binding?.contentBody?.visibility = View.GONE
                        }



                        Log.v("tagSSS", "" + resultTable?.leaveStatusCode.toString())
                        // The codes "A", "P" and "R" each pick their own colour; "D" and any other
                        // value, including "null" for a missing code, share one.
                        when( resultTable?.leaveStatusCode.toString()){
                            "A"->{
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#009345"))
                            }
                            "P"->{
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#fab040"))
                            }
                            "R"->{
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ce0b0b"))
                            }
                            "D"->{
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ff0000"))
                            }
                            else->{
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ff0000"))
                            }
                        }

                    }
                    // This block runs even when resultTable is null, and its own catch means a bad
                    // attendance string only skips the list.
                    try {
                        // Reshape the attendance string into a JSON array of InoutModel objects
                        val replace_data = inOutDatatable?.attendString.toString()
                            .replace("]", "}]").replace("]", "}]")
                            .replace(",[{", "}],[{")
                            .replace("}],[{", "},{")
                            .replace("}}]", "}]")
                        // Bare NULL tokens become 0.00 so they parse as numbers. A missing table
                        // gives lowercase "null", which is left alone; Gson then returns null, and
                        // asList throws into the inner catch.
                        Log.v("taginOutDatatableArray", "" + replace_data.replace("NULL","0.00"))
                        val data = gson.fromJson(replace_data.replace("NULL","0.00"), Array<InoutModel>::class.java)
                        val inOutDatatableArray = data.asList()


                        getAdapterInout(inOutDatatableArray)

                    } catch (e: Exception) {
                      Log.v("taginOutDatatableArray","" +e.message)

                    }




                    } catch (e: Exception) {

                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                    _binding?.noInformationBody?.visibility = View.VISIBLE
                    _binding?.contentBody?.visibility = View.GONE

                    }

            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // A network error shows noInformationBody; pull to refresh is the way to retry.
                _binding?.noInformationBody?.visibility = View.VISIBLE
                _binding?.contentBody?.visibility = View.GONE
                Log.v("tafs","error "+error?.networkResponse)
            })


        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }
    /**
     * The list is made visible even when the activity is gone, and in that case it gets a null
     * adapter.
     */
    fun getAdapterInout(inOutList:List<InoutModel>){
        Log.v("taginOutDatatableArray","" + inOutList.size)

        _binding?.inoutList?.visibility = View.VISIBLE
        var adapterCourse : InOutAdapter? = null
        adapterCourse = activity?.let { InOutAdapter(it,inOutList) }
        _binding?.inoutList?.adapter = adapterCourse
        _binding?.inoutList?.deferNotifyDataSetChanged()

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            _binding?.SRLHolidays?.isEnabled = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }
    }

    /**
     * A scrollY of 0, or no binding, enables refresh; any other offset disables it, so pulling
     * down mid-page scrolls instead of refreshing.
     */
    override fun onScrollChanged() {
       val YPos = _binding?.scrollView?.scrollY
       val XPos = _binding?.scrollView?.scrollX
        Log.v("TagSS","" +YPos)
        if(YPos != null && YPos != 0){
            _binding?.SRLHolidays?.isEnabled = false
        }else
            _binding?.SRLHolidays?.isEnabled = true

    }
}
