/*
 * Fetches a list of insurance programs from a web service and shows it in a list that filters as
 * the user types in a search box. onCreate secures the window, inflates the binding and calls
 * init, which wires the search and tap handlers and starts getPackagesFromApi. A successful
 * response is converted from XML to JSON, parsed with Gson into UserModel, and its table rows are
 * kept in packagesList. loadPackages then builds a PackageAdapter from that list, filtered by the
 * search text. Failed requests are retried after a delay, and retryCount tracks how many times in
 * a row a request has failed.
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.PackageAdapter
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChoosePackageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChoosePackageBinding
    /**
     * Stays null until a response parses. Until then loadPackages sets the list adapter to null.
     */
    private var packagesList : List<ResultTableList>? = null
    /**
     * Set back to 0 on any response, so the retry limit counts only consecutive failures.
     */
    private var retryCount = 0

    override fun attachBaseContext(newBase: Context?) {
        val languageToLoad = "ar"
        // Wraps the base context in an Arabic locale, whatever the device language is, before the
        // framework uses it.
        val ctx: Context = ContextWrapper(newBase?.setAppLocale(languageToLoad))
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because init uses the bound views and starts the request
        // straight away.
        init()
    }

    fun hide() {
        // Hide the keyboard only if some view has focus
        val v = currentFocus

        if (v != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }



    fun init() {
        binding.crossBtn.setOnClickListener { onBackPressed() }
        getPackagesFromApi()
        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.setIconified(false)
        }

        // Tapping either background layout closes the keyboard and collapses the search field.
        binding.basedlayout.setOnClickListener{
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.setIconified(true)
        }

        binding.content2.setOnClickListener{
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.setIconified(true)
        }


        // Each text change filters the whole stored list again. Submit does nothing more and
        // returns true, so the event is consumed.
        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                loadPackages(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {

                return true
            }
        })

    }

    fun getPackagesFromApi() {
        binding.progressBr?.visibility = View.VISIBLE
        val sharedPreferences = getEncryptedPrefs()
        val url ="https://service-host.example/app/service.asmx/getInsuranceProgramsDataTable?" + "USERNAME=" + Uri.encode(sharedPreferences?.getString("user_name",""))
        // The user name is percent-encoded. A missing user name sends an empty USERNAME value.
        val urlFinal = url.replace(" ", "%20")
        Log.v("getInsuranceProgramsDataTable",urlFinal)
        val stringRequest = StringRequest( Request.Method.GET, urlFinal,
            Response.Listener<String> { response ->
                retryCount = 0
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    // If conversion gives null, the !! throws. The catch below logs it and leaves
                    // packagesList as it was.
                    val jsonStr: String = XmlToJsonConverter().convert(response!!)!!
                    val data = jsonStr.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + data)
                    val gson = Gson()
                    val report: UserModel = gson.fromJson(data, UserModel::class.java)

                    // Safe calls along the whole path, so a missing level gives a null list rather
                    // than an exception.
                    val reports: List<ResultTableList>? =
                        report.dataTable?.diffgram?.documentElement?.resultSTableList
                    Log.v("tagSSS","table " + reports?.size)
                    packagesList = reports
                    // An empty search shows every row, since any string contains "".
                    loadPackages("")
                }
                catch (e: java.lang.Exception) {
                    e.message?.let { Log.e("JSON exception", it) }
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error -> binding.progressBr?.visibility = View.GONE
                // Retry the request a limited number of times, after a delay, while the screen is open
                if (!isFinishing && !isDestroyed && retryCount++ < DefaultRetryPolicy.DEFAULT_MAX_RETRIES) {
                    binding.root.postDelayed({
                        // The check runs again because the screen may close during the delay.
                        if (!isFinishing && !isDestroyed) getPackagesFromApi()
                    }, DefaultRetryPolicy.DEFAULT_TIMEOUT_MS.toLong())
                }
                Log.v("tafs","error " + error?.networkResponse)

            }
        )

        // The request runs on the shared queue from MySingleton. The !! throws if getInstance
        // returns null.
        MySingleton.getInstance(this)!!.addToRequestQueue(stringRequest)
    }

    fun loadPackages(search:String){
        Log.v("tagSSS","list " + packagesList?.size)
            // The template turns a null programName into the text "null", so searching "nu"
            // matches those rows. Matching is case-sensitive.
            val listFiltered = packagesList?.filter {
                "${it.programName}".contains(search)
            }
        Log.v("tagSSS","listFiltered " + listFiltered?.size)

       // also runs even when let returns null, so the adapter is cleared when there is no list
       // yet.
       listFiltered?.let { PackageAdapter(this, it) }.also {
            binding.listMenu.adapter = it
            binding.listMenu.deferNotifyDataSetChanged()
        }
    }
}
