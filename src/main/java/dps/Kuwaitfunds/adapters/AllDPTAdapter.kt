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
 * Lists departments by Arabic name. Tapping a row stores that department and closes the hosting
 * activity.
 */
class AllDPTAdapter(private val context: Activity, private val menuList: List<ResultTableList>) :
    ArrayAdapter<ResultTableList>(context, R.layout.subscriber_list) {

      /**
       * If prefs is null, the ?. calls in onSelect skip the writes, and a tap only closes the
       * activity.
       */
      val prefs: SharedPreferences? = getEncryptedPrefs()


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
        // Kotlin's toString on null yields the text "null", so a missing arabicName is shown and
        // stored as "null".
        name.text = menuList[position].arabicName.toString()
        rowView.setOnClickListener { view -> onSelect(rowView, menuList[position]) }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
       // The keys are the same "employeeName"/"employeeId" pair that AllManagementAdapter writes.
       // Here departmentCode goes under "employeeId", and the latest selection from either list
       // overwrites the other.
       prefs?.edit()?.putString("employeeName", menuList.arabicName.toString())?.apply()
        prefs?.edit()?.putString("employeeId", menuList.departmentCode.toString())?.apply()
        // The caller is expected to read the stored pair after this activity finishes.
        context.finish()

    }

    fun hide(rowView: View) {
        // Uses the row's window token to hide the keyboard left open by any search field.
        val imm = rowView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
