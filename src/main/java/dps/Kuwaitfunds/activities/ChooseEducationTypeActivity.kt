/*
 * Shows a searchable list of majors for the education level held in
 * MyApplication.dropDownQualification, in an Arabic locale and in a window that blocks
 * screenshots. onCreate inflates the layout and calls init, which wires up the search box and
 * starts getMajorsFromApi. That method fetches XML with Volley, converts it to JSON, parses it
 * with Gson into UserModel and stores the rows in reasonsList, then calls loadPackages.
 * loadPackages filters reasonsList by the query and gives listMenu a new EducationTypeAdapter, so
 * it runs after each load and on every keystroke.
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
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.EducationTypeAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.ActivityChoosePackageBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel

class ChooseEducationTypeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChoosePackageBinding
    /**
     * Null until a response parses; while it is null, loadPackages sets a null adapter, so typing
     * before the load finishes empties the list.
     */
    private var reasonsList: List<ResultTableList>? = null
    /**
     * Set on the first failed request and never cleared, so only one retry ever happens in the
     * activity's life, even if a later request fails after a success.
     */
    private var retriedAfterError = false

    override fun attachBaseContext(newBase: Context?) {
        // The locale must be applied here, before the base context is attached, so that every
        // resource this activity loads resolves in Arabic.
        val wrapper = ContextWrapper(newBase?.let { setAppLocale(it, "ar") })
        super.attachBaseContext(wrapper)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        StatusBarUtil.setTransparent(this)
        binding = ActivityChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    fun hide() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        val view = this.currentFocus
        view?.let { v ->
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init(){
        binding.title.text = "بيانات الشخصية"
        binding.crossBtn.setOnClickListener { onBackPressed() }
        getMajorsFromApi()
        binding.searchS?.setOnClickListener {
            binding.searchS.onActionViewExpanded()
            binding.searchS.isIconified =  false
        }
        binding.basedlayout.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified =  true
        }
        binding.content2.setOnClickListener {
            hide()
            binding.searchS.onActionViewCollapsed()
            binding.searchS.isIconified =  true
        }
        // Filtering runs on every text change; submit returns true only to consume the event and
        // adds nothing.
        binding.searchS.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText:  String): Boolean {
                loadPackages(newText)
                return true
            }
        })

    }

    fun getMajorsFromApi(){
        binding.progressBr?.visibility = View.VISIBLE
        val qualificationReq = MyApplication.dropDownQualification
        // With no stored qualification the educational level is an empty string, and it is still
        // sent as an empty parameter.
        val educationLevel = qualificationReq?.EDUCATIONAL_LEVEL?.toString() ?: ""
        // Only the user name is encoded; the replace then turns spaces anywhere in the URL into
        // %20, so a level of "2 A" is sent as "2%20A".
        val url =
            ("https://app-server.example/service/service.asmx/getMajorsByEducationalLevelDataTable?USERNAME=" + Uri.encode(getEncryptedPrefs()?.getString(
                "user_name",
                ""
            ))+"&_educationalLevel="+educationLevel).replace(" ","%20")
        Log.v("getSpouseStatusDataTable", url)
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response: String? ->
                binding.progressBr?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    // Convert Xml to Json
                    val converter = XmlToJsonConverter(
                        removeNamespaceAttributes = false
                    )

                    // A null response makes the !! throw, and the catch below logs it, leaving
                    // reasonsList unchanged.
                    val result: String = response?.let { converter.convert(it) }!!
                    val trimmedJson = result.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable", "" + trimmedJson)
                    val gson = Gson()
                    val userData = gson.fromJson(trimmedJson, UserModel::class.java)
                    // Any missing step in this chain gives a null table, which then shows as an
                    // empty list.
                    val table = userData.dataTable.diffgram?.documentElement?.resultSTableList

                    Log.v("tagSSS", "table ${table?.size}")
                    reasonsList = table
                    // Reloading with an empty query shows all rows, whatever text the search box
                    // holds at that moment.
                    loadPackages("")
                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }
            }, { error: VolleyError? ->
                binding.progressBr?.visibility = View.GONE
                // The first request error sends the same request again once, and the new call
                // shows the spinner again.
                if (!retriedAfterError) {
                    retriedAfterError = true
                    getMajorsFromApi()
                }
                Log.v(
                    "tafs", "error "
                            + error?.networkResponse
                )
            })
        MySingleton.getInstance(this)
            .addToRequestQueue(stringRequest)
    }

    fun loadPackages(search:  String){
        val table = reasonsList
        Log.v("tagSSS", "list ${table?.size}")
        // The match is a case-sensitive substring test on the major name the rows show, and an
        // empty query keeps every row.
        val list = table?.filter { it.majorName.toString().contains(search) }
        Log.v("tagSSS", "listFiltered ${list?.size}")
        // A new adapter is built on each call instead of updating the old one; a null list leaves
        // listMenu with no adapter.
        val adapter = list?.let { EducationTypeAdapter(this, it) }
        binding.listMenu.adapter = adapter
        binding.listMenu.deferNotifyDataSetChanged()
    }
}
