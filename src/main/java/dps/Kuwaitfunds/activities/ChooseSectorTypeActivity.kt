/*
 * Shows a searchable list of rows fetched for the signed-in user, on an Arabic-locale screen that
 * blocks screen capture. onCreate inflates the layout and calls init. init wires the close button,
 * the search view and the tap-to-dismiss areas, then starts the fetch. The fetch reads the stored
 * user name, sends a GET through a shared Volley queue, converts the XML reply to JSON and parses
 * it with Gson into reasonsList. loadPackages alone rebuilds the list adapter, both after the
 * fetch and on each search change, always filtering from reasonsList.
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
import dps.Kuwaitfunds.adapters.SectorAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseSectorTypeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChoosePackageBinding
    /**
     * Holds the full, unfiltered rows from the last parsed response. It is null until then, and
     * while it is null loadPackages sets no adapter.
     */
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Set on the first failed request and never cleared, so each activity instance re-sends at
     * most once.
     */
    private var retried = false

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context here, before resources load, makes the activity resolve its
        // resources for the locale that setAppLocale builds from "ar".
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun hide() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {
        binding.title.text = "بيانات الشخصية"
        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        getSectorTypesFromApi()
        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.isIconified = false
        }
        // Tapping either background layout hides the keyboard and folds the search view back to
        // its icon.
        binding.basedlayout.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified = true
        }
        binding.content2.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified = true
        }
        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true consumes the submit, because the change callback has already
                // filtered the list.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every text change. Clearing the text restores the full list,
                // because every name contains the empty query.
                loadPackages(newText)
                return true
            }
        })
    }

    fun getSectorTypesFromApi() {
        binding.progressBr?.visibility = View.VISIBLE
        val dropDownQualification = MyApplication.dropDownQualification
        dropDownQualification?.EDUCATIONAL_LEVEL?.toString()

        val sharedPreferences = getEncryptedPrefs()
        val user_name = Uri.encode(sharedPreferences?.getString("user_name", ""))
        val funcUrl =
            "https://service-host.example/app/service.asmx/getGovernmentalJobDataTable?USERNAME=$user_name"
        var requestUrl = funcUrl
        // The user name is percent-encoded, so "a b" becomes a%20b.
        requestUrl = requestUrl.replace(" ", "%20")
        Log.v("getSpouseStatusDataTable", "$requestUrl")

        val stringRequest = StringRequest(Request.Method.GET, requestUrl,
            object : Response.Listener<String> {
                override fun onResponse(response: String?) {
                    // The spinner is hidden before parsing, so it also disappears when parsing
                    // throws.
                    binding.progressBr?.visibility = View.GONE
                    Log.v("XML", "" + response)
                    try {
                        val converter = XmlToJsonConverter(
                            parseNumericAndBooleanTypes = false
                        )

                        // A null response throws at !!, and the catch below logs it, leaving
                        // reasonsList and the list unchanged.
                        var json = response?.let { converter.convert(it) }!!
                        json = json.replace("\r\n", "\n")
                        Log.v("getInsuranceProgramsDataTable", "" + json)

                        val gson = Gson()
                        val userModel = gson.fromJson(json, UserModel::class.java)
                        // The safe calls make table null when any level of the parsed wrapper is
                        // missing. That null then clears the list.
                        val table = userModel.dataTable.diffgram?.documentElement?.resultTableList

                        Log.v("tagSSS", "table " + table?.size);

                        reasonsList = table
                        // An empty query passes every row through the filter.
                        loadPackages("")

                    } catch (e: Exception) {
                        Log.e("JSON exception", e.message.toString())
                        e.printStackTrace()
                    }
                }
            }, Response.ErrorListener { error ->
                binding.progressBr?.visibility = View.GONE
                // Retries the request once on failure
                if (!retried) {
                    retried = true
                    // The retry re-enters this method, which shows the spinner again and re-reads
                    // the user name.
                    getSectorTypesFromApi()
                }
                Log.v("tafs", "error " + error?.networkResponse)
            })
        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }

    fun loadPackages(search: String) {
        Log.v("tagSSS", "list " + reasonsList?.size);

        var listFiltered = reasonsList?.filter {
            // Matching is a case-sensitive substring test on the string form of name.
            it.name.toString().contains(search)
        }

        Log.v("tagSSS", "listFiltered " + listFiltered?.size);

        // When reasonsList is null the adapter is null, so the list is cleared rather than left
        // showing old rows.
        var reasonsAdapter = listFiltered?.let { SectorAdapter(this, it) }
        binding.listMenu.adapter = reasonsAdapter
        binding.listMenu.deferNotifyDataSetChanged()
    }
}
