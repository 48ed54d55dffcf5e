/*
 * Shows the certificate list saved in encrypted preferences and filters it as the user types in
 * the search box. onCreate blocks screen capture, inflates the layout and calls init. init wires
 * the close button, the tap-to-collapse handlers and the query listener, then loads the full list
 * once. Each query change goes back through loadCertificates, which re-reads and re-parses the
 * stored JSON and installs a new adapter, so no filtered state is kept between calls.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.DocumentsAdapter
import dps.Kuwaitfunds.databinding.ActivityNavigationBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import unnamed.CertificateResult

class CertificatesActivity : AppCompatActivity() {


    private lateinit var binding: ActivityNavigationBinding


    /**
     * Wraps the incoming context after passing it and the "ar" tag to setAppLocale; when newBase
     * is null, the wrapper gets null as its base.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            ContextWrapper(
                newBase?.let {
                    setAppLocale(
                        it, "ar"
                    )
                }
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE: keep the screen out of screenshots and recents
        window.setFlags(8192, 8192)


        StatusBarUtil.setTransparent(this)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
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


        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }



        // An empty search matches every entry, since any string contains the empty string.
        loadCertificates("")

        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.setIconified(false)
        }

        // A tap on the background hides the keyboard and folds the search view back to its icon;
        // content2 does the same.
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
                loadCertificates(newText)
                return true
            }
        })

    }


    fun loadCertificates(search: String) {


        val result = getEncryptedPrefs()?.getString("certificate_list", "[]")


        // With nothing stored, the default "[]" makes this false, and the adapter already in place
        // is left unchanged.
        if (result != "[]") {


            val objectList: List<CertificateResult> =
                Gson().fromJson(result, Array<CertificateResult>::class.java).asList()

            val filterList = objectList.filter {
                // This is a case-sensitive substring test, and a null name becomes the text
                // "null". For example, the search "Cert" keeps "Certificate A" but drops
                // "certificate b".
                it.name.toString().contains(search)
            }

            val documentsAdapter = DocumentsAdapter(this, filterList)
            binding.listMenu.adapter = documentsAdapter


            binding.listMenu.deferNotifyDataSetChanged()
        }
    }
}
