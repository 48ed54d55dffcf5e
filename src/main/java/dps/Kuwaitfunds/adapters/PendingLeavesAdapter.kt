/*
 * Lists pending leave requests, showing createDate, approvalType and arabicEmployeeName on each
 * row. A row's edit button hides the keyboard, sets MyApplication.choosenCourse to the request,
 * writes its leave id to the encrypted preferences under LeaveID, and has MainActivity open
 * DetailPendingLeaveFragment titled with arabicName. The preferences are fetched once, when the
 * adapter is built, and reused for every write.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.DetailPendingLeaveFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.ResultTableList

class PendingLeavesAdapter(private val context: Activity, private val menuList: List<ResultTableList>) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
    /**
     * May be null; the id write in onEdit is then skipped silently while the rest of the edit
     * still runs.
     */
    val prefs: SharedPreferences? = getEncryptedPrefs()
    override fun getCount(): Int {
        return menuList.size
    }
    override fun getItem(position: Int): ResultTableList? {
        return menuList[position]
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Ignores convertView and inflates pending_leave_list on each call; the layout given to
        // the base class is not used.
        val rowView = LayoutInflater.from(context).inflate(R.layout.pending_leave_list, parent, false)
        val applicationDate = rowView.findViewById<TextView>(R.id.applicationDate)
        val statusTxt = rowView.findViewById<TextView>(R.id.Status)
        val type = rowView.findViewById<TextView>(R.id.type)
        val btnEdit = rowView.findViewById<TextView>(R.id.btn_edit)
        applicationDate.text = menuList[position].createDate.toString()
        statusTxt.text = menuList[position].approvalType.toString()
        // The view named type shows the employee's Arabic name.
        type.text = menuList[position].arabicEmployeeName.toString()
        btnEdit.setOnClickListener {
            onEdit(rowView, menuList[position])
        }
        return rowView
    }
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        val context = rowView.context
        hide(rowView)
        MyApplication.choosenCourse = childObject
        // The id may come as a list whose second element is the leave id
        val pID = if (childObject.id is ArrayList<*>) {
            // Only index 1 is read, so the list needs at least two elements or indexing throws
            // IndexOutOfBoundsException. Example: id [12, 345] stores "345", and a plain id 345
            // also stores "345" through toString().
            val data = childObject.id as ArrayList<Any>
            var dataStr = data[1].toString()
            dataStr
        } else {
            childObject.id.toString()
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the id can be read before the fragment swap below.
        prefs?.edit()?.putString("LeaveID", pID)?.apply()
        (context as MainActivity).replaceFragment(DetailPendingLeaveFragment(), childObject.arabicName.toString())
    }
    /**
     * Hides the soft keyboard for the row's window, the same way the other adapters do.
     */
    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
