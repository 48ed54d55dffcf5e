/*
 * Shows a searchable list of education levels fetched from a web service, on an Arabic-locale
 * screen that blocks screenshots. onCreate inflates the layout and calls init, which wires the
 * close button and search box and starts the network request. The XML reply is converted to JSON,
 * parsed with Gson, and kept in reasonsList. loadPackages filters that list by the search text and
 * installs a new adapter each time. It runs once when data arrives with an empty query, then on
 * every keystroke.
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
import dps.Kuwaitfunds.adapters.EducationSelectorAdapter
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseEducationNameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChoosePackageBinding
    override fun attachBaseContext(newBase: Context?) {
        // Every resource lookup in this activity goes through the context returned by
        // setAppLocale("ar"), so the Arabic locale applies no matter what the device language is.
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window and hides its contents
        // in the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        StatusBarUtil.setTransparent(this)
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run after setContentView because every listener it sets reaches views through
        // binding.
        init()
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    fun hide() {
        // Hide the keyboard if a view has focus:
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {
        binding.title.text = "بيانات الشخصية"
        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        // The request is queued before the search listener exists, but Volley delivers the reply
        // later on the main thread, so nothing can filter before init finishes.
        getEducationLevelsFromApi()
        binding.searchS?.setOnClickListener {
            binding.searchS?.onActionViewExpanded()
            binding.searchS.isIconified = false
        }
        // Tapping the background or content2 hides the keyboard and collapses the search box back
        // to its icon.
        binding.basedlayout?.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified = true
        }
        binding.content2.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified = true
        }
        binding.searchS?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning true suppresses the default submit handling; filtering already happens on
            // each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                loadPackages(newText)
                return true
            }
        })
    }

    /**
     * Stays null until a reply parses; while it is null, loadPackages sets a null adapter and the
     * list shows nothing.
     */
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Never reset, so only one retry happens in the activity's lifetime, even across later calls.
     */
    private var retried = false

    fun getEducationLevelsFromApi() {
        binding.progressBr?.visibility = View.VISIBLE
        val userName =
            Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
        var urll = "https://service.example/app/service.asmx/getEducationalLevelsDataTable?USERNAME=${userName}"
        // The user name is percent-encoded before it goes into the query.
        urll = urll.replace(" ", "%20")
        Log.v("getSpouseStatusDataTable", urll)
        val stringRequest: StringRequest = StringRequest(
            Request.Method.GET, urll,
            Response.Listener<String> { response ->
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)

                try {
                    val xmlToJsonConverter = XmlToJsonConverter()

                    // XML to JSON
                    val jsonOutput = xmlToJsonConverter.convert(response)!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + jsonOutput)
                    val parsedUserObject: UserModel = Gson().fromJson(jsonOutput, UserModel::class.java)
                    // Any missing level in this safe-call chain yields null, which empties the
                    // list instead of throwing.
                    val table = parsedUserObject.dataTable.diffgram
                        ?.documentElement
                        ?.resultSTableList
                    Log.v("tagSSS", "table " + table?.size)
                    reasonsList = table

                    // An empty query matches every row, because every string contains "".
                    loadPackages("")
                } catch (e: java.lang.Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error ->
                binding.progressBr?.visibility = View.GONE
                // The first error re-runs the same request once, which shows the progress bar again.
                if (!retried) {
                    retried = true
                    getEducationLevelsFromApi()
                }
                Log.v("tafs", "error " + error?.networkResponse)
            })
        // Add the request to the RequestQueue.
        MySingleton.getInstance(this@ChooseEducationNameActivity).addToRequestQueue(stringRequest)
    }

    fun loadPackages(search: String) {
        Log.v("tagSSS", "list " + reasonsList?.size)
        // Matched on the level name the rows show. The string template turns a null name into the
        // text "null" instead of throwing. Matching is case-sensitive.
        val listFiltered = reasonsList?.filter {
            "${it.A_EDUCATIONAL_NAME}".contains(search)
        }
        Log.v("tagSSS", "listFiltered " + listFiltered?.size)
        // A new adapter is built on every call rather than updating the existing one.
        val mainMenuAdapter = listFiltered?.let { EducationSelectorAdapter(this, it) }
        binding.listMenu.adapter = mainMenuAdapter
        binding.listMenu.deferNotifyDataSetChanged()
    }
}
