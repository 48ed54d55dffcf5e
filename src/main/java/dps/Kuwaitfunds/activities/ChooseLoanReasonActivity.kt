/*
 * Shows a searchable list of loan reasons that it fetches from a web service, with the Arabic
 * locale forced and screen capture blocked. onCreate inflates the layout and calls init, which
 * wires the click handlers, starts the fetch and registers the search listener. The XML reply is
 * converted to JSON, parsed with Gson into UserModel, and its nested table is stored in
 * reasonsList. loadPackages filters that shared list by the query and sets a new
 * LoanReasonAdapter. Until a reply is parsed, or if parsing fails, reasonsList stays null and the
 * list shows no rows.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.LoanReasonAdapter
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseLoanReasonActivity : AppCompatActivity() {
    
    private lateinit var binding:ActivityChoosePackageBinding
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Never reset, so each activity instance retries a failed request at most once.
     */
    private var retried = false

    override fun attachBaseContext(newBase: Context?) {
        // Locale is applied to the base context before any resources load, so every string and
        // layout resolves in Arabic.
        super.attachBaseContext(ContextWrapper(newBase?.let { setAppLocale(it, "ar") }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Hides the keyboard only when some view holds focus; with no focused view it does nothing.
     */
    fun hide() {
        val view1 = currentFocus
        if (view1 != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view1.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

   fun init(){
        binding.title.setText("الغرض من القرض")
       binding.crossBtn.setOnClickListener {
           onBackPressed()
       }
       getLoanReasonsFromApi()

       // Expanding and un-iconifying together open the search field so it takes typing at once.
       binding.searchS?.setOnClickListener {
           binding.searchS.onActionViewExpanded()
           binding.searchS.isIconified = false
        }

        // Taps on either background area close the search field and the keyboard the same way.
        binding.basedlayout.setOnClickListener {
            hide()
            binding?.searchS!!.onActionViewCollapsed()
            binding?.searchS!!.isIconified = true

        }
        binding.content2.setOnClickListener {
            hide()
            binding?.searchS!!.onActionViewCollapsed()
            binding?.searchS!!.isIconified = true
        }


        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?):Boolean {
               // Submitting adds nothing, because filtering already runs on every text change.
               return true

            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Rebuilds the adapter on each keystroke; a null query would throw here.
                loadPackages(search = p0!!)
                return true
            }


        })

    }
   fun getLoanReasonsFromApi() {
      binding.progressBr?.visibility = View.VISIBLE
       val encryptedSharedPreferences = getEncryptedPrefs()
       val url = "https://app-server.example/service.asmx/getPersonalLoanReasonDataTable?USERNAME=" +
               Uri.encode(encryptedSharedPreferences?.getString("user_name", ""))

       // The user name is percent-encoded, so "a b" becomes "a%20b".
       val finalUrl = url.replace(" ", "%20")
       Log.v("getInsuranceProgramsDataTable",finalUrl)
        // Volley runs both listeners on the main thread, so they can update binding views
        // directly.
        val stringRequest = StringRequest(Request.Method.GET,finalUrl,
            Response.Listener { response ->
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    var jsonString = xmlToJsonConverter.convert(response!!)
                    // Line endings are set to plain newlines before Gson reads the text.
                    jsonString = jsonString!!.replace("\r\n", "\n")
                    var json = "" + jsonString
                    Log.v("getInsuranceProgramsDataTable", json)

                    val userModel: UserModel = Gson().fromJson(json, UserModel::class.java)

                    // Each safe call yields null if that level is missing, so a reply without the
                    // table stores null rather than throwing.
                    val resultTableList: List<ResultTableList>? =
                        userModel.dataTable.diffgram?.documentElement?.resultSTableList



                    val tag = "tagSSS"
                    Log.v(
                        tag,
                        "table " + resultTableList?.size
                    )

                    reasonsList = resultTableList

                    // An empty query matches every row, because contains("") is always true, so
                    // the full list is shown.
                    loadPackages("")
                } catch (e: Exception) {

                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                binding.progressBr?.visibility = View.GONE
                // Only the first failure starts a new request; the second failure just logs.
                if (!retried) {
                    retried = true
                    getLoanReasonsFromApi()
                }
                Log.v("tafs", "error "+error?.networkResponse)


            })
        MySingleton.getInstance(this@ChooseLoanReasonActivity).addToRequestQueue(stringRequest)
    }

    fun loadPackages(search: String) {
        val prod = reasonsList

        Log.v("tagSSS","list ${prod?.size }")
        // Matching is a case-sensitive substring test on the reason the rows show.
        var productList = prod?.filter {
            "${it.reason}".contains(search)
        }

        Log.v("tagSSS","listFiltered ${productList?.size }")

      // A null list gives a null adapter, which empties the ListView rather than keeping stale
      // rows.
      val packageAdapter = productList?.let {

             LoanReasonAdapter(this@ChooseLoanReasonActivity, it)
      }
        binding.listMenu.adapter = packageAdapter

        binding.listMenu.deferNotifyDataSetChanged()
    }



}
