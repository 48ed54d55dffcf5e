/*
 * Shows the user's medical insurance status and lets them cancel a pending request. Building the
 * view fetches the dashboard, and the reply fills the labels. A user allowed to subscribe who has
 * no request and no subscription is moved to CreateInsuranceFragment with no back-stack entry. A
 * user with a request or subscription has the subscribers list fetched next. Cancelling sends the
 * insurance company label text to the server and, after a confirmation dialog, reloads the
 * dashboard. Each request hides contentBody and shows progressBr until a reply arrives.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.InsuranceSubscribersAdapter
import dps.Kuwaitfunds.databinding.FragmentHealthBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import unnamed.ResultTable
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class HealthFragment : Fragment() {
    private var mapFragment: SupportMapFragment? = null
    fun getMapFragment(): SupportMapFragment? {
        return mapFragment
    }

    fun setMapFragment(mapFragment: SupportMapFragment?) {
        this.mapFragment = mapFragment
    }
    fun getLong(): Double? {
        return Long
    }

    fun setLong(aLong: Double?) {
        Long = aLong
    }

    private var Long: Double? = null
    fun getLat(): Double? {
        return Lat
    }

    fun setLat(lat: Double?) {
        Lat = lat
    }

    private var Lat: Double? = null
    private var _binding: FragmentHealthBinding? = null
    val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null

    fun fillObject() {}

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
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentHealthBinding.inflate(inflater, container, false)

        init()

        return binding.root
    }

    fun init() {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity,MenuActivity::class.java))
        }
        // The dashboard is fetched while the view is being created, and pull to refresh repeats
        // it.
        getInsuranceDashboard()
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is stopped at once because progressBr shows progress while
            // getInsuranceDashboard runs.
            _binding?.SRLHolidays?.isRefreshing = false
            getInsuranceDashboard()
        }

    }

    override fun onStart() {
        super.onStart()
    }

    fun getInsuranceDashboard() {

        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        // Preferences are read on each call, so the current user_name is used.
        val encryptedPrefs = getEncryptedPrefs()
        var url = "https://services.example/app/service.asmx/getMedicalInsuranceDashboard?USERNAME=" +
                Uri.encode(encryptedPrefs?.getString("user_name", ""))
        // The user name is percent-encoded. For example, a user name "a b" becomes "a%20b", and
        // other special characters are escaped too.
        url = url.replace(" ", "%20")
        val request = StringRequest(

            Request.Method.GET, url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                // contentBody is shown before parsing, so a reply that fails to parse leaves the
                // earlier label texts in view.
                _binding?.contentBody?.visibility = View.VISIBLE
                // display response
                Log.v("XML", "" + response)
                try {
                    val result: String?
                    result = response?.let { XmlToJsonConverter(false, false, false).convert(it) }

                    // A missing dataTable throws into the catch. Below it the safe calls give a
                    // null table, and each label then shows "null" because toString runs on a
                    // null.
                    val resultTable: ResultTable? =
                        Gson().fromJson(
                            result!!.replace("\r\n", "\n"),
                            UserModel::class.java
                        ).dataTable.diffgram?.documentElement?.resultTable

                    _binding?.arabicEmployeeName?.text =  resultTable?.arabicEmployeeName.toString()
                    _binding?.InsuranceCompany?.text =  resultTable?.InsuranceCompany.toString()
                    _binding?.insuranceCompanyName?.text =  resultTable?.insuranceCompanyName.toString()

                  // The flag is compared in lowercase, so "True" also shows the button. The click
                  // listener is set again on each reload.
                  if(resultTable?.viewCancelButton.toString().lowercase()=="true"){
                      _binding?.btnLogin?.visibility = View.VISIBLE
                      _binding?.btnLogin?.setOnClickListener {
                          cancelMedicalInsuranceTemp()
                      }
                  }else{
                      _binding?.btnLogin?.visibility = View.GONE
                  }


                    _binding?.startDate?.text =  resultTable?.startDate.toString()
                    _binding?.endDate?.text =  resultTable?.requestEndDate.toString()
                    // These views are only ever made visible here; a later null value leaves them
                    // as they were, with their old text.
                    if( resultTable?.programSubscribed.toString()!="null"){
                        _binding?.programSubscribed?.visibility = View.VISIBLE
                     _binding?.programSubscribed?.text =  resultTable?.programSubscribed.toString()
                    }

                    if( resultTable?.requestDetails.toString()!="null"){
                        _binding?.noOfPersons?.visibility = View.VISIBLE
                      _binding?.noOfPersons?.text =  resultTable?.requestDetails.toString()
                    }

                    _binding?.statusLabel?.text =  resultTable?.statusLabel.toString()
                    _binding?.beneficiaries?.text =  resultTable?.beneficiaries.toString()


                    // The flags are compared as lowercase strings, so an absent flag ("null")
                    // matches neither "true" nor "false". The activity check skips the move when
                    // the fragment is detached, and the cast needs a MainActivity.
                    if (resultTable?.isAllowedTosubscribe.toString().lowercase()=="true" &&
                        resultTable?.hasMedicalRequest.toString().lowercase()=="false" &&
                        resultTable?.isMedicallySubscribed.toString().lowercase()=="false"){

                        if (activity != null) {
                            (activity as MainActivity).replaceFragmentWithoutBackTrace(
                                CreateInsuranceFragment(),
                                "تامين الصحي"
                            )
                        }
                    }else{
                        Log.v("SSSS","isAllowedTosubscribe :"+resultTable?.isAllowedTosubscribe.toString() +"  hasMedicalRequest:"+resultTable?.hasMedicalRequest.toString() +" isMedicallySubscribed:"+resultTable?.isMedicallySubscribed.toString())
                    }
                    // Load the subscribers list once a request exists or the user is already subscribed
                    if (resultTable?.isAllowedTosubscribe.toString().lowercase()=="true" &&
                        resultTable?.hasMedicalRequest.toString().lowercase()=="true" ||
                        resultTable?.isMedicallySubscribed.toString().lowercase()=="true"){
                        // && binds tighter than ||, so the test is (allowed and has request) or
                        // subscribed. For example, allowed=false, request=true, subscribed=true
                        // loads the list, while allowed=false, request=true, subscribed=false does
                        // not. This branch and the move above cannot both run.
                        getMedicalList()
                    }



                } catch (e: Exception) {
                    // The catch only logs, and contentBody stays visible with whatever labels were
                    // set before the throw.
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }


            },
            { error -> // error
                _binding?.progressBr?.visibility = View.GONE
                // On a network error contentBody stays hidden and no message appears; a pull to
                // refresh sends the request again.
                Log.v("tafs", "error " + error?.networkResponse)
            }

        )


        MySingleton.getInstance(activity).addToRequestQueue(
            request
        )
    }

    fun cancelMedicalInsuranceTemp() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val encryptedPrefs = getEncryptedPrefs()

        // The company id is the text the InsuranceCompany label holds from the last dashboard
        // reply. It is added without Uri.encode, so only its spaces are escaped.
        var url = "https://services.example/app/service.asmx/cancelMedicalInsuranceTemp?USERNAME=" +
                Uri.encode(encryptedPrefs?.getString("user_name", "")) +
                "&InsuranceCompanyID=" +
                _binding?.InsuranceCompany?.text
        url = url.replace(" ", "%20")
        Log.v("url",url)

        val request = StringRequest(

            Request.Method.GET, url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                // display response
                Log.v("XML", "" + response)
                try {
                    val result: String?
                    result = response?.let { XmlToJsonConverter(false, false, false).convert(it) }
                    result!!.replace("\r\n", "\n")

                    // The success dialog appears for any response that converts. If the conversion
                    // throws or context is null, the catch logs it and shows an error message if
                    // the activity is there.
                    val dialog = Dialog(context!!, R.style.NewDialog)
                    dialog.setContentView(R.layout.dialogalert)
                    dialog.setCancelable(true)
                    val message = dialog.findViewById<TextView>(R.id.messagesa)
                    val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
                    message.text = "تم تقديم الطلب بنجاح"
                    // OK reloads the dashboard, which sets the cancel button and labels again from
                    // the server.
                    okbutton.setOnClickListener {
                        getInsuranceDashboard()
                        dialog.dismiss()


                    }
                    if (!dialog.isShowing) dialog.show()


                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString(), e)
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                }


            },
            { error -> // error
                _binding?.progressBr?.visibility = View.GONE
                // A network error leaves contentBody hidden and shows no message.
                Log.v("tafs", "error " + error?.networkResponse)
            }

        )


        MySingleton.getInstance(activity).addToRequestQueue(
            request
        )
    }
    /**
     * In this file it is called only after a dashboard reply. It hides contentBody again until its
     * own reply, and after a network error contentBody stays hidden.
     */
    fun getMedicalList() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val encryptedPrefs = getEncryptedPrefs()
        var url = "https://services.example/app/service.asmx/getMedicalInsurancesubScribersList?USERNAME=" +
                Uri.encode(encryptedPrefs?.getString("user_name", ""))
        url = url.replace(" ", "%20")
        Log.v("url",url)
        val request = StringRequest(

            Request.Method.GET, url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                // display response
                Log.v("XML", "" + response)
                try {
                    val result: String?
                    result = response?.let { XmlToJsonConverter(false, false, false).convert(it) }
                    val json = result!!.replace("\r\n", "\n")
                    Log.v("JSONresult",""+json);

                   // The list shape is tried first; if Gson cannot read resultTableList as a list,
                   // it throws, and the catch tries the single-row model.
                   val  mUserModel = Gson().fromJson(json, UserModel::class.java)
                    val resultTable: List<ResultTableList>? =
                        mUserModel.dataTable.diffgram?.documentElement?.resultTableList

                    // An empty list hides contentList. A null list (field absent) leaves it
                    // visible with a null adapter, because listSupport is then null.
                    if (resultTable?.isEmpty() == true) {
                        _binding?.contentList?.visibility = View.GONE
                    } else {
                        _binding?.contentList?.visibility = View.VISIBLE

                    }
                    var listSupport = if (activity != null && resultTable!=null) {
                        InsuranceSubscribersAdapter(
                            activity as Activity,
                            resultTable
                        )
                    } else {
                        null
                    }
                            _binding?.listInsurance?.adapter = listSupport

                    _binding?.listInsurance?.deferNotifyDataSetChanged()



                } catch (e: Exception) {
                    // The response may carry a single row instead of a list
                    try {


                        // The raw response is converted again because result belongs to the outer
                        // try block.
                        val result2: String? =
                            response?.let { XmlToJsonConverter(false, false, false).convert(it) }
                        val json2 = result2!!.replace("\r\n", "\n")
                        Log.v("JSONresult2",""+json2);
                        // The !! on documentElement throws when it is absent, and the inner catch
                        // only logs.
                        val resultTable2: ResultTableList? =
                            Gson().fromJson(
                                json2,
                                UserModel3::class.java
                            ).dataTable.diffgram?.documentElement!!.resultTable

                        Log.v("JSONresult3",""+resultTable2);
                        _binding?.contentList?.visibility = View.VISIBLE

                        // The single row is wrapped in a one-item list, so the same adapter serves
                        // both reply shapes.
                        var listSupport2 = if (activity != null && resultTable2!=null) {
                            InsuranceSubscribersAdapter(
                                activity as Activity,
                                listOf(resultTable2)
                            )
                        } else {
                            null
                        }

                        _binding?.listInsurance?.adapter = listSupport2

                        _binding?.listInsurance?.deferNotifyDataSetChanged()

                    }catch (e : Exception){
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }
                }


            },
            { error -> // error
                _binding?.progressBr?.visibility = View.GONE
                Log.v("tafs", "error " + error?.networkResponse)
            }

        )


        MySingleton.getInstance(activity).addToRequestQueue(
            request
        )
    }
}
