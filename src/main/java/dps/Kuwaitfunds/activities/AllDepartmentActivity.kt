/*
 * Shows a searchable list of records kept as JSON in encrypted preferences, filtered by their
 * Arabic name. onCreate inflates the layout and calls init, which fills the list once with an
 * empty query. init then wires the search view so every text change reruns loadCertificates. Each
 * run re-reads and re-parses the whole stored list and installs a fresh AllDPTAdapter instead of
 * updating the old one. Taps on the two background views collapse the search view and hide the
 * keyboard.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.AllDPTAdapter
import dps.Kuwaitfunds.databinding.ActivityNavigationBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.ResultTableList

class AllDepartmentActivity  : AppCompatActivity() {
    private lateinit var binding: ActivityNavigationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and blanks it in the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        StatusBarUtil.setTransparent(this);
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()


    }

    /**
     * Does nothing when no view holds focus, because then there is no window token to close the
     * keyboard for.
     */
    fun hide() {
        val view = this.currentFocus
        view?.let {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    fun init() {

        binding.title.text = "الإدارة"
        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        // An empty query matches every row, since any string contains "", so the list starts full.
        loadCertificates("")
        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded();
            binding.searchS.setIconified(false);
        }
        binding.basedlayout.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed();
            binding.searchS.setIconified(true);
        }
        binding.content2.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed();
            binding.searchS.setIconified(true);
        }
        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true consumes the submit; filtering has already happened on each text
                // change.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                loadCertificates(newText)
                return true
            }


        })




    }
 fun loadCertificates(search:String){
     try {
         val prefs = getEncryptedPrefs()
         val s = prefs?.getString("certificate_list", "[]")
         // When the key is absent or holds an empty array, the adapter is not replaced, so the
         // list keeps whatever it showed before.
         if (s != "[]" ) {
             var certificateList = Gson().fromJson(
                 s,
                 Array<ResultTableList>::class.java

             ).asList()
             Log.v("tafs","$certificateList")
             // A missing name is matched as the text "null"
             val temp = certificateList.filter {
                 // Case-sensitive substring match on the name the rows show; "Ali" matches "Alia"
                 // but not "ali".
                 it.arabicName.toString().contains(search)
             }
             var adapter = AllDPTAdapter(this, temp)

             binding.listMenu.adapter = adapter
             binding.listMenu.deferNotifyDataSetChanged()
         }
     }catch (ex: Exception){
         Log.v("tafs","ex ${ex.message}")
     }

 }
    override fun attachBaseContext(newBase: Context?) {
        // Setting the Arabic locale here, before onCreate runs, makes this screen's resources load
        // in Arabic whatever the device language is.
        val localeToSwitchTo = "ar"

        val localeUpdatedContext: ContextWrapper = ContextWrapper(newBase?.setAppLocale(localeToSwitchTo))

        super.attachBaseContext(localeUpdatedContext)
    }
}
