package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList

/**
 * prefs defaults to the encrypted preferences but can be replaced through the constructor. If it
 * is null, a tap stores nothing and only closes the activity.
 */
class AllManagementAdapter(private val context: Activity, private val menuList: List<ResultTableList>, private var prefs: SharedPreferences? = getEncryptedPrefs()) :
    ArrayAdapter<ResultTableList>(context, R.layout.subscriber_list) {


    /**
     * Get the number of items in the data set.
     */
    override fun getCount(): Int {
        return menuList.size
    }

    /**
     * Get the data item associated with the specified position in the data set.
     */
    override fun getItem(position: Int): ResultTableList? {
        // The ArrayAdapter superclass holds no items, so the list reads everything through these
        // overrides from menuList.
        return menuList[position]
    }

    /**
     * Get the row id associated with the specified position in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * @param position the position of the item whose view is requested
     * @param convertView The old view to reuse, if possible.
     * @param parent When inflating the layout, attach the inflated layout to this view group.
     * @return The row view showing the item at the given position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Display the entry at "position" in listView.

        val rowView = LayoutInflater.from(context).inflate(R.layout.nav_list, parent, false)
        Log.v("tagsd", "" + menuList[position])
        val name = rowView.findViewById(R.id.name) as TextView
        // A null employeeName appears as the text "null", because Kotlin's toString on null
        // returns that string.
        name.text = menuList[position].employeeName.toString()
        rowView.setOnClickListener { view -> onSelect(rowView, menuList[position]) }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
       // The keys are shared with AllDPTAdapter, so whichever list was tapped last decides what
       // "employeeName" and "employeeId" hold.
       prefs?.edit()?.putString("employeeName", menuList.employeeName.toString())?.apply()
        prefs?.edit()?.putString("employeeId", menuList.employeeId.toString())?.apply()
        // Finishing the activity returns control to the caller, which then reads the two stored
        // keys.
        context.finish()

    }

    fun hide(rowView: View) {
        // Uses the row's window token to hide the keyboard before the activity closes.
        val imm = rowView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
