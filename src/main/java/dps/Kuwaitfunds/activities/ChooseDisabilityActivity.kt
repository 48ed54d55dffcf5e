/*
 * Fetches the child disability types for the stored user name from a web service, turns the XML
 * reply into a list and shows it with a search filter. init sets the title, wires the close,
 * search and tap-to-collapse handlers, and starts the request. The Volley listeners run later and
 * store the parsed table in reasonsList. loadPackages only reads that field, so a query typed
 * before the reply arrives leaves the list with no adapter. A failed request is sent again once
 * for the life of the activity.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.DisabilityStatusAdapter
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseDisabilityActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChoosePackageBinding
    /**
     * Holds the last parsed table. It is null until a reply parses, and null again if any step of
     * the parsed path is missing.
     */
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Set on the first failure and never cleared, so at most one retry happens per activity
     * instance, even across later calls.
     */
    private var retried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE: keep the screen out of screenshots and recents
        window.setFlags(8192, 8192)
        StatusBarUtil.setTransparent(this)
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun hide() {
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {

        binding.title.text = "بيانات الشخصية"


        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        getDisabilitiesFromApi()

        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.setIconified(false)
        }

        binding.basedlayout.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.setIconified(true)
        }

        binding.content2.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.setIconified(true)
        }


        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                loadPackages(newText)
                return true
            }
        })

    }


    fun getDisabilitiesFromApi() {

        // The progress bar stays visible until either listener hides it, and a retry shows it
        // again.
        binding.progressBr?.visibility = View.VISIBLE

        // The name is percent-encoded before it goes into the query. A missing name sends an
        // empty USERNAME.
        val link = "https://app-server.example/service/service.asmx/getChildDisabilityTypesDataTable?USERNAME=" +
                Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
        val url = link.replace(" ", "%20")
        Log.v("getSpouseStatusDataTable", url)
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    val xmlToJsonConverter = XmlToJsonConverter(forceList = false)
                    val convertedResult = response?.let { xmlToJsonConverter.convert(it) }
                    // A null response makes the !! throw, and the catch below turns that into a
                    // log line, leaving reasonsList unchanged.
                    val json = convertedResult!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + json)

                    val results = Gson().fromJson(json, UserModel::class.java)
                    // Any null step on the safe-call chain gives a null table instead of an
                    // exception.
                    val table = results.dataTable.diffgram?.documentElement?.resultTableList

                    Log.v("tagSSS", "table " + table?.size)

                    reasonsList = table

                    // Passes an empty search, so the full table is shown even if text is already
                    // typed in the search box.
                    loadPackages("")


                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()

                }

            },
            Response.ErrorListener { error ->
                binding.progressBr?.visibility = View.GONE

                // Retry the request once on failure
                if (!retried) {
                    // Setting the flag before the call stops a failed retry from starting another
                    // one.
                    retried = true
                    getDisabilitiesFromApi()
                }

                Log.v("tafs", "error " + error?.networkResponse)

            })

        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }


    fun loadPackages(search: String) {


        Log.v("tagSSS", "list " + reasonsList?.size)


        // Case-sensitive substring match on the name's text; when reasonsList is null, the whole
        // result is null.
        val filterList = reasonsList?.filter {
            it.name.toString().contains(search)
        }

        Log.v("tagSSS", "listFiltered " + filterList?.size)
        // A null filter result sets a null adapter, leaving the view with nothing to show.
        val documentsAdapter = filterList?.let { DisabilityStatusAdapter(this, it) }
        binding.listMenu.adapter = documentsAdapter


        binding.listMenu.deferNotifyDataSetChanged()


    }


}
