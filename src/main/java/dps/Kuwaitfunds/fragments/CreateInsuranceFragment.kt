/*
 * Lets the user submit a medical insurance request. It loads the dashboard fields and the family
 * members for the stored user name, the user picks members and a package, and every value is sent
 * as query parameters to a create endpoint. Family members live in MyApplication.familyMembers,
 * which EditIInsurancesubScribersAdapter displays; the package is read from
 * MyApplication.selectedPackage, which this class only reads. getInsuranceDashboard must have
 * filled startDateText and InsuranceCompanyID before getCreateInsurance builds its URL, because
 * both are read from fields. Each XML response is converted to JSON and read with Gson or
 * JSONObject, and a successful create reruns both loads.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.ChoosePackageActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.EditIInsurancesubScribersAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentCreateInsuranceBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.json.JSONObject
import unnamed.UserModel
import unnamed.UserModel3

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class CreateInsuranceFragment : Fragment() {
    private var _binding: FragmentCreateInsuranceBinding? = null
    val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Filled by getInsuranceDashboard and sent by getCreateInsurance; they stay empty until the
     * dashboard loads, and a missing value is stored as the text "null".
     */
    private var InsuranceCompanyID = ""
    private var startDateText = ""
    /**
     * Rebuilt from the selected family members by getSelectedFamily each time the request is sent.
     */
    var spouseStr: String = ""
    var childrenStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCreateInsuranceBinding.inflate(inflater, container, false)

        // Clears family members left over from an earlier view, so the list stays empty until
        // getFamilyList fills it; selectedPackage is not cleared here.
        MyApplication.familyMembers = null
        init()
        return binding.root
    }


    fun init() {

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))

        }
        // Both loads share progressBr and contentBody; the first response to arrive shows the
        // content while the other may still be running.
        getInsuranceDashboard()
        getFamilyList()

        // requestDetails starts hidden; the dashboard load only sets its text and never makes it
        // visible.
        _binding?.requestDetails?.visibility = View.GONE


        _binding?.SRLHolidays?.setOnRefreshListener {
            _binding?.SRLHolidays?.isRefreshing = false

            getInsuranceDashboard()
            getFamilyList()
        }

        _binding?.packageLayout?.setOnClickListener {

            startActivity(Intent(activity, ChoosePackageActivity::class.java))

        }

        // Swipe refresh is enabled only when the scroll view is at the top (scrollY 0), so
        // scrolling back up inside the content does not start a reload.
        _binding?.scrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.v("tagScroll", "Y : " + scrollY)
            _binding?.SRLHolidays?.setEnabled(scrollY == 0);

        })


        _binding?.btnSend?.setOnClickListener {


            // Sending is blocked while programSubscribed still shows the preset prompt text or is
            // empty; onResume replaces that text once a package exists.
            if (binding.programSubscribed.text.equals("حدد اختيارا") || binding.programSubscribed.text.equals("")) {

                Constants.AlertDialogMessage(
                    context,
                    "الرجاء إدخال جميع الحقول"
                )

            } else {
                getCreateInsurance()
            }


        }

    }


    override fun onStart() {
        super.onStart()
        Log.v("url", "OPENED CREATE")


    }

    /**
     * Fetches the dashboard row and copies its fields into the form and into the fields that
     * getCreateInsurance sends later.
     */
    fun getInsuranceDashboard() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        var prefs = getEncryptedPrefs()
        var url =
            "https://service.example/app/service.asmx/getMedicalInsuranceDashboard?" +
                    "USERNAME=${Uri.encode(prefs?.getString("user_name", ""))}"

        // The user name is percent-encoded before it goes into the URL.
        url = url.replace(" ", "%20")
        Log.v("URL", url)
        val stringRequest = StringRequest(Request.Method.GET, url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "" + response)

                try {

                    var convertXMLToJson = XmlToJsonConverter()
                    var mainObject = response?.let { convertXMLToJson.convert(it) }!!
                    mainObject = mainObject.replace("\r\n", "\n")
                    val gson = Gson()

                    val responseJsonObj = gson.fromJson(mainObject, UserModel::class.java)
                    val diffgram = responseJsonObj.dataTable.diffgram

                    val jsonObject = diffgram?.documentElement?.resultTable

                    // toString on a null start date or company stores "null", and that text is
                    // later sent in the create URL.
                    startDateText = jsonObject?.startDate.toString()
                    InsuranceCompanyID = jsonObject?.InsuranceCompany.toString()
                    _binding?.arabicEmployeeName?.setText("${jsonObject?.arabicEmployeeName}")
                    _binding?.insuranceCompanyName?.setText("${jsonObject?.insuranceCompanyName}")
                    // A string template renders a missing value as lowercase "null", which is not
                    // equal to "NULL", so only a field holding exactly NULL is skipped.
                    if ("${jsonObject?.beneficiaries}" != "NULL") {
                        _binding?.beneficiaries?.setText("${jsonObject?.beneficiaries}")
                    }
                    if ("${jsonObject?.requestDetails}" != "NULL") {
                        _binding?.requestDetails?.setText("${jsonObject?.requestDetails}")
                    }
                    if ("${jsonObject?.statusLabel}" != "NULL") {
                        _binding?.status?.setText("${jsonObject?.statusLabel}")
                    }
                    _binding?.startDate?.setText("${jsonObject?.startDate}")


                } catch (e: Exception) {
                    // Parse errors are only logged; the form keeps its earlier values and the
                    // content stays visible.
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()

                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                Log.v("tafs", "error " + error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)


    }

    /**
     * Builds spouseStr and childrenStr from members flagged isSelected: relativeInd "S" goes to
     * the spouses, "C" to the children, and any other value is left out. With no family list, both
     * strings end up empty.
     */
    fun getSelectedFamily() {

        val listOfSpouse = MyApplication.familyMembers?.filter { x -> x.isSelected }
        var slectedSpouse = listOfSpouse?.filter { x -> x.relativeInd == "S" }
        var slectedChildern = listOfSpouse?.filter { x -> x.relativeInd == "C" }


        MyApplication.selectedPackage?.let {
            Log.v("subscribedProgramID", "" + it.id)
        }


        spouseStr = ""
        childrenStr = ""


        // An id that arrived as a list contributes its element at index 1; any other id is used in
        // its text form.
        slectedSpouse?.forEach { item ->
            var spouseId =
                if (item.id is ArrayList<*>) (item.id as ArrayList<Any>).get(1).toString() else "${item.id}"

            // Each member adds "id,englishName,1;", for example id 12 and name "A" give "12,A,1;".
            spouseStr += spouseId + "," + item.englishName + "," + "1" + ";"

        }

        slectedChildern?.forEach { item ->

            var childId =
                if (item.id is ArrayList<*>) (item.id as ArrayList<Any>).get(1).toString() else "${item.id}"

            childrenStr += childId + "," + item.englishName + "," + "1" + ";"

        }

        Log.v("selectedSpouse", "" + spouseStr)
        Log.v("selectedChildern", "" + childrenStr)


    }


    /**
     * getSelectedFamily runs first so the member strings match the current selections; the package
     * id is taken the same way as member ids.
     */
    fun getCreateInsurance() {
        getSelectedFamily()
        val selectedPackage = MyApplication.selectedPackage
        val id =
            if (selectedPackage == null) "" else if (selectedPackage.id is ArrayList<*>) (selectedPackage.id as ArrayList<Any>).get(
                1
            ).toString() else "${selectedPackage.id}"

        // With no package, or an empty id, the method returns before progress is shown, so nothing
        // is sent and no message appears.
        if (id.isEmpty()) return

        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        var prefs = getEncryptedPrefs()
        var url =
            "https://service.example/app/service.asmx/createMedicalInsuranceTemp?" +
                    "USERNAME=${Uri.encode(prefs?.getString("user_name", ""))}&" +
                    "InsuranceCompanyID=${InsuranceCompanyID}&" +
                    "_startDateText=${startDateText}&" +
                    "_programSubscribed=${
                        id
                    }&" +
                    "_spouseStr=${Uri.encode(spouseStr)}&" +
                    "_childStr=${
                        Uri.encode(childrenStr)
                    }&" +
                    "_beneficiaries=${Uri.encode("${_binding?.beneficiaries?.text}")}"


        // Spaces in values that were not passed through Uri.encode, such as startDateText and
        // InsuranceCompanyID, become %20 here.
        url = url.replace(" ", "%20")
        Log.v("URL", url)
        val stringRequest = StringRequest(Request.Method.GET, url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "" + response)

                try {

                    var convertXMLToJson = XmlToJsonConverter()
                    var mainObject = response?.let { convertXMLToJson.convert(it) }!!
                    mainObject = mainObject.replace("\r\n", "\n")
                    // The reply is a single string element, read from the "string" object of the
                    // converted JSON.
                    val jsonObject = JSONObject(mainObject).getJSONObject("string")
                    val result = jsonObject.getString("")

                    Log.v("JSON", "" + result)

                    // A reply that contains "R" is shown as a message with every R removed, e.g.
                    // "RDone" shows "Done"; any other reply reloads the dashboard and the family
                    // list.
                    if (result.contains("R")) {


                        Constants.AlertDialogMessage(
                            activity,
                            result.replace("R", "")
                        )
                    } else {
                        getInsuranceDashboard()
                        getFamilyList()
                    }


                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()

                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // On a network error the form is shown again without a message.
                _binding?.contentBody?.visibility = View.VISIBLE
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)


    }

    /**
     * Loads the family members into MyApplication.familyMembers and rebuilds the adapter. A
     * multi-row reply is read through UserModel; if that parse throws, the reply is read as
     * UserModel3 with one row.
     */
    fun getFamilyList() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        var prefs = getEncryptedPrefs()
        var url =
            "https://service.example/app/service.asmx/getEmployeeFamilyForMedicalInsurance?" +
                    "USERNAME=${Uri.encode(prefs?.getString("user_name", ""))}"

        url = url.replace(" ", "%20")
        Log.v("urlgetEmployeeFamilyForMedicalInsurance", url)
        val stringRequest = StringRequest(Request.Method.GET, url,
            Response.Listener<String?> { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "" + response)

                try {

                    var convertXMLToJson = XmlToJsonConverter()
                    var mainObject = response?.let { convertXMLToJson.convert(it) }!!
                    mainObject = mainObject.replace("\r\n", "\n")
                    Log.v("OHHTAG", "response json " + mainObject)

                    val gson = Gson()

                    val responseJsonObj = gson.fromJson(mainObject, UserModel::class.java)
                    val diffgram = responseJsonObj.dataTable.diffgram

                    val jsonArray = diffgram?.documentElement?.resultTableList
                    // Only a non-null empty list hides contentList; a null list keeps it visible
                    // and sets familyMembers to null.
                    if (jsonArray != null && jsonArray.isEmpty()) {
                        _binding?.contentList?.visibility = View.GONE
                    } else {
                        _binding?.contentList?.visibility = View.VISIBLE
                    }
                    MyApplication.familyMembers = jsonArray
                    Log.v("OHHTAG", "NOOO errror fine here")

                    familyAdapterLoad()


                } catch (e: Exception) {

                    try {

                        // Fall back to the single-row response model
                        Log.v("OHHTAG", "IllegalStateException before and in it ")
                        var convertXMLToJson = XmlToJsonConverter()
                        var mainObject = response?.let { convertXMLToJson.convert(it) }!!
                        mainObject = mainObject.replace("\r\n", "\n")
                        val gson = Gson()

                        val responseJsonObj = gson.fromJson(mainObject, UserModel3::class.java)
                        val diffgram = responseJsonObj.dataTable.diffgram

                        val jsonArray = diffgram?.documentElement?.resultTable
                        _binding?.contentList?.visibility = View.VISIBLE

                        jsonArray?.let {
                            // One row is wrapped in a one-element list; when the row is null,
                            // familyMembers keeps its current value.
                            MyApplication.familyMembers = listOf(it)
                        }

                        familyAdapterLoad()


                    } catch (e1: java.lang.Exception) {
                        Log.v("OHHTAG", "Inner ex error")
                        // If both parses fail, the family list is hidden.
                        _binding?.contentList?.visibility = View.GONE

                    }

                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // An error shows the content again; a swipe refresh loads the list again.
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("tafs", "error " + error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }


    /**
     * Runs on every resume, so a package or member selection made while the fragment was not
     * resumed is shown; full opacity replaces the prompt's appearance.
     */
    override fun onResume() {
        super.onResume()
        familyAdapterLoad()

        val selectedPackage = MyApplication.selectedPackage
        if (selectedPackage != null) {
            _binding?.programSubscribed?.alpha = 1.0f;
            _binding?.programSubscribed?.text = "${selectedPackage.programName}"
        }


    }

    /**
     * Builds a new adapter over familyMembers; with no attached activity or no members, the
     * adapter is null and the list is cleared.
     */
    fun familyAdapterLoad() {
        val currentActivity = activity
        val adapter =
            if (currentActivity != null) MyApplication.familyMembers?.let {
                EditIInsurancesubScribersAdapter(
                    currentActivity,
                    it
                )
            } else null
        _binding?.listInsurance?.setAdapter(adapter)
        _binding?.listInsurance?.deferNotifyDataSetChanged()

    }
}
