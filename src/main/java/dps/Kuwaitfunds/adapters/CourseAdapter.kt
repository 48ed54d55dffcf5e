/*
 * Supplies rows for a list widget from a list of ResultTable course requests, one course_item view
 * per entry. getCount, getItem and getItemId all answer from menuList, not from the ArrayAdapter's
 * own storage, which the constructor leaves empty. Because of this, these overrides are what make
 * any rows appear. getView fills in the course name, status and three dates, then colours the
 * status strip from the status code.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import dps.Kuwaitfunds.R

import unnamed.ResultTable

class CourseAdapter(private val context: Activity, private val menuList: List<ResultTable>) :
    ArrayAdapter<ResultTable>(context, R.layout.course_item) {

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): ResultTable {
        return menuList.get(position)
    }

    /**
     * The id is only the position, so ids do not stay with an entry if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is not reused: each call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater =
                LayoutInflater.from(context)
            val rowView = inflater.inflate(R.layout.course_item, parent, false)

            val courseName: TextView = rowView.findViewById(R.id.courseName1)
            val statusLayout: LinearLayout = rowView.findViewById(R.id.statusLayout1)
            val courseStatus: TextView = rowView.findViewById(R.id.courseStatus1)
            val applicationDate: TextView = rowView.findViewById(R.id.applicationDate1)
            val startDate: TextView = rowView.findViewById(R.id.startDate1)
            val endDate: TextView = rowView.findViewById(R.id.endDate1)

            // If a field is null, toString shows it as the word null instead of failing.
            courseName.text = menuList[position].courseName.toString()
            courseStatus.text = menuList[position].trainingStatus.toString()
            applicationDate.text = menuList[position].requestDate.toString()
            startDate.text = menuList[position].RequestStartDate.toString()
            endDate.text = menuList[position].RequestEndDate.toString()

            // The code is upper-cased first, so "a" and "A" both give #009345. P gives #fab040 and
            // R gives #ce0b0b. D, any other code and a null code (which becomes "NULL") all give
            // #ff0000.
            when(menuList[position].trainingStatusCode.toString().uppercase()){
                "A" -> statusLayout.setBackgroundColor(Color.parseColor("#009345"))
                "P" -> statusLayout.setBackgroundColor(Color.parseColor("#fab040"))
                "D" -> statusLayout.setBackgroundColor(Color.parseColor("#ff0000"))
                "R" -> statusLayout.setBackgroundColor(Color.parseColor("#ce0b0b"))
                else -> statusLayout.setBackgroundColor(Color.parseColor("#ff0000"))
            }

            return rowView
    }



}
