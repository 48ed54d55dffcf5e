/*
 * Shows an about screen with three tabs: a vertical list of board entries fetched from one web
 * endpoint, a two-column grid of directors fetched from another, and an about panel whose items
 * come from a bundled JSON asset. onCreateView inflates the binding and calls init, which builds
 * the lists and adapters, starts all three loads, wires the tab clicks and title click-throughs,
 * and selects the first tab. The index currentSelected ties tab clicks and horizontal swipes
 * together. Swipes change it, and goNext replays a click on the matching tab text, whose handler
 * sets the visible layout and writes the same index back. Both network loads share one progress
 * view and reach the adapters only through their Volley success callbacks.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.JsonObjectRequest
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.Detail_About
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.adapters.BoardMember_Adapter
import dps.Kuwaitfunds.adapters.Director_Adapter
import dps.Kuwaitfunds.databinding.FragmentAboutBinding
import dps.Kuwaitfunds.models.AboutUs
import dps.Kuwaitfunds.models.BoardMember
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.SwipeDetector
import java.io.IOException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class FragmentAbout : Fragment() {
    /**
     * Set in onCreateView and not reset to null in this class. Most methods below dereference it
     * with !!, so they may run only after the view has been inflated.
     */
    var binding: FragmentAboutBinding? = null
    /**
     * Filled by getMemberApi and passed to BoardMember_Adapter in init; the adapter is notified
     * after each change.
     */
    private var boardMembers: MutableList<BoardMember>? = null
    /**
     * Filled from the asset in getAboutUs. The title0 to title4 click handlers read entries 0 to 4
     * by position.
     */
    private var aboutUsList: MutableList<AboutUs>? = null
    /**
     * Filled by getdirectorApi for Director_Adapter; its rows carry a third field from TB_URL,
     * unlike boardMembers rows.
     */
    private var boarddirector: MutableList<BoardMember>? = null
    private var adapter: BoardMember_Adapter? = null
    private var adapterdirector: Director_Adapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(
            inflater, container, false)
        val view: View = binding!!.root
        // Resets the counter kept on MainActivity each time this view is created.
        MainActivity.clickCount = 0
        // A swipe on the root view moves between tabs. init attaches the same handling to several
        // child views, so the gesture works wherever it starts.
        SwipeDetector(binding!!.root).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                Log.v("tagSS", "LEFT_TO_RIGHT $currentSelected")
                // Left-to-right moves forward and right-to-left moves back. Both wrap over 0..2,
                // so from 2 a forward swipe goes to 0 and from 0 a back swipe goes to 2.
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                Log.v("tagSS", "RIGHT_TO_LEFT $currentSelected")
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        init()
        return view
    }

    /**
     * Tab index: 0 is the board list, 1 the board-members panel and 2 the about panel. Each
     * set...Layout method writes its own value here, so clicks and swipes keep it consistent.
     */
    private var currentSelected = 0
    /**
     * Switches tabs by simulating a click on the tab text, so the click listeners set in init do
     * all the layout work. For example, index 0 clicks boardText, which runs setBoardLayout and
     * stores 0 again.
     */
    private fun goNext() {
        Log.v("tagSS", "goNext $currentSelected")
        when (currentSelected) {
            0 -> binding!!.boardText.performClick()
            1 -> binding!!.boardMemberText.performClick()
            2 -> binding!!.aboutText.performClick()
        }
    }

    /**
     * Order matters here. The lists exist before the adapters that receive them, and the adapters
     * exist before the requests whose callbacks notify them. setBoardLayout runs last because it
     * binds the board adapter.
     */
    private fun init() {
        boardMembers = ArrayList()
        boarddirector = ArrayList()
        aboutUsList = ArrayList()
        // The board list uses a vertical linear layout, while the director list below uses a
        // two-column grid.
        binding!!.recyclerviewBoard.setLayoutManager(
            LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        )
        // The spacing passes through dpToPx, so it scales with screen density instead of being a
        // fixed pixel count.
        binding!!.recyclerviewBoard.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dpToPx(5),
                false
            )
        )
        binding!!.recyclerviewBoard.setItemAnimator(DefaultItemAnimator())
        val layoutManager = GridLayoutManager(activity, 2)
        binding!!.recyclerviewDirector.setLayoutManager(layoutManager)
        binding!!.recyclerviewDirector.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                dpToPx(5),
                true
            )
        )
        binding!!.recyclerviewDirector.setItemAnimator(DefaultItemAnimator())
        adapter = BoardMember_Adapter(activity, boardMembers)
        adapterdirector = Director_Adapter(activity, boarddirector)

        // Only the director grid gets its adapter here. The board list receives its adapter in
        // setBoardLayout, at the end of init.
        binding!!.recyclerviewDirector.setAdapter(adapterdirector)
        // The two network calls return at once and fill their lists later in Volley callbacks.
        // getAboutUs reads the asset synchronously on the calling thread.
        getMemberApi()
        getdirectorApi()
        getAboutUs()
        binding!!.aboutText.setOnClickListener { setAboutLayout() }
        binding!!.boardText.setOnClickListener { setBoardLayout() }
        binding!!.boardMemberText.setOnClickListener { setBoardMembersLayout() }
        // Each title view opens Detail_About with the about item at the matching position and a
        // fixed header drawable. The item is read at click time, so it reflects whatever
        // getAboutUs has loaded by then.
        binding!!.title0.setOnClickListener {
            val intent = Intent(activity, Detail_About::class.java)
                .putExtra("title", aboutUsList!![0].tB_NAME)
                .putExtra("dsc", aboutUsList!![0].tB_DETAIL)
                .putExtra("img", R.drawable.header_1)
            startActivity(intent)
        }
        binding!!.title1.setOnClickListener {
            val intent = Intent(activity, Detail_About::class.java)
                .putExtra("title", aboutUsList!![1].tB_NAME)
                .putExtra("dsc", aboutUsList!![1].tB_DETAIL)
                .putExtra("img", R.drawable.header_2)
            startActivity(intent)
        }
        binding!!.title2.setOnClickListener {
            val intent = Intent(activity, Detail_About::class.java)
                .putExtra("title", aboutUsList!![2].tB_NAME)
                .putExtra("dsc", aboutUsList!![2].tB_DETAIL)
                .putExtra("img", R.drawable.header_3)
            startActivity(intent)
        }
        binding!!.title3.setOnClickListener {
            val intent = Intent(activity, Detail_About::class.java)
                .putExtra("title", aboutUsList!![3].tB_NAME)
                .putExtra("dsc", aboutUsList!![3].tB_DETAIL)
                .putExtra("img", R.drawable.header_4)
            startActivity(intent)
        }
        binding!!.title4.setOnClickListener {
            val intent = Intent(activity, Detail_About::class.java)
                .putExtra("title", aboutUsList!![4].tB_NAME)
                .putExtra("dsc", aboutUsList!![4].tB_DETAIL)
                .putExtra("img", R.drawable.header_5)
            startActivity(intent)
        }

        // A pull runs the listener below, which turns the spinner on. getMemberApi turns it off
        // again as its first step, so after that only the progress view signals loading.
        binding!!.recyclerviewContentSwipe.setRefreshing(false)
        binding!!.recyclerviewContentSwipe.setOnRefreshListener {
            binding!!.recyclerviewContentSwipe.setRefreshing(true)
            // Both network lists are emptied before the requests go out, and each is filled again
            // only by a status-1 reply.
            boardMembers!!.clear()
            boarddirector!!.clear()
            getMemberApi()
            getdirectorApi()
            getAboutUs()
        }
        // Selects tab 0 as the starting view and binds the board adapter to its list.
        setBoardLayout()
        // On the refresh container, a downward swipe repeats the pull-to-refresh steps above, and
        // horizontal swipes change tab as they do on the root view.
        SwipeDetector(binding!!.recyclerviewContentSwipe).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.TOP_TO_BOTTOM) {
                binding!!.recyclerviewContentSwipe.setRefreshing(true)
                boardMembers!!.clear()
                boarddirector!!.clear()
                getMemberApi()
                getdirectorApi()
                getAboutUs()
            }
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        // The same horizontal handling is attached to each remaining container, so a swipe that
        // starts over any of them changes tab.
        SwipeDetector(binding!!.layoutAbout).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        SwipeDetector(binding!!.layoutManger).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        SwipeDetector(binding!!.viewtype).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        SwipeDetector(binding!!.layoutMain).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
        SwipeDetector(binding!!.recyclerviewBoard).setOnSwipeListener { view, ste ->
            if (ste == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                currentSelected++
                if (currentSelected > 2) currentSelected = 0
                goNext()
            } else if (ste == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                currentSelected--
                if (currentSelected < 0) currentSelected = 2
                goNext()
            }
        }
    }

    /**
     * Parses the asset text as an object whose "results" array holds rows with TB_DETAIL, TB_IMG
     * and TB_NAME strings, and appends one AboutUs per row in array order. A missing key or
     * malformed text raises JSONException, which is printed and ends the loop. Rows parsed before
     * the bad one stay in the list.
     */
    private fun getAboutUs() {
        try {
            val obj = JSONObject(loadJSONFromAsset())
            Log.v("LSJSON", obj.toString())
            val results = obj.getJSONArray("results")
            for (i in 0 until results.length()) {
                val row = results.getJSONObject(i)
                val aboutUs = AboutUs(
                    row.getString("TB_DETAIL"),
                    row.getString("TB_IMG"),
                    row.getString("TB_NAME")
                )
                aboutUsList!!.add(aboutUs)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads aboutus.json from the app assets in a single read sized by available() and decodes it
     * as UTF-8. On IOException it prints the trace and returns null instead of the text.
     */
    fun loadJSONFromAsset(): String? {
        var json: String? = null
        json = try {
            val statesJsonFile = requireActivity().assets.open("aboutus.json")
            val size = statesJsonFile.available()
            val buffer = ByteArray(size)
            statesJsonFile.read(buffer)
            statesJsonFile.close()
            val charset = Charset.forName("UTF-8")
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Shows only the about panel and marks its tab white, with the other two tabs grey.
     */
    private fun setAboutLayout() {
        currentSelected = 2
        binding!!.aboutText.setBackgroundResource(R.drawable.round_white)
        binding!!.boardText.setBackgroundResource(R.drawable.round_grey)
        binding!!.boardMemberText.setBackgroundResource(R.drawable.round_grey)
        binding!!.layoutManger.setVisibility(View.GONE)
        binding!!.layoutAbout.setVisibility(View.VISIBLE)
        binding!!.recyclerviewContentSwipe.setVisibility(View.GONE)
    }

    /**
     * Rebinds the board adapter, drops the laid-out child views and notifies the adapter, so the
     * list redraws from boardMembers before the refresh container is shown.
     */
    private fun setBoardLayout() {
        currentSelected = 0
        binding!!.layoutManger.setVisibility(View.GONE)
        binding!!.recyclerviewBoard.setAdapter(adapter)
        binding!!.recyclerviewBoard.removeAllViewsInLayout()
        adapter!!.notifyDataSetChanged()
        binding!!.aboutText.setBackgroundResource(R.drawable.round_grey)
        binding!!.boardText.setBackgroundResource(R.drawable.round_white)
        binding!!.boardMemberText.setBackgroundResource(R.drawable.round_grey)
        binding!!.layoutAbout.setVisibility(View.GONE)
        binding!!.recyclerviewContentSwipe.setVisibility(View.VISIBLE)
    }

    /**
     * Shows only layoutManger and marks the board-members tab. It does not touch any adapter.
     */
    private fun setBoardMembersLayout() {
        currentSelected = 1
        binding!!.layoutManger.setVisibility(View.VISIBLE)
        binding!!.recyclerviewContentSwipe.setVisibility(View.GONE)
        binding!!.layoutAbout.setVisibility(View.GONE)
        binding!!.aboutText.setBackgroundResource(R.drawable.round_grey)
        binding!!.boardText.setBackgroundResource(R.drawable.round_grey)
        binding!!.boardMemberText.setBackgroundResource(R.drawable.round_white)
    }

    /**
     * Takes a column count, a spacing in pixels and an edge flag. init passes 2 without edges for
     * the board list and 4 with edges for the director grid.
     */
    class GridSpacingItemDecoration(  // Number of columns
        private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration()

    /**
     * Converts density-independent pixels to whole pixels using the display density. At density
     * 2.0, 5 dp gives 10 px; at 1.5 it gives 7.5, which Math.round turns into 8.
     */
    private fun dpToPx(dp: Int): Int {
        val r = resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }

    /**
     * Counts consecutive timeouts of the board request; any successful reply resets it to 0.
     */
    private var memberRetries = 0

    /**
     * Fetches board entries with a GET and no body. A reply needs a "result" object with "status"
     * and "msg" strings. Only status "1" replaces boardMembers with the rows of "data_summary",
     * each of which needs TB_NAME and TB_ROLE. Any other status leaves the list as it was.
     */
    private fun getMemberApi() {
        binding!!.progress.visibility = View.VISIBLE
        binding!!.recyclerviewContentSwipe.setRefreshing(false)
        val URL = "https://app-server.example/api/service.asmx/BoardMembers?"
            .replace(" ", "%20")
        Log.v("getMemberApi", URL)
        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, URL, null,
            { response ->
                Log.i("Called", response.toString())
                memberRetries = 0
                try {
                    val result = response.getJSONObject("result")
                    val status = result.getString("status")
                    // The value is discarded. It is read only so that a reply lacking "msg" throws
                    // and takes the catch path.
                    result.getString("msg")
                    // The progress view is hidden before the status check, so any parsed reply
                    // hides it. A JSONException thrown before this line hides it in the catch.
                    binding!!.progress.setVisibility(View.GONE)
                    if (status == "1") {
                        val dataSummary = result.getJSONArray("data_summary")
                        // Cleared again on a status-1 reply, so a retried or repeated request
                        // replaces rows rather than adding to them.
                        boardMembers!!.clear()
                        for (i in 0 until dataSummary.length()) {
                            val row = dataSummary.getJSONObject(i)
                            val boardMember = BoardMember(
                                row.getString("TB_NAME"),
                                row.getString("TB_ROLE")
                            )
                            boardMembers!!.add(boardMember)
                            // The adapter is notified after every added row, so it sees the list
                            // grow one row at a time.
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    binding!!.progress.setVisibility(View.GONE)
                }
            }) { error ->
            val response = error.networkResponse
            binding!!.progress.setVisibility(View.GONE)
            if (error is NetworkError) {
            } else if (error is ServerError) {
            } else if (error is AuthFailureError) {
            } else if (error is ParseError) {
            } else if (error is NoConnectionError) {
            } else if (error is TimeoutError) {
                // A timeout sends a fresh request while the fragment is attached, up to
                // DefaultRetryPolicy.DEFAULT_MAX_RETRIES times in a row. Other error types only
                // hide the progress view.
                if (isAdded && memberRetries < DefaultRetryPolicy.DEFAULT_MAX_RETRIES) {
                    memberRetries++
                    getMemberApi()
                }
            }
        }
        // The request is queued through MySingleton with this fragment's context, and the
        // callbacks above run when it completes.
        MySingleton.getInstance(
            context
        ).addToRequestQueue(jsonObjectRequest)
    }

    /**
     * Plays the same role as memberRetries, but for the director request.
     */
    private var directorRetries = 0

    /**
     * Mirrors getMemberApi for the director grid, with two differences: rows also need a TB_URL
     * string, and it leaves the refresh spinner alone.
     */
    private fun getdirectorApi() {
        binding!!.progress.visibility = View.VISIBLE
        val URL = "https://app-server.example/api/service.asmx/Directors?"
            .replace(" ", "%20")
        Log.v("getdirectorApi", URL)
        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, URL, null,
            { response ->
                Log.i("Called", response.toString())
                directorRetries = 0
                try {
                    val result = response.getJSONObject("result")
                    val status = result.getString("status")
                    result.getString("msg")
                    // Both requests drive the same progress view, so whichever reply arrives first
                    // hides it, even while the other request is still loading.
                    binding!!.progress.setVisibility(View.GONE)
                    if (status == "1") {
                        val dataSummary = result.getJSONArray("data_summary")
                        boarddirector!!.clear()
                        for (i in 0 until dataSummary.length()) {
                            val row = dataSummary.getJSONObject(i)
                            val boardMember = BoardMember(
                                row.getString("TB_NAME"),
                                row.getString("TB_ROLE"),
                                row.getString("TB_URL")
                            )
                            boarddirector!!.add(boardMember)
                            adapterdirector!!.notifyDataSetChanged()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    binding!!.progress.setVisibility(View.GONE)
                }
            }) { error ->
            val response = error.networkResponse
            binding!!.progress.setVisibility(View.GONE)
            if (error is NetworkError) {
            } else if (error is ServerError) {
            } else if (error is AuthFailureError) {
            } else if (error is ParseError) {
            } else if (error is NoConnectionError) {
            } else if (error is TimeoutError) {
                // Uses the same retry limit as the board request but its own counter, so each
                // request times out and retries independently.
                if (isAdded && directorRetries < DefaultRetryPolicy.DEFAULT_MAX_RETRIES) {
                    directorRetries++
                    getdirectorApi()
                }
            }
        }
        MySingleton.getInstance(
            context
        ).addToRequestQueue(jsonObjectRequest)

    }
}
