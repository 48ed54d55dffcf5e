/*
 * Shows the employee's Arabic and English names, two phone numbers and address fields, and links
 * to screens for editing the name or the address. onCreateView inflates the binding and init wires
 * the logo, back and edit buttons; the edit buttons ask the hosting MainActivity to replace this
 * fragment. onStart calls getNameAndAddressFromApi, so the data is fetched again each time the
 * fragment starts. That method sends a Volley GET on the shared queue, converts the XML reply to
 * JSON, parses it into UserModel2 and copies the result table into the text views. onScrollChanged
 * enables pull-to-refresh only while the scroll view is at its top.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentEditBasicNameAddressBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel2

/**
 * These argument keys are read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewBasicNameAddressFragment : Fragment() ,ViewTreeObserver.OnScrollChangedListener {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentEditBasicNameAddressBinding? = null
    /**
     * Throws if read before onCreateView or when _binding is null; getNameAndAddressFromApi relies on
     * this being set.
     */
    val binding get() = _binding!!
    private  var reasonsList: MutableList<ResultTableList>? = null
    private  var selectedPDFURL:String="";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle, param1 and param2 stay null.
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
        _binding = FragmentEditBasicNameAddressBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }
   fun init(){

           // `let` runs even when the binding is null, so `it?.` guards the listener call.
           _binding?.logoScreen.let {
               it?.setOnClickListener {
                   val intent = Intent(
                       activity,
                       MenuActivity::class.java
                   )
                   startActivity(intent)
               }
           }
           // Refresh starts disabled; onScrollChanged turns it on when the scroll position is at
           // the top.
           _binding?.SRLHolidays?.isEnabled=false
           _binding?.SRLHolidays?.setRefreshing(false)
        _binding?.SRLHolidays?.isRefreshing=false
           _binding?.btnBack?.setOnClickListener(
               View.OnClickListener { View ->
                   activity?.onBackPressed()
               })
        // The cast throws if the fragment is hosted by any activity other than MainActivity; the
        // second argument is the title string passed with the new fragment.
        _binding?.btnEditName?.setOnClickListener(
            View.OnClickListener { View ->
                (getContext() as MainActivity).replaceFragment(EditBasicNameFragment(),"تعديل البيانات الأساسية - الاسم / العنوان")
            })
        _binding?.btnAddress?.setOnClickListener(
            View.OnClickListener { View ->
                (getContext() as MainActivity).replaceFragment(EditBasicAddressFragment(),"تعديل عنوان السكن")
            })
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the fragment fetches again whenever it restarts, such as
        // on returning from another screen.
        getNameAndAddressFromApi();
    }



    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

          fun getNameAndAddressFromApi() {
        // binding asserts non-null, so this must run after onCreateView, which the onStart call
        // satisfies.
        binding.progressBr.visibility=View.VISIBLE;
        binding.contentBody.visibility=View.GONE;
        val TAG="getInsuranceProgramsDataTable"
              val encrypted =getEncryptedPrefs();
              // The user name is encoded the same way as in the other dashboard requests, with an
              // empty fallback when the key is missing.
              var API_URL="https://mobile-api.example/app/service.asmx/getEmployeeNameAndAddressDataTable?USERNAME="+Uri.encode(encrypted?.getString("user_name",""))?.replace(" ","%20") ;
        Log.v(TAG,API_URL)
        val stringReq: StringRequest =
            StringRequest(Request.Method.GET, API_URL, com.android.volley.Response.Listener<String?> { response ->
                binding.progressBr.visibility=View.GONE;
                binding.contentBody.visibility=View.VISIBLE;
                Log.v("XML", response.toString())

                try {
                    val converter = XmlToJsonConverter()

                    var json:String=""
                    // A null conversion result throws here and lands in the catch, leaving the
                    // content visible but unfilled.
                    json = response?.let { converter.convert(it) }!!

                    json=json.replace("\r\n","\n")
                    Log.v(TAG,json.toString())
                    val gson = Gson()
                    val user = gson.fromJson(json, UserModel2::class.java)


                     // A null link anywhere in the nested path makes user_data null, and then no
                     // view is updated.
                     val user_data=user.dataTable.diffgram?.documentElement?.resultTable;
                    user_data?.let {
                        binding.apply {
                           // A null field shows as the text "null", since toString on a null
                           // receiver returns "null".
                           phone1Tv.setText(it.phone1.toString())
                           phone2Tv.setText(it.phone2.toString())
                            arabicEmployeeName.setText(it.arabicEmployeeName.toString())
                            englishEmployeeName.setText(it.englishEmployeeName.toString())
                            areaTv.setText(it.city.toString())
                            pieceTv.setText(it.block.toString())
                            streetTv.setText(it.street.toString())
                            buildingTv.setText(it.building.toString())

                        }

                    }

                } catch (e: Exception) {
                    // Any conversion, parse or mapping error is logged here, and the views keep
                    // their previous values.
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }

            }, com.android.volley.Response.ErrorListener { error ->
                binding.progressBr.visibility=View.GONE;
                // A network error ends the load and shows the content without new values.
                binding.contentBody.visibility=View.VISIBLE;
                Log.v("tafs", "error " + error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringReq)


    }

    override fun onScrollChanged() {
        // A null reading, when the binding or scroll view is missing, is treated the same as being
        // at the top.
        val val1: Int? =_binding?.scrollView?.getScrollY()
        val val2:Int? = _binding?.scrollView?.getScrollX()
        Log.v("TagSS",val1.toString())
        // pull-to-refresh is only allowed at the top of the scroll view
        if(val1==null || val1==0 ){
            _binding?.SRLHolidays?.isEnabled=true
        }else{
            _binding?.SRLHolidays?.isEnabled=false
        }

    }

}
