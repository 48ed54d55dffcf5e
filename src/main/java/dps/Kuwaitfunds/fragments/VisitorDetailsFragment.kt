/*
 * Shows the visitors recorded for one host on the date stored under "visitorDate", with a label
 * for the chosen host and a list of visitor rows. When the view is created it requests the host
 * names for the logged-in user and date, stores them under "certificate_list" and writes the first
 * host to "docSelected". That write reloads the visitor list in one of two ways:
 * onSharedPreferenceChanged sees it while the fragment is resumed, or onResume reads it later.
 * Either way getVisitorDetailsForHost runs, and its reply fills the list through getAdapterLoad.
 * Each request is a Volley GET whose XML reply is converted to JSON and parsed with Gson, first as
 * a multi-row model and, if that throws, as a single-row one. The docSelected key is the state
 * these steps share, and it is cleared when the view or the fragment is destroyed.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.HostNameActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.VisitorDetailAdapter
import dps.Kuwaitfunds.databinding.FragmentVisitorDetailBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

/**
 * Listens to its own preference store, so any write of docSelected made between onResume and
 * onPause reloads the visitor list.
 */
class VisitorDetailsFragment : Fragment(),
    SharedPreferences.OnSharedPreferenceChangeListener{

    private var _binding: FragmentVisitorDetailBinding?= null

    /**
     * Throws if read while _binding is null; the handlers below use _binding?. instead, so they
     * skip UI work rather than throw.
     */
    val binding get() = _binding!!

    private var selectedPDFURL:String = ""
    /**
     * Read once at construction; every use goes through ?., so a null store turns each read into
     * null and each write into a no-op.
     */
    val sharedPreferences = getEncryptedPrefs()

    /**
     * Host the list is currently for: set from the first host in getHosts and on each docSelected
     * change, used directly by getVisitorDetails and as the default host of
     * getVisitorDetailsForHost.
     */
    private var hostName:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {
        _binding = FragmentVisitorDetailBinding.inflate(inflater, container, false)
        // Runs on every view creation, so each new view re-wires its clicks and requests the host
        // list again.
        init()
        return binding.root
    }

    fun init(){
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        _binding?.backbt?.setOnClickListener {
            activity?.onBackPressed()
        }
        getHosts()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits reloads to while the fragment is in
        // front; a docSelected value written while it was paused is picked up by the reads below
        // instead.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // An empty docSelected, as left by onDestroyView, shows a blank host label until getHosts
        // writes a host.
        _binding?.nameCertificate?.text = sharedPreferences?.getString("docSelected", "")
        _binding?.visitDate?.text = sharedPreferences?.getString("visitorDate", "")
        // Both branches pass the label text just set, not the hostName field, so the request uses
        // the stored pick.
        if(hostName.isEmpty()){
            getVisitorDetailsForHost(_binding?.nameCertificate?.text.toString())
        }else{
            getVisitorDetailsForHost(_binding?.nameCertificate?.text.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener was already unregistered in onPause, so this write reloads nothing; the
        // next view starts blank and waits for getHosts to pick a host.
        sharedPreferences?.edit()?.putString("docSelected", "")?.apply()
    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : " + key)
        // Other keys, including certificate_list written by getHosts, are ignored.
        if (key == "docSelected"){

            _binding?.nameCertificate?.text = sharedPreferences?.getString("docSelected", "")
            // Keeps hostName in step with the key, so getVisitorDetails and getVisitorDetailsForHost's default use the
            // latest pick.
            hostName = sharedPreferences?.getString("docSelected", "").toString()
            if(hostName.isEmpty()){
                getVisitorDetailsForHost(_binding?.nameCertificate?.text.toString())
            }else{
                getVisitorDetailsForHost(_binding?.nameCertificate?.text.toString())
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears again, so docSelected is empty when the fragment ends even if no view was
        // created.
        sharedPreferences?.edit()?.putString("docSelected", "")?.apply()
    }

    fun getAdapterLoad(table: List<ResultTableList>){
            // With no attached activity the adapter is null, and setting it empties the list.
            val certificateAdapter = activity?.let {
                VisitorDetailAdapter(
                    it,
                    table
                )
            }
            _binding?.listSpouse?.adapter = certificateAdapter
            _binding?.listSpouse?.deferNotifyDataSetChanged()

    }

    /**
     * Loads rows for the hostName field and parses replies as getVisitorDetailsForHost does, but
     * keeps the content area shown when both parses fail.
     */
    fun getVisitorDetails(){
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val dateVar = sharedPreferences?.getString("visitorDate", "")
        // Uri.encode turns a host such as "Al Noor" into "Al%20Noor"; the date goes in unencoded,
        // so the trailing replace is what encodes any spaces in it.
        val url =
            "https://visitors.example/service/service.asmx/getManagmentVisitorsDetails?_loginName=${Uri.encode(sharedPreferences?.getString("user_name", ""))}&_asDate=${dateVar}&_hostName=${Uri.encode(hostName)}".replace(" ", "%20")
        Log.v("URL", url)
        val string_request = StringRequest(
            Request.Method.GET,url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                // Volley delivers this on the main thread, so views are set directly; the spinner
                // is hidden before parsing, so it clears even when parsing fails.
                _binding?.contentBody?.visibility = View.VISIBLE
                try {
                    val parser = XmlToJsonConverter()
                    val json = response?.let { parser.convert(it) }
                        // A null conversion makes json!! throw, which, like a Gson type mismatch,
                        // drops to the single-row parse.
                        val fixedJson = json!!.replace("\r\n", "\n")
                    val userModel = Gson().fromJson(fixedJson, UserModel::class.java)
                    // A missing diffgram or documentElement yields null, and the current adapter
                    // is left in place.
                    val dataTable: List<ResultTableList>? =  userModel.dataTable.diffgram?.documentElement?.resultTableList

                    dataTable?.let { getAdapterLoad(it) }
                }catch (e: Exception){
                    // Fall back to the single-row response model
                    try {
                        val parser = XmlToJsonConverter()
                        val json = response?.let { parser.convert(it) }
                        val fixedJson = json!!.replace("\r\n", "\n")
                        val userModel = Gson().fromJson(fixedJson, UserModel3::class.java)
                        val dataTable: ResultTableList? = userModel.dataTable.diffgram?.documentElement?.resultTable
                        // The lone row is wrapped in a list so the same adapter can show it.
                        dataTable?.let { getAdapterLoad(listOf(it)) }
                    } catch (e1: Exception) {
                        Log.v("OHHTAG", "Inner ex error")
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    _binding?.progressBr?.visibility = View.GONE
                    // On a network error the content stays hidden, so only the cleared spinner
                    // shows that the request ended.
                    Log.v("tafs", "error " + error?.networkResponse)
                }
            })
        MySingleton.getInstance(activity).addToRequestQueue(string_request)
    }

    /**
     * Same as getVisitorDetails, but the host can be passed in. It defaults to the current hostName.
     */
    fun getVisitorDetailsForHost(hName: String? = this.hostName){
        // Each call in this class passes the host label's text, so the default applies only to a
        // call made with no argument.
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val dateVar = sharedPreferences?.getString("visitorDate", "")
        val url =
            "https://visitors.example/service/service.asmx/getManagmentVisitorsDetails?_loginName=${Uri.encode(sharedPreferences?.getString("user_name", ""))}&_asDate=${dateVar}&_hostName=${Uri.encode(hName)}".replace(" ", "%20")
        Log.v("URL", url)
        val string_request = StringRequest(
            Request.Method.GET,url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                try {
                    val parser = XmlToJsonConverter()
                    val json = response?.let { parser.convert(it) }
                    val fixedJson = json!!.replace("\r\n", "\n")
                    val userModel = Gson().fromJson(fixedJson, UserModel::class.java)
                    val dataTable: List<ResultTableList>? =  userModel.dataTable.diffgram?.documentElement?.resultTableList

                    // Each successful reply replaces the adapter, so when picks change quickly the
                    // reply that arrives last decides the list.
                    dataTable?.let { getAdapterLoad(it) }
                }catch (e: Exception){
                    // Fall back to the single-row response model
                    try {
                        val parser = XmlToJsonConverter()
                        val json = response?.let { parser.convert(it) }
                        val fixedJson = json!!.replace("\r\n", "\n")
                        val userModel = Gson().fromJson(fixedJson, UserModel3::class.java)
                        val dataTable: ResultTableList? = userModel.dataTable.diffgram?.documentElement?.resultTable
                        dataTable?.let { getAdapterLoad(listOf(it)) }
                    } catch (e1: Exception) {
                        Log.v("OHHTAG", "Inner ex error")
                        // When neither model parses, the content area is hidden again, so no list
                        // from an earlier host stays on screen.
                        _binding?.contentBody?.visibility = View.GONE
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("tafs", "error " + error?.networkResponse)
                }
            })
        MySingleton.getInstance(activity).addToRequestQueue(string_request)
    }

    /**
     * Sends no host parameter; the detail load starts from the docSelected write below, not from a
     * direct call.
     */
    fun getHosts(){
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val dateVar = sharedPreferences?.getString("visitorDate", "")
        val url =
            "https://visitors.example/service/service.asmx/getHostNames?_loginName=${Uri.encode(sharedPreferences?.getString("user_name", ""))}&_asDate=${dateVar}".replace(" ", "%20")
        Log.v("URL", url)
        val string_request = StringRequest(
            Request.Method.GET,url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                try {
                    val parser = XmlToJsonConverter()
                    val json = response?.let { parser.convert(it) }
                    val fixedJson = json!!.replace("\r\n", "\n")
                    Log.v("JSON", fixedJson)
                    val userModel = Gson().fromJson(fixedJson, UserModel::class.java)
                    // Host names are read from resultSTableList, a different field from the one
                    // the detail requests read.
                    val dataTable: List<ResultTableList>? =  userModel.dataTable.diffgram?.documentElement?.resultSTableList
                    // Saved before the first() check, so an empty list is stored as [] unless the
                    // fallback reaches its own write.
                    sharedPreferences?.edit()?.putString("certificate_list", Gson().toJson(dataTable).toString())?.apply()
                    // first() throws on an empty list, which sends control to the single-row
                    // fallback. A null dataTable also throws and goes to the fallback.
                    val name = dataTable!!.first().hostName
                    _binding?.nameCertificate?.text = name.toString()
                    // Writing "docSelected" fires onSharedPreferenceChanged while the listener is
                    // registered. That is what loads the details for the first host, since
                    // getHosts does not call getVisitorDetailsForHost itself.
                    sharedPreferences?.edit()?.putString("docSelected", name.toString())?.apply()
                    // Set here as well, so hostName holds the first host even if the listener is
                    // not registered when the reply lands.
                    hostName = name.toString()
                    // The host picker is wired only after a host list loads, so tapping naviMenu
                    // before that does nothing.
                    _binding?.naviMenu?.setOnClickListener {
                        val intent = Intent(activity, HostNameActivity::class.java)
                        intent.putExtra("headerText", "بضيافة")
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                    try {
                    // Fall back to the single-row response model
                    val parser = XmlToJsonConverter()
                    val json = response?.let { parser.convert(it) }
                    val fixedJson = json!!.replace("\r\n", "\n")
                    val userModel = Gson().fromJson(fixedJson, UserModel3::class.java)
                    // The single-row fallback saves the host list and selects its one host, if any:
                    // the listener shows it and loads its visitors.
                    val dataTable: ResultTableList? = userModel.dataTable.diffgram?.documentElement?.resultTables
                    // If the fallback finds no row, this stores a list holding null, then
                    // dataTable!! throws into the inner catch and docSelected stays as it was.
                    sharedPreferences?.edit()?.putString("certificate_list", Gson().toJson(listOf(dataTable)).toString())?.apply()
                    sharedPreferences?.edit()?.putString("docSelected", dataTable!!.hostName.toString())?.apply()
                    _binding?.naviMenu?.setOnClickListener {
                        startActivity(Intent(activity, HostNameActivity::class.java).putExtra("headerText", "بضيافة"))
                    }
                    } catch (e1: Exception) {
                        Log.v("OHHTAG", "Inner ex error")
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    // On error the content stays hidden and the picker is never wired, so the
                    // screen shows neither hosts nor visitors.
                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("tafs", "error " + error?.networkResponse)
                }
            })
        MySingleton.getInstance(activity).addToRequestQueue(string_request)
    }

}
