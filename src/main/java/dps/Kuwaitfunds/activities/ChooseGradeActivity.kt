/*
 * Shows a searchable list of grade entries loaded from a web service. onCreate inflates the layout
 * and calls init, which wires the search and dismiss listeners and starts getGradesFromApi. The
 * Volley response arrives as XML, is converted to JSON and parsed by Gson, and its table is cached
 * in reasonsList. loadPackages then filters that cache and rebuilds the list adapter. Each search
 * edit re-filters the cache without a new request, and the shared retried flag allows only one
 * retry per activity instance.
 */
package dps.Kuwaitfunds.activities

import android.annotation.SuppressLint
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
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.GradeAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseGradeActivity : AppCompatActivity() {
    private lateinit var binding : ActivityChoosePackageBinding
    private var reasonsList : List<ResultTableList>? = null
    private var retried = false

    /**
     * Runs before onCreate, so the layout inflates with the configuration that setAppLocale
     * returns for "ar".
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            ContextWrapper(
                newBase?.let { setAppLocale(it, "ar") }
            )
        )
    }
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }
    /**
     * Does nothing when no view has focus, because the soft keyboard is closed through the focused
     * view's window token.
     */
    fun hide() {
        val view = this.currentFocus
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
        getGradesFromApi()
        // Expanding the view and clearing its iconified state lets it accept typing on the first
        // tap.
        binding.searchS?.setOnClickListener(View.OnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.isIconified = false
        })
        // Tapping the background collapses the search and hides the keyboard; content2 below does
        // the same.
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
            // Until the response has filled reasonsList, each keystroke sets a null adapter.
            override fun onQueryTextChange(newText: String): Boolean {
                loadPackages(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })
    }

    fun getGradesFromApi() {
        binding.progressBr?.visibility = View.VISIBLE
        MyApplication.dropDownQualification?.EDUCATIONAL_LEVEL?.toString()

        var url : String = "https://app-server.example/svc/service.asmx/getGradeDataTable?USERNAME="+ Uri.encode(getEncryptedPrefs()?.getString("user_name",""))
        // The stored user name is percent-encoded before it goes into the query.
        url = url.replace(" ", "%20")

        Log.v("getSpouseStatusDataTable", url)
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {

                    // Empty-string conversion is turned off for the XML-to-JSON step.
                    val converter =
                        XmlToJsonConverter(
                            ifConvertEmptyStringToNull = false
                        )
                    var json = converter.convert(response)
                    // CRLF line endings are turned into LF in the JSON text before Gson reads it.
                    json = json.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + json)

                    val gson = Gson()
                    val diffGramJsonStr = gson.fromJson(json, UserModel::class.java)
                    // A null anywhere along this safe-call chain makes table null, which then
                    // gives a null adapter.
                    val table = diffGramJsonStr.dataTable.diffgram?.documentElement?.resultTableList
                    Log.v("tagSSS", "table "+table?.size)
                    reasonsList = table
                    // An empty search matches every entry, because contains("") is always true.
                    loadPackages("")

                } catch (e: Exception) {
                    // On a conversion or parse failure the previous reasonsList stays in place;
                    // the progress bar is already hidden.
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }
            },
            { error ->
                binding.progressBr?.visibility = View.GONE
                // Retry the request once on failure
                if (!retried) {
                    // The flag is set before the second call, so a second failure does not retry.
                    // It is never reset, so each activity instance retries at most once.
                    retried = true
                    getGradesFromApi()
                }
                Log.v("tafs", "error " + error?.networkResponse)
            })


// Add the request to the RequestQueue.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }

    /**
     * The match is a case-sensitive substring test on name.toString(). For example, the search
     * "ab" keeps "xaby" but drops "xAby".
     */
    fun loadPackages(search: String){

        var list = reasonsList
        Log.v("tagSSS", "list "+list?.size)
        var listFiltered = list?.filter {
            it.name.toString().contains(search)
        }
        Log.v("tagSSS", "listFiltered "+listFiltered?.size)

        // A null filtered list gives a null adapter, which clears the list view.
        val chooseCatMEnuAdapter= listFiltered?.let { GradeAdapter(this, it) }
        binding.listMenu.adapter= chooseCatMEnuAdapter
        binding.listMenu.deferNotifyDataSetChanged()
    }
}
