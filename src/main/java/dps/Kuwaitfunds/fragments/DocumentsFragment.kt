/*
 * Shows the user's list of certificates and turns a chosen certificate into a PDF statement.
 * getCertificates runs on every start and on pull-to-refresh: it fetches an XML list for the
 * stored user_name, converts it to JSON, parses it into UserModel, saves the list under
 * certificate_list and then links the menu button to CertificatesActivity. The current choice is
 * kept in preferences under docSelected, docSelectedID and docSelectedURL. init resets it,
 * onResume reads it again, and the change listener follows it only between onResume and onPause.
 * Print sends the chosen ID to getPersonalStatementQR, which opens PDFActivity with the returned
 * URL or shows the returned text as a message.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.CertificatesActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.PDFActivity
import dps.Kuwaitfunds.databinding.FragmentDocumentsBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import org.json.JSONObject

import unnamed.UserModel

class DocumentsFragment : Fragment() , SharedPreferences.OnSharedPreferenceChangeListener{
    private var _binding: FragmentDocumentsBinding? = null
    /**
     * Taken once when the fragment object is built, and every read and write below uses safe calls
     * on it.
     */
    val sharedPreferences = getEncryptedPrefs()
    /**
     * URL of the chosen document, loaded from docSelectedURL in onResume and passed on only by
     * openPdf.
     */
    private var selectedPDFURL = ""
    /**
     * The value "-1" means no certificate is chosen, and btnPrint sends no request while it holds
     * that value.
     */
    var docSelectedID = "-1"
    /**
     * Non-null accessor for the view binding, which throws if it is read before onCreateView sets
     * _binding.
     */
    val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        init()
        return root
    }


    /**
     * Starts PDFActivity with the label now shown in nameCertificate and the stored URL, under the
     * extra keys NAME and URL.
     */
    fun openPdf() {
        val intent = Intent(
            activity,
            PDFActivity::class.java
        )
        intent.putExtra("NAME", this._binding?.nameCertificate?.text.toString())
        intent.putExtra("URL", selectedPDFURL)
        startActivity(intent)

    }
    /**
     * Resets the saved choice to the placeholder label and the ID "-1" before onStart and onResume
     * run, so each new view starts with nothing chosen.
     */
    fun init() {

        this.sharedPreferences?.edit()?.putString("docSelected", "نوع الشهادة")?.apply()
        this.sharedPreferences?.edit()?.putString("docSelectedID", "-1")?.apply()

        this._binding?.nameCertificate?.text = "نوع الشهادة"
        this._binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        this._binding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is cleared at once, because getCertificates shows progressBr while it
            // loads.
            this._binding?.SRLHolidays?.isRefreshing = false
            getCertificates()
        }
        this._binding?.btnPrint?.setOnClickListener {
            // Example: with docSelectedID "7" the QR request goes out with _statmentType=7, while
            // with "-1" only the prompt dialog appears.
            if(docSelectedID != "-1"){
                getPersonalStatementQR(docSelectedID)
            }
            else{
                Constants.AlertDialogMessage(context,"إختر واحد من فضلك")
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from another activity loads the list again.
        this.getCertificates()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while the fragment is resumed, so changes made while
        // another activity is in front are not heard by it, and the three values below are read
        // again here.
        this.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        this._binding?.nameCertificate?.text = this.sharedPreferences?.getString("docSelected", "نوع الشهادة" )
        this.selectedPDFURL = this.sharedPreferences?.getString("docSelectedURL", "نوع الشهادة" ).toString()
        this.docSelectedID = this.sharedPreferences?.getString("docSelectedID", "-1" ).toString()

    }

    /**
     * Only docSelected and docSelectedID are handled here; docSelectedURL is read only in
     * onResume.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, name: String?) {
        Log.v("emergencyDate", "name : $name")
        if (name == "docSelected") {
            this._binding?.nameCertificate?.text= this.sharedPreferences?.getString("docSelected", "نوع الشهادة" )
        }
        else  if (name == "docSelectedID") {
            this.docSelectedID = this.sharedPreferences?.getString("docSelectedID", "-1" ).toString()
        }

    }

    /**
     * Only the label is reset here, and docSelectedID keeps its saved value until init runs again.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.sharedPreferences?.edit()?.putString("docSelected", "نوع الشهادة")?.apply()
    }

    override fun onPause() {
        super.onPause()
        this.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    fun getCertificates(){

        this._binding?.progressBr?.visibility = View.VISIBLE
        this._binding?.contentBody?.visibility = View.GONE

         // The user name is passed through Uri.encode, so user_name "a b" gives a query ending in
         // USERNAME=a%20b.
         val url =
             ("https://portal-backend.example/svc/service.asmx/GET_CERTIFICATES?USERNAME="+ Uri.encode(this.sharedPreferences?.getString("user_name", "")))
             .replace(" ", "%20")

        Log.v("tagAA",url)
        val stringRequest = StringRequest(
            Request.Method.GET, url, {
                response ->
               this._binding?.progressBr?.visibility = View.GONE
                this._binding?.contentBody?.visibility = View.VISIBLE

                try
                {
                    val jsonStr = response?.let {
                        XmlToJsonConverter().convert(it)
                    }
                    // A null response leaves jsonStr null, so !! throws into the catch below and
                    // nothing is saved.
                    val jsonFixed = jsonStr!!.replace("\r\n","\n")

                    Log.v("JSON",jsonFixed)

                    // Gson maps the converted JSON onto UserModel, and the list is read from
                    // dataTable.diffgram.documentElement.certificateResult, where a missing level
                    // from diffgram down gives null.
                    val userModel = Gson().fromJson(jsonFixed,UserModel::class.java)

                    val listOfCertificate =  userModel.dataTable.diffgram?.documentElement?.certificateResult
                    val nestedList = userModel.dataTable.diffgram?.documentElement?.certificateResult
                    Log.v("JSON",nestedList.toString())



                    // The list is saved before the names are built, so it is stored even when the
                    // cast below throws, and a null list is written by Gson as the text null.
                    this.sharedPreferences?.edit()?.putString("certificate_list", Gson().toJson(listOfCertificate))?.apply()

                    // A missing certificate list throws here, so the menu stays without a click handler
                    val certificateNames = listOfCertificate?.map { it.name } as ArrayList<String>

                    // The fragment learns of a choice made on that screen only through the
                    // preference keys read in onResume and by the listener.
                    this._binding?.naviMenu?.setOnClickListener {
                        startActivity(Intent(activity, CertificatesActivity::class.java))
                    }



                } catch (e: java.lang.Exception) {
                    Log.e("JSON exception", e.message.toString(), e)
                    e.printStackTrace()
                }
            },
            {
                    error -> this._binding?.progressBr?.visibility = View.GONE
                // A failure is not resent from here; the content shows again, and pull-to-refresh
                // or the next start loads the list again.
                this._binding?.contentBody?.visibility = View.VISIBLE
                Log.v("tafs","error ${error?.networkResponse}")

            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * Asks for a plain personal statement of the given type and shows the returned text in a
     * dialog in both branches, without opening a PDF.
     */
    fun getPersonalStatement(statementType : String){
        Log.v("ST:",statementType)
        this._binding?.progressBr?.visibility = View.VISIBLE
         // statementType is appended without encoding, and the trailing replace turns any spaces
         // in it into %20.
         val url =
             ("https://portal-backend.example/svc/service.asmx/generatePersonalStatment?_loginName="+ Uri.encode(this.sharedPreferences?.getString("user_name", ""))+"&_statmentType="+statementType)
             .replace(" ", "%20")
        Log.v("tagAA",url)
        val stringRequest = StringRequest(
            Request.Method.GET, url, {
                    response ->this._binding?.progressBr?.visibility = View.GONE
                try
                {
                    val jsonStr = response?.let {
                        XmlToJsonConverter().convert(it)
                    }
                    val jsonFixed = jsonStr!!.replace("\r\n","\n")
                    val jsonObject = JSONObject(jsonFixed)
                    val stringObject = jsonObject.getJSONObject("string")
                    val pdfURL = stringObject.getString("")
                    Log.v("JSON", "" + pdfURL)
                    // A result containing the letter R is shown with every R removed, so a reply
                    // "R12" is shown as "12".
                    if (pdfURL.contains("R")) {
                        Constants.AlertDialogMessage(activity,pdfURL.replace("R","").toString())

                    }
                    else{
                        Constants.AlertDialogMessage(activity,pdfURL)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                    // On a network error the certificate list is loaded again, which shows the
                    // progress bar again until that request ends.
                    error -> this._binding?.progressBr?.visibility = View.GONE
                getCertificates()
                Log.v("tafs","error ${error?.networkResponse}")

            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }


    /**
     * Works like getPersonalStatement on the QR endpoint, but a reply without R opens PDFActivity
     * with the text as its url extra and the current label as its title.
     */
    fun getPersonalStatementQR(statementType : String){
        Log.v("ST:",statementType)
        this._binding?.progressBr?.visibility = View.VISIBLE
         val url =
             ("https://portal-backend.example/svc/service.asmx/generatePersonalStatmentWithQR?_loginName="+ Uri.encode(this.sharedPreferences?.getString("user_name", ""))+"&_statmentType="+statementType)
             .replace(" ", "%20")
        Log.v("tagAA",url)
        val stringRequest = StringRequest(
            Request.Method.GET, url, {
                    response ->this._binding?.progressBr?.visibility = View.GONE
                try
                {
                    val jsonStr = response?.let {
                        XmlToJsonConverter().convert(it)
                    }
                    val jsonFixed = jsonStr!!.replace("\r\n","\n")
                    val jsonObject = JSONObject(jsonFixed)
                    val stringObject = jsonObject.getJSONObject("string")
                    val pdfURL = stringObject.getString("")
                    Log.v("JSON", "" + pdfURL)
                    if (pdfURL.contains("R")) {
                        Constants.AlertDialogMessage(activity,pdfURL.replace("R","").toString())

                    }
                    else{
                        val intent =
                            Intent(context, PDFActivity::class.java)
                        intent.putExtra("url", pdfURL)
                        intent.putExtra("title",  this.binding.nameCertificate?.text.toString())
                        startActivity(intent)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike the plain statement call, a parse failure here also shows the
                    // try-again dialog.
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                }
            },
            {
                    error -> this._binding?.progressBr?.visibility = View.GONE
                getCertificates()
                Log.v("tafs","error ${error?.networkResponse}")

            })

        // With one retry, a failing request can be sent twice in all before the error callback
        // runs.
        stringRequest.retryPolicy =DefaultRetryPolicy(
            0, // initial timeout of 0 ms
            1, // number of retries is 1
            1f // backoff factor for exponential delays is 1
        )
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }
}
