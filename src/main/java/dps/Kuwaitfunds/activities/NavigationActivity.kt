/*
 * Shows a searchable menu list that is stored as JSON in encrypted preferences, with the title
 * taken from the launching intent and the locale forced to Arabic. onCreate inflates the binding
 * before init wires the close button, the search view and the areas that dismiss it. init calls
 * loadMenu once with an empty query, then again on every query change. Each loadMenu call rereads
 * and parses the stored list and installs a new adapter.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.MenuAdapter
import dps.Kuwaitfunds.databinding.ActivityNavigationBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.MenuList

class NavigationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNavigationBinding
    var title = ""
    override fun attachBaseContext(newBase: Context?) {
        // Applies the "ar" locale before the base context attaches, so resources resolve in
        // Arabic.
        val mNewBase = ContextWrapper(newBase?.let { setAppLocale(it, "ar") })
        super.attachBaseContext(mNewBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun hide() {
        // The keyboard is hidden only when some view has focus. With no focused view, nothing
        // happens.
        val view: View? = currentFocus
        view?.let { v ->
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 2)
        }
    }

    fun init() {
        // The title is replaced only when the extra is non-empty. Otherwise the layout's own text
        // stays.
        if (!intent.getStringExtra("screenNameAr").isNullOrEmpty()) {
            title = intent.getStringExtra("screenNameAr").toString()
            binding.title.text = title
        }
        binding.crossBtn.setOnClickListener {
            this@NavigationActivity.onBackPressed()
        }
        // An empty query keeps every item, because contains("") is always true.
        loadMenu("")
        binding.searchS.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.isIconified = false
        }
        // Tapping either background area hides the keyboard and collapses the search view.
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
                return true
            }

            // Every keystroke refilters the list. Submitting does nothing extra.
            override fun onQueryTextChange(newText: String): Boolean {
                loadMenu(newText)
                return true
            }

        })
    }

    fun loadMenu(search: String) {
        val sharedPref: SharedPreferences? = getEncryptedPrefs()
        val data = sharedPref?.getString("navigation_leave_list", "[]")

        // An empty stored array skips the update, so the previous adapter stays on screen.
        if (data != "[]") {
            val gson: Gson = Gson()
            val nData = gson.fromJson(data, Array<MenuList>::class.java).asList()

            // Case-sensitive substring match: the query "ab" keeps "xaby" but not "xAby".
            var filteredData: List<MenuList> = nData.filter { it ->
                it.screenArabicName.toString().contains(search)
            }.toTypedArray().toList()

            val listAdapter = MenuAdapter(this@NavigationActivity, filteredData, isColorFull = true)
            binding.listMenu.adapter = listAdapter
            binding.listMenu.deferNotifyDataSetChanged()


        }
    }

}
