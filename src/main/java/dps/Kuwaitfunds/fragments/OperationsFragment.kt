/*
 * Shows four tabbed lists (loans, countries, institutions and contributions), each filled from its
 * own GET request whose JSON Gson maps to a response model. The list fields are handed to their
 * adapters once in setupRecyclerViews; after that they are only cleared and refilled in place,
 * followed by notifyDataSetChanged. currentSelected holds the tab index from 0 to 3. Tab buttons
 * set it directly, while swipes step it with wrap-around and call goNext, which clicks the
 * matching button. apiCalls fires all four requests when the view is built and on pull-to-refresh,
 * and each tab also fetches when its list is empty.
 */
package dps.Kuwaitfunds.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.adapters.ContributionAdapter
import dps.Kuwaitfunds.adapters.CountriesAdapter
import dps.Kuwaitfunds.adapters.InstitutionsAdapter
import dps.Kuwaitfunds.adapters.LoanAdapter
import dps.Kuwaitfunds.databinding.FragmentOperationsBinding
import dps.Kuwaitfunds.models.ContributionModel
import dps.Kuwaitfunds.models.CountryModel
import dps.Kuwaitfunds.models.InstitutionsModel
import dps.Kuwaitfunds.models.LoanModel
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.SwipeDetector
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContributionResponse
import unnamed.CountryResponse
import unnamed.InstitutionsResponse
import unnamed.LoansResponse

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class OperationsFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView; the binding getter below throws while it is null.
     */
    private var _binding: FragmentOperationsBinding? = null

    /**
     * These lists are the instances the adapters wrap, so the request handlers clear and refill
     * them instead of building new ones.
     */
    val loansArrayList = ArrayList<LoanModel>()
    val countriesArrayList = ArrayList<CountryModel>()
    val contributionArray = ArrayList<ContributionModel>()
    val contributionArray2 = ArrayList<ContributionModel>()
    val institutionsArrayList = ArrayList<InstitutionsModel>()

    /**
     * These stay null until setupRecyclerViews runs, and the handlers reach them only through safe
     * calls.
     */
    var loanAdapter: LoanAdapter? = null
    var countryAdapter: CountriesAdapter? = null
    var contributionAdapter: ContributionAdapter? = null
    var institutionAdapter: InstitutionsAdapter? = null

    val binding: FragmentOperationsBinding get() = _binding!!

    // Pull-to-refresh is only enabled while the list is scrolled to its top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // findFirstCompletelyVisibleItemPosition returns 0 only when the first row is fully
            // shown, and returns NO_POSITION (-1) for an empty list, which also disables refresh;
            // the cast throws if the list uses another kind of layout manager.
            _binding?.SRLOperations?.isEnabled = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same keys as ARG_PARAM1 and ARG_PARAM2, written here as literals; both fields
        // stay null when there are no arguments.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentOperationsBinding.inflate(inflater, container, false)


        // init needs the inflated binding, so it must come after the inflate call.
        init()
        MainActivity.clickCount = 0

        // Left-to-right moves to the next tab and right-to-left to the previous one, wrapping at
        // both ends. From 3, a left-to-right swipe gives 4, which resets to 0, and goNext clicks
        // the loans button. From 0, a right-to-left swipe gives -1, which resets to 3, the
        // contributions button.
        SwipeDetector(binding.root).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->

            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }
        }
        return binding.root
    }
    /**
     * Tab index: 0 loans, 1 countries, 2 institutions, 3 contributions; each tab's click listener
     * also writes it, so taps and swipes stay in step.
     */
    var currentSelected=0
    fun goNext(){
        Log.v("tagSS","currentSelected "+currentSelected)

        // performClick runs the click listeners set in init, so the real switching happens there;
        // any value outside 0 to 3 clicks nothing.
        when(currentSelected) {
            0 -> {
                _binding?.operationStatBtn?.performClick()
            }
            1 -> {
                _binding?.countriesBtn?.performClick()
            }
            2 -> {
                _binding?.InstitutionsBtn?.performClick()

            }
            3 -> {
                _binding?.contributionsBtn?.performClick()
            }
        }

    }

    fun init() {

        // The adapters must exist before apiCalls below, so that responses have an adapter to
        // notify.
        setupRecyclerViews()

        _binding?.operationStatBtn?.setOnClickListener {
            currentSelected=0
            // A tab fetches only when its list is empty; otherwise it shows the rows already
            // loaded.
            if (loansArrayList.isEmpty()) {
                getLoans()
            }
            _binding?.recyclerviewLoan?.visibility = View.VISIBLE
            _binding?.countributionLayout?.visibility = View.GONE
            _binding?.countryLayout?.visibility = View.GONE
            _binding?.institutionsLayout?.visibility = View.GONE
            // Exactly one button gets the white background to mark the selected tab; each listener
            // repeats this with its own button.
            binding.operationStatBtn.setBackgroundResource(R.drawable.round_white);
            binding.InstitutionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.contributionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.countriesBtn.setBackgroundResource(R.drawable.round_grey);

        }

        _binding?.InstitutionsBtn?.setOnClickListener {
            currentSelected=2
            if (institutionsArrayList.isEmpty()) {
                getInsitution()
            }
            _binding?.recyclerviewLoan?.visibility = View.GONE
            _binding?.countributionLayout?.visibility = View.GONE
            _binding?.countryLayout?.visibility = View.GONE
            _binding?.institutionsLayout?.visibility = View.VISIBLE
            binding.operationStatBtn.setBackgroundResource(R.drawable.round_grey);
            binding.InstitutionsBtn.setBackgroundResource(R.drawable.round_white);
            binding.contributionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.countriesBtn.setBackgroundResource(R.drawable.round_grey);

        }

        _binding?.contributionsBtn?.setOnClickListener {

            currentSelected=3

            Log.v("Tags", " "+contributionArray)
            // The contribution list is made visible before the fetch check, so it is shown even
            // while loading.
            _binding?.recyclerviewCon?.visibility = View.VISIBLE
            if (contributionArray.isEmpty()) {
                getContribution()
            }else{
                contributionArray.clear()
                contributionResult?.let { it1 -> contributionArray.addAll(it1) }

                _binding?.recyclerviewCon?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                contributionAdapter = ContributionAdapter(contributionArray)
                _binding?.recyclerviewCon?.adapter = contributionAdapter
                _binding?.recyclerviewCon?.adapter?.notifyDataSetChanged()
            }
            _binding?.recyclerviewLoan?.visibility = View.GONE
            _binding?.countributionLayout?.visibility = View.VISIBLE
            _binding?.countryLayout?.visibility = View.GONE
            _binding?.institutionsLayout?.visibility = View.GONE
            binding.operationStatBtn.setBackgroundResource(R.drawable.round_grey);
            binding.InstitutionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.contributionsBtn.setBackgroundResource(R.drawable.round_white);
            binding.countriesBtn.setBackgroundResource(R.drawable.round_grey);
        }
        _binding?.countriesBtn?.setOnClickListener{
            currentSelected=1

            if (countriesArrayList.isEmpty()) {
                getCountry()
            }
            _binding?.recyclerviewLoan?.visibility = View.GONE
            _binding?.countributionLayout?.visibility = View.GONE
            _binding?.countryLayout?.visibility = View.VISIBLE
            _binding?.institutionsLayout?.visibility = View.GONE
            binding.operationStatBtn.setBackgroundResource(R.drawable.round_grey);
            binding.InstitutionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.contributionsBtn.setBackgroundResource(R.drawable.round_grey);
            binding.countriesBtn.setBackgroundResource(R.drawable.round_white);
        }

        // All four requests fire at once, whatever tab is selected, and their responses may arrive
        // in any order.
        apiCalls()

        _binding?.SRLOperations?.setOnRefreshListener {
            // The refresh spinner stops at once; loading is shown instead by the progress views
            // that each request toggles.
            _binding?.SRLOperations?.setRefreshing(false)
            apiCalls()
        }


        // The same stepping handler is attached to the content area and to every list and layout,
        // so a horizontal swipe over any of them changes the tab; each call creates its own
        // SwipeDetector.
        SwipeDetector(_binding?.contentBod).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()
            }

        }

        SwipeDetector(_binding?.recyclerviewLoanRv).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        SwipeDetector(_binding?.viewtype).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        // Swipes over the countries list step the tab the same way.
        SwipeDetector(_binding?.recyclerviewCountries).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        SwipeDetector(_binding?.institutionsLayout).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        SwipeDetector(_binding?.recyclerviewInstitutions).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        SwipeDetector(_binding?.countributionLayout).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        // Like the handlers above, a swipe here goes through goNext and so through the button
        // listeners, which can start a fetch for an empty tab.
        SwipeDetector(_binding?.recyclerviewCon).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }
        SwipeDetector(_binding?.countributionLayout).setOnSwipeListener { _, ste: SwipeDetector.SwipeTypeEnum? ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS","LEFT_TO_RIGHT "+currentSelected)
                currentSelected++
                if (currentSelected > 3) {
                    currentSelected = 0
                }
                goNext()

            }else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS","RIGHT_TO_LEFT "+currentSelected)
                currentSelected--
                if (currentSelected < 0) {
                    currentSelected = 3
                }
                goNext()

            }

        }


    }
    /**
     * Holds the contribution list from the last successful reply, kept apart from
     * contributionArray so the contributions tab can rebuild its list from it; it is null until
     * then.
     */
    var contributionResult: List<ContributionModel>? = null

    /**
     * Each call enqueues its own independent request. A successful loans reply clicks the loans
     * button, so every completed refresh with status "1" switches back to the loans tab.
     */
    fun apiCalls() {
        getLoans()
        getContribution()
        getCountry()
        getInsitution()
    }

    fun setupRecyclerViews() {
        // Each adapter is given the list field itself, which is why the handlers later change
        // those lists in place.
        _binding?.recyclerviewCon?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        contributionAdapter = ContributionAdapter(contributionArray)
        _binding?.recyclerviewCon?.adapter = contributionAdapter

        _binding?.recyclerviewLoanRv?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding?.recyclerviewInstitutions?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding?.recyclerviewCountries?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        loanAdapter = LoanAdapter(loansArrayList)
        _binding?.recyclerviewLoanRv?.adapter = loanAdapter
        institutionAdapter = InstitutionsAdapter(institutionsArrayList)
        _binding?.recyclerviewInstitutions?.adapter = institutionAdapter
        countryAdapter = CountriesAdapter(countriesArrayList)
        _binding?.recyclerviewCountries?.adapter = countryAdapter
    }

    private fun getLoans() {

        // binding.progress is shared with getCountry and getInsitution, so whichever of them
        // finishes first hides it even while the others are still loading.
        binding.progress.visibility = View.VISIBLE
        val url = "https://api.example/app/service.asmx/getLoans?".replace(" ", "%20")
        Log.v("getLoans",url)
        val stringReq = JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener { response ->
                    Log.i("Called", "" + response)
                    try {
                        // Gson parses the whole reply for the rows, while the raw JSONObject
                        // supplies result.status; only the string "1" counts as success.
                        val dataResponse: LoansResponse = Gson().fromJson(response.toString(), LoansResponse::class.java)
                        Log.v("tagsLoan", ""+dataResponse)

                        val result: JSONObject = response.getJSONObject("result")
                        val status = result.getString("status")
                        val msg = result.getString("msg")

                        binding.progress.visibility = View.GONE
                        if (status == "1"){

                            // On any other status the loans list keeps its previous rows, unlike
                            // getCountry and getInsitution, which clear their lists first.
                            loansArrayList.clear()
                            loansArrayList.addAll(dataResponse.result.loans)
                            loanAdapter?.notifyDataSetChanged()
                            // The list is now non-empty, so the loans listener just shows it
                            // instead of fetching again.
                            _binding?.operationStatBtn?.performClick()
                        }

                    } catch (e: Exception) {

                        // Any parse failure is only logged here; no message is shown.
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error: VolleyError ->

                    val networkResponse = error.networkResponse

                    // Volley's NoConnectionError is a subclass of NetworkError, so it is caught
                    // here too. Retries on timeout have no count or delay; every other error
                    // hides the progress view and shows a message.
                    if (error is NetworkError) {
                    } else if (error is ServerError) {


                    } else if (error is AuthFailureError) {

                    } else if (error is ParseError) {

                    } else if (error is NoConnectionError) {

                    } else if (error is TimeoutError) {
                        getLoans()
                    }
                    if (error !is TimeoutError) {
                        _binding?.progress?.visibility = View.GONE
                        context?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_SHORT).show() }
                    }
                })

        MySingleton.getInstance(context).addToRequestQueue(stringReq)
    }
    private fun getCountry() {

        // Shares binding.progress with getLoans and getInsitution.
        binding.progress.visibility = View.VISIBLE
        val url = "https://api.example/app/service.asmx/getTAGrantsCountries?".replace(" ", "%20")
        Log.v("getTAGrantsCountries",url)
        val stringReq = JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener { response ->
                    Log.i("Called", "" + response)
                    // Only JSONException is caught here, whereas getLoans catches every Exception.
                    try {
                        val dataResponse: CountryResponse = Gson().fromJson(response.toString(), CountryResponse::class.java)
                        Log.v("getTAGrantsCountries", ""+dataResponse)

                        val result: JSONObject = response.getJSONObject("result")
                        val status = result.getString("status")
                        val msg = result.getString("msg")


                        binding.progress.visibility = View.GONE
                        // The list is cleared before the status check, so a reply whose status is
                        // not "1" empties the countries list.
                        countriesArrayList.clear()
                        if (status == "1"){
                            countriesArrayList.addAll(dataResponse.result.countries)
                            countryAdapter?.notifyDataSetChanged()
                        }

                    } catch (e: JSONException) {

                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error: VolleyError ->

                    val networkResponse = error.networkResponse

                    // Same error handling as getLoans: a timeout sends the request again, and any
                    // other error hides the progress view and shows a toast.
                    if (error is NetworkError) {

                    } else if (error is ServerError) {


                    } else if (error is AuthFailureError) {

                    } else if (error is ParseError) {

                    } else if (error is NoConnectionError) {

                    } else if (error is TimeoutError) {
                        getCountry()
                    }
                    if (error !is TimeoutError) {
                        _binding?.progress?.visibility = View.GONE
                        context?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_SHORT).show() }
                    }
                })

        MySingleton.getInstance(context).addToRequestQueue(stringReq)
    }

    private fun getContribution() {

        // Contributions use their own progressCountry indicator, so this request does not touch
        // the shared progress view.
        binding.progressCountry.visibility = View.VISIBLE
        val url = "https://api.example/app/service.asmx/getContribution?".replace(" ", "%20")
        Log.v("getContribution",url)
        val stringReq = JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener { response ->
                    Log.i("getContribution", "" + response)
                    try {
                        val dataResponse: ContributionResponse = Gson().fromJson(response.toString(), ContributionResponse::class.java)
                        Log.v("getTAGrantsCountries", ""+dataResponse)

                        val result: JSONObject = response.getJSONObject("result")
                        val status = result.getString("status")
                        val msg = result.getString("msg")

                        binding.progressCountry.visibility = View.GONE
                        if (status == "1"){
                            Log.v("tagSSSS", "c : "+dataResponse.result.contribution)
                            // Stored for the contributions tab, which rebuilds its list from this
                            // value when the tab is clicked while rows are present.
                            contributionResult = dataResponse.result.contribution
                            contributionArray.clear()
                            contributionArray.addAll(dataResponse.result.contribution)
                            // The tab listener may have swapped in a new ContributionAdapter, but
                            // each one wraps contributionArray and this field always holds the
                            // newest, so this notify reaches the adapter on screen.
                            contributionAdapter?.notifyDataSetChanged()
                        }

                    } catch (e: JSONException) {

                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error: VolleyError ->

                    val networkResponse = error.networkResponse

                    if (error is NetworkError) {

                    } else if (error is ServerError) {


                    } else if (error is AuthFailureError) {

                    } else if (error is ParseError) {

                    } else if (error is NoConnectionError) {

                    } else if (error is TimeoutError) {
                        getContribution()
                    }
                    // As in the other requests, a timeout sends the request again and leaves
                    // progressCountry showing.
                    if (error !is TimeoutError) {
                        _binding?.progressCountry?.visibility = View.GONE
                        context?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_SHORT).show() }
                    }
                })

        MySingleton.getInstance(context).addToRequestQueue(stringReq)
    }

    private fun getInsitution() {

        // Shares binding.progress with getLoans and getCountry.
        binding.progress.visibility = View.VISIBLE
        val url = "https://api.example/app/service.asmx/getTAGrantInstitutions?".replace(" ", "%20")
        Log.v("getTAGrantsCountries",url)
        val stringReq = JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener { response ->
                    Log.i("Called", "" + response)
                    try {
                        val dataResponse: InstitutionsResponse = Gson().fromJson(response.toString(), InstitutionsResponse::class.java)
                        Log.v("getTAGrantsCountries", ""+dataResponse)

                        val result: JSONObject = response.getJSONObject("result")
                        val status = result.getString("status")
                        val msg = result.getString("msg")


                        binding.progress.visibility = View.GONE
                        // Cleared before the status check, like the countries list, so a status
                        // other than "1" leaves this tab empty.
                        institutionsArrayList.clear()
                        if (status == "1"){
                            institutionsArrayList.addAll(dataResponse.result.institutions)
                            institutionAdapter?.notifyDataSetChanged()

                        }

                    } catch (e: JSONException) {

                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error: VolleyError ->

                    val networkResponse = error.networkResponse

                    if (error is NetworkError) {

                    } else if (error is ServerError) {


                    } else if (error is AuthFailureError) {

                    } else if (error is ParseError) {

                    } else if (error is NoConnectionError) {

                    } else if (error is TimeoutError) {
                        getInsitution()
                    }
                    // Unlike the other three requests, an error other than a timeout only hides
                    // the progress view here; no toast is shown.
                    if (error !is TimeoutError) _binding?.progress?.visibility = View.GONE
                })

        // Enqueued on the shared MySingleton queue, like the other three requests.
        MySingleton.getInstance(context).addToRequestQueue(stringReq)
    }
}
