/*
 * Shows a searchable list of hosts, read from a JSON array stored in encrypted preferences under
 * "certificate_list", with an Arabic locale forced and screenshots blocked. onCreate reads the
 * "headerText" extra and calls init. init sets the title, wires the search view and the
 * tap-outside handlers, and draws the unfiltered list. Each query change rebuilds the adapter
 * through loadCertificates with a substring filter. The prefs field is handed to every adapter,
 * while loadCertificates fetches its own preferences for reading.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.HostNameAdapter
import dps.Kuwaitfunds.databinding.ActivityNavigationBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.ResultTableList

class HostNameActivity(var prefs: SharedPreferences? = getEncryptedPrefs()) : AppCompatActivity() {
    private lateinit var binding: ActivityNavigationBinding

    var headerText = ""

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in one whose locale is set to "ar", so resources resolve in
        // Arabic; a null base stays null.
        super.attachBaseContext(ContextWrapper(if (newBase == null) null else setAppLocale(newBase, "ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "!!" throws if the activity is started without a "headerText" extra; an empty string
        // still reaches init and selects the default title.
        headerText = intent.getStringExtra("headerText")!!
        init()
    }

    fun hide() {
        val view = this.currentFocus
        if (null != view) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as (InputMethodManager)
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {

        // An empty header falls back to a fixed built-in title.
        if (headerText == "") binding.title.setText("\u0627\u0644\u062d\u0627\u0644\u0629")
        else binding.title.setText(headerText)

        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }

        // An empty search matches every host, since contains("") is always true.
        loadCertificates("")

        binding.searchS.apply {
            setOnClickListener {
                binding.searchS.onActionViewExpanded()
                binding.searchS.isIconified = false
            }
        }

        // Tapping the background or the content area hides the keyboard and collapses the search
        // view back to its icon.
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

            // Filters the host list as the query changes.
            override fun onQueryTextChange(newText: String): Boolean {
                loadCertificates(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })
    }

    fun loadCertificates(search: String) {

        val encryptedPrefs: SharedPreferences? = getEncryptedPrefs()
        val storedTableListString = encryptedPrefs?.getString("certificate_list", "[]")

        // When the key is absent, the default "[]" skips the whole block, so any adapter set
        // earlier stays on screen.
        if (storedTableListString != "[]") {

            val gson = Gson()
            val storedTableList =
                gson.fromJson(storedTableListString, Array<ResultTableList>::class.java).asList()

            Log.v("tafs", "" + storedTableList)

            val desiredList = ArrayList(
                storedTableList.filter {
                    (it.hostName.toString().contains(search))
                }
            )

            // A new HostNameAdapter is built on the filtered copy for every call rather than
            // updating the existing one.
            desiredList?.let { HostNameAdapter(this@HostNameActivity, it, prefs) }?.let {
                binding.listMenu.setAdapter(it)
            }

            binding.listMenu.deferNotifyDataSetChanged()

        }
    }
}
