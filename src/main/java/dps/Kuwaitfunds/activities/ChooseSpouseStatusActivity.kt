/*
 * Shows a searchable list of spouse statuses that a web service returns for the stored user, in an
 * Arabic-locale screen that blocks screenshots. onCreate inflates the layout and calls init, which
 * wires the close, search and tap-to-collapse handlers and starts getSpouseStatusesFromApi. The
 * response is converted from XML to JSON, parsed with Gson into a UserModel, and its result table
 * is kept in reasonsList. loadPackages filters reasonsList by the query text and rebuilds the list
 * adapter, and every keystroke in the search view calls it again.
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
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.SposeStatusAdapter
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseSpouseStatusActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChoosePackageBinding
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Set by the first network failure before the request is re-issued, and nothing shown clears
     * it, so one activity instance makes at most two attempts.
     */
    private var retried = false

    override fun attachBaseContext(newBase: Context?) {
        // Every resource lookup of this activity goes through the context that setAppLocale("ar")
        // returns.
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and recent-apps thumbnails.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        StatusBarUtil.setTransparent(this)
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Closes the soft keyboard of whichever view has focus, and does nothing when no view has
     * focus.
     */
    fun hide() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {

        binding.title.setText(
            "بيانات الشخصية"
        )
        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        getSpouseStatusesFromApi()
        // Expanding and de-iconifying together open the query field on the first tap.
        binding?.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.setIconified(false)
        }
        // A tap on the background closes the keyboard and collapses the search view. The content
        // area below does the same.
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
        binding?.searchS?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query matches every entry, so clearing the text restores the full list.
                loadPackages(newText)
                return true
            }
        })
    }

    fun getSpouseStatusesFromApi() {
        binding.progressBr?.setVisibility(View.VISIBLE)
        val sharedPreferences = getEncryptedPrefs()
        // An absent user_name key gives an empty string, so USERNAME is sent empty.
        val userName = sharedPreferences?.getString("user_name", "")
        val url = "https://service.example/api/service.asmx/getSpouseStatusDataTable?USERNAME="
            .plus(Uri.encode(userName)).replace(" ", "%20")
        Log.v("getSpouseStatusDataTable", "" + url)
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->

                binding?.progressBr?.setVisibility(View.GONE)
                Log.v("XML", "" + response)

                try {
                    val parser = XmlToJsonConverter()
                    // Any failure in conversion or parsing is only logged, and reasonsList keeps
                    // its earlier value.
                    val json = response?.let { parser.convert(it) }
                    val data = json!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + data)
                    val gson = Gson()
                    var allData = gson.fromJson(data, UserModel::class.java)
                    // The chain is null-safe, so a reply without diffgram or documentElement
                    // leaves list null. loadPackages then sets a null adapter and the list shows
                    // nothing.
                    val list = allData.dataTable.diffgram?.documentElement?.resultTableList
                    Log.v("tagSSS", "table " + list?.size)
                    reasonsList = list
                    // Refilters with an empty query, so the full table is shown even if text was
                    // typed before the reply arrived.
                    loadPackages("")

                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }
            },
            {
                // The first failure re-issues the same request once, at once.
                binding?.progressBr?.setVisibility(View.GONE)
                // Retry the request after a failure
                if (!retried) {
                    retried = true
                    // The second attempt shows the progress bar again and rereads the user name.
                    getSpouseStatusesFromApi()
                }
                Log.v("tafs", "error " + it?.networkResponse)

            }
        )
        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }

    fun loadPackages(search: String) {
        var list: List<ResultTableList>? = this.reasonsList
        Log.v("tagSSS", "list " + list?.size)
        list =
            list?.filter {
                // This is a case-sensitive substring match. For example, "" matches every name,
                // and "ab" matches "xaby" but not "xAby".
                it.name.toString().contains(search)
            }
        Log.v("tagSSS", "listFiltered " + list?.size)
        // While reasonsList is still null, before the first reply or after a failed parse, the
        // adapter stays null and the list is empty.
        val adapter = list?.let {
            SposeStatusAdapter(
                this,

                it,
            )
        }
        binding?.listMenu?.setAdapter(adapter)
        binding?.listMenu?.deferNotifyDataSetChanged()
    }
}
