/*
 * Shows a list of ResultTableList leave entries, one detail_director_leave_list row per entry.
 * Each row is filled with the employee name, leave type, location, from and to dates and mission
 * count. Count, item and id come from menuList, and the choose_package_list layout passed to the
 * base class is not the one getView inflates. onEdit is a separate path: it hides the keyboard,
 * stores the entry in MyApplication.selectedQualification and asks MainActivity to show
 * EditQualificationStatusFragment, titled with the entry's arabicName.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.EditQualificationStatusFragment

import unnamed.ResultTableList

class DetailDirectorLeaveAdapter(private val context: Activity, private val menuList: List<ResultTableList>) :
    ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): ResultTableList {
        return menuList.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater =
            LayoutInflater.from(context)
        // A fresh row is inflated on every call; convertView is never reused.
        val rowView = inflater.inflate(R.layout.detail_director_leave_list, parent, false)

        val name: TextView = rowView.findViewById(R.id.LevelName)
        val type: TextView = rowView.findViewById(R.id.type)
        val place: TextView = rowView.findViewById(R.id.place)
        val fromDate: TextView = rowView.findViewById(R.id.fromDate)
        val toDate: TextView = rowView.findViewById(R.id.toDate)
        val event: TextView = rowView.findViewById(R.id.event)

        // The name is logged at verbose level under the tag "adad"; string concatenation turns a
        // null name into "null" instead of failing.
        Log.v("adad",""+menuList[position].employee_Name)
        name.text = menuList[position].employee_Name.toString()
        type.text = menuList[position].leaveType.toString()
        place.text = menuList[position].location.toString()
        fromDate.text = menuList[position].fromDate.toString()
        toDate.text = menuList[position].toDate.toString()
        event.text = menuList[position].missionCount.toString()


        return rowView
    }


    /**
     * rowView supplies both the context and the window token. The cast below throws
     * ClassCastException unless that context is a MainActivity.
     */
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        //close keyboard
        val context = rowView.context
        hide(rowView)

        // The selection goes into shared static state on MyApplication before the fragment
        // replaces the current one; the fragment itself is given only the title.
        MyApplication.selectedQualification = childObject

        (context as MainActivity).replaceFragment(
            EditQualificationStatusFragment(),
            childObject.arabicName.toString()
        )
    }

    /**
     * Hides the soft keyboard for the window that holds the row; HIDE_NOT_ALWAYS leaves it open if
     * it was shown forced.
     */
    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

}
