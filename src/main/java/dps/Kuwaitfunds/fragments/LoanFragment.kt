/*
 * Shows the personal loan screen: a form for a new request, or the details of an existing one.
 * getLoanDashboard fills the form from the server and keeps the application date.
 * getCreateLoanRequest sends that date with the reason code, remarks, amount and instalment count,
 * then reloads the dashboard. The loan reason comes from MyApplication.selectedReason, a
 * process-wide value read on every onStart and onResume and cleared in onDestroyView. Text
 * watchers keep the monthly instalment equal to amount divided by count.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.ChooseLoanReasonActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentLoanBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import java.util.Locale

import org.json.JSONObject

import unnamed.UserModel
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dps.Kuwaitfunds.viewmodels.LoanViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * As a Hilt entry point, the fragment can obtain LoanViewModel through viewModels().
 */
@AndroidEntryPoint
class LoanFragment : Fragment() {

    private var _binding: FragmentLoanBinding? = null

    val viewModel: LoanViewModel by viewModels()
    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentLoanBinding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    var mapFragment: SupportMapFragment?=null
    /**
     * Empty until a dashboard reply carries an application date; getCreateLoanRequest sends
     * whatever it holds.
     */
    private var applicationDate = ""
    /**
     * Set by setupReasonBox from the selected reason's code and sent as the reason parameter.
     */
    private var requestLoanCode = ""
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
    ): View {
        _binding = FragmentLoanBinding.inflate(inflater, container, false)
        init()
        val root: RelativeLayout = binding.root

        return root
    }

    fun init() {

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        _binding?.loanReasonView?.setOnClickListener {
            startActivity(Intent(activity, ChooseLoanReasonActivity::class.java))
        }

        _binding?.btnCreateLoan?.setOnClickListener {
            getCreateLoanRequest()
        }
        getLoanDashboard()
        _binding?.SRLHolidays?.isRefreshing = false
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The spinner stays on during a pull refresh; both listeners in getLoanDashboard turn
            // it off.
            _binding?.SRLHolidays?.isRefreshing = true
            getLoanDashboard()
        }

        // These watchers also fire when getLoanDashboard writes server values into the two fields.
        _binding?.loanAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable, ) {
                checkValueforInstalment()
            }
        })

        _binding?.noOfInstallments?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable, ) {
                checkValueforInstalment()
            }
        })

    }

    /**
     * For example, amount 1000 with 3 instalments gives "333.333", and a count of 0 or less gives
     * "0.0". If either field is empty nothing changes; non-numeric text throws, the catch swallows
     * it, and the field keeps its old value.
     */
    fun checkValueforInstalment() {

        try {
            val editText : Editable? =  _binding?.noOfInstallments?.text
            editText?.let {
                if (it.isNotEmpty()) {
                    val loanAmount : Editable? =  _binding?.loanAmount?.text
                    loanAmount?.let {
                        if (loanAmount.isNotEmpty()) {
                            val value = loanAmount.toString().toDouble()
                            val dividedValue = editText.toString().toDouble()
                            val editTextResult = _binding?.monthlyInstallment
                            if (dividedValue > 0.0) {
                                val result =  value / dividedValue
                                // Locale.ENGLISH keeps a "." decimal point and Western digits
                                // whatever the device locale.
                                editTextResult?.setText(String.format(Locale.ENGLISH,"%.3f", result))
                            }else {
                                editTextResult?.setText("0.0")
                            }
                        }
                    }
                }
            }

        }catch (ex : Exception){

        }

    }

    fun getCreateLoanRequest() {

        // The button stays disabled until the reply or error listener enables it again, so
        // repeated taps send one request.
        _binding?.btnCreateLoan?.isEnabled = false




        var str = ""
        MyApplication.selectedReason?.code?.let {
            str = it.toString()
        }


        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val purponseOfLoan = _binding?.loanAmount?.text
        val noOfInstallments = _binding?.noOfInstallments?.text

        // The code is taken from setupReasonBox's last run, not read from MyApplication at send
        // time.
        val reasonCode = requestLoanCode
        // This date comes from the last dashboard response and stays empty until getLoanDashboard has
        // succeeded once.
        val applicationDate = this.applicationDate

        val purponseOfLoanRead = _binding?.purponseBox?.text

        // The loanAmount field's text goes out as loanAmount, purponseBox as reasonRemarks, and
        // requestLoanCode as reason. A null Editable is sent as the text "null".
        val url =
            ("https://service.example/api/service.asmx/createPersonalLoanRequest?USERNAME=" + Uri.encode(getEncryptedPrefs()?.getString("user_name","")) + "&applicationDate=" + Uri.encode(applicationDate) + "&reason=" + Uri.encode(reasonCode) + "&reasonRemarks=" + Uri.encode(purponseOfLoanRead.toString()) +
                    "&loanAmount=" + Uri.encode(purponseOfLoan.toString()) + "&noOfInstalments=" + Uri.encode(noOfInstallments.toString()))
                .replace(" ", "%20")
        Log.v("URL", url)

        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                _binding?.btnCreateLoan?.isEnabled = true
                try {
                    var conv = XmlToJsonConverter(false, false, false)

                    var formattedString = response?.let { conv.convert(it) }
                    formattedString = formattedString?.replace("\r\n", "\n")
                    val obj = JSONObject(formattedString)
                    val res = obj.getJSONObject("string")
                    val title = res.getString("")
                    Log.v("JSON", "" + title)
                    // As in the other screens, a message containing R is shown with every R
                    // removed. requireActivity throws if the fragment is detached, and the catch
                    // absorbs that.
                    if (title.contains("R")){
                        Constants.AlertDialogMessage(requireActivity() , title.replace("R" , "" ))
                    }else{
                        _binding?.btnCreateLoan?.isEnabled = true
                        activity?.let{AlertDialogMessageWithAction(it, title)}
                    }

                    // The dashboard is reloaded after either message, so the layout follows the
                    // server's state.
                    getLoanDashboard()
                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()

                }
            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                // A network error re-enables the button and shows no message.
                _binding?.btnCreateLoan?.isEnabled = true
            }
        )
        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(requireContext()).addToRequestQueue(stringRequest)
    }

    override fun onStart() {
        super.onStart()
        setupReasonBox()
    }
    /**
     * OK dismisses the dialog and replaces the screen with DashBoardFragment; the fragment's
     * activity must be a MainActivity, or the cast throws.
     */
    fun AlertDialogMessageWithAction(context: Activity, message : String) {
        val dialog = Dialog(context, R.style.NewDialog)
        dialog.setContentView(R.layout.dialogalert)
        dialog.setCancelable(true)
        val messageView = dialog.findViewById<TextView>(R.id.messagesa)
        val okbutton = dialog.findViewById<TextView>(R.id.okbutton)
        messageView.text = message
        okbutton.setOnClickListener {
            dialog.dismiss()
           (activity as MainActivity).replaceFragment(DashBoardFragment(),"طلب قرض شخصي")
        }

        if (!dialog.isShowing) dialog.show()


    }
    fun getLoanDashboard() {

        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val url =
            ("https://service.example/api/service.asmx/getPersonalLoanRequestDashboard?USERNAME=" + Uri.encode(getEncryptedPrefs()?.getString("user_name","")))
                .replace(" ", "%20")

        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                try {
                    var conv = XmlToJsonConverter(false, false, false)
                    var formattedString = response?.let { conv.convert(it) }
                    formattedString = formattedString?.replace("\r\n", "\n")
                    val jsonObject = Gson().fromJson(formattedString, UserModel::class.java)
                    val res = jsonObject.dataTable.diffgram?.documentElement?.resultTable

                    _binding?.SRLHolidays?.isRefreshing = false

                    // A request id of "0" means there is no request, so the form is shown. A
                    // missing table gives "null", which is not "0", so the existing-request layout
                    // appears.
                    if (res?.personalLoanRequestID.toString() == "0") {

                        _binding?.btnCreateLoan?.visibility = View.VISIBLE
                        _binding?.loanReasonView?.visibility = View.VISIBLE
                        _binding?.loanReasonViewOnly?.visibility = View.GONE
                        _binding?.statusField?.visibility = View.GONE



                    } else {
                        _binding?.statusField?.visibility = View.VISIBLE
                        _binding?.loanReasonViewOnly?.visibility = View.VISIBLE
                        _binding?.loanReasonView?.visibility = View.GONE
                        _binding?.btnCreateLoan?.visibility = View.GONE

                    }

                    // Each field is written only when its value is present, so missing values keep
                    // the previous text.
                    if (res?.reasonLabel.toString() != "null")
                        _binding?.purponseOfLoanRead?.setText(res?.reasonLabel.toString())
                    if (res?.approvalType.toString() != "null")
                        _binding?.status?.setText(res?.approvalType.toString())
                    if (res?.arabicEmployeeName.toString() != "null")
                        _binding?.arabicEmployeeName?.setText(res?.arabicEmployeeName.toString())
                    if (res?.loanAmount.toString() != "null")
                        // Setting the amount and then the count fires the watchers, which compute
                        // a quotient; the server's installmentAmount, written right after when
                        // present, replaces it.
                        _binding?.loanAmount?.setText(res?.loanAmount.toString())
                    if (res?.noOfInstalments.toString() != "null")
                        _binding?.noOfInstallments?.setText(res?.noOfInstalments.toString())
                    if (res?.installmentAmount.toString() != "null")
                        // A non-numeric installmentAmount throws into the catch, skipping the date
                        // and limit lines, so applicationDate keeps its earlier value.
                        _binding?.monthlyInstallment?.setText(String.format(Locale.ENGLISH, "%.3f", res?.installmentAmount.toString().toDouble()))
                    if (res?.applicationDate.toString() != "null")
                        _binding?.dateLoan?.setText("تاريخ الطلب  :" + res?.applicationDate)
                    if (res?.applicationDate.toString() != "null")
                        applicationDate = res?.applicationDate.toString()

                    if (res?.MaxLaonAmount.toString() != "null")
                        // The maximum amount is put into the load_limit_label format string;
                        // nothing is set when the activity is gone.
                        _binding?.emergencyString?.text =  activity?.getString(R.string.load_limit_label)?.let {  String.format(it,  res?.MaxLaonAmount.toString()) }

                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }
            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE
                // On a network error the form is shown again; pull-to-refresh requests the
                // dashboard once more.
                _binding?.contentBody?.visibility = View.VISIBLE
                _binding?.SRLHolidays?.isRefreshing = false
                Log.v("tafs", "" + "error " + error?.networkResponse)
            }
        )


        MySingleton.getInstance(requireActivity()).addToRequestQueue(stringRequest)


    }

    /**
     * The method uses the non-null binding, so it must only run while the view exists, as it does
     * from onStart and onResume. Any code other than "6" clears purponseBox, so an earlier remark
     * is not sent with another reason.
     */
    fun setupReasonBox(){
        if (MyApplication.selectedReason != null){
            MyApplication.selectedReason?.let{ command ->
                val loanReason = command.reason
                binding.purponseOfLoan.setText(loanReason.toString())
                requestLoanCode = command.code.toString()

                // Reason code "6" requires a free-text remark
                if (command.code == "6"){
                    binding.reasonBox.visibility = View.VISIBLE
                }else{
                    _binding?.purponseBox?.text?.clear()
                    binding.reasonBox.visibility = View.GONE
                }
            }
        }else{
            _binding?.purponseBox?.text?.clear()
            binding.purponseOfLoan.setText("")
            binding.reasonBox.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        setupReasonBox()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared reason here means the next view starts with no reason chosen, even
        // when only the view is rebuilt.
        MyApplication.selectedReason = null
        _binding = null
    }


}
