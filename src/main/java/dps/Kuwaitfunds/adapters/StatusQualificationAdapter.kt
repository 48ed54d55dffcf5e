/*
 * Displays qualification records in a list, filling each row with the level, major, graduation
 * date, institution, grade and GPA from one ResultTableList entry. Pressing a row's edit button
 * hides the soft keyboard, saves that record as MyApplication.selectedQualification and asks
 * MainActivity to replace the current screen with EditQualificationStatusFragment, titled from the
 * record's arabicName. The selection is written first, so the fragment is created after the shared
 * field already holds the chosen record.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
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

/**
 * getCount and getItem use menuList, not the list held by ArrayAdapter, so callers must keep
 * positions below menuList.size.
 */
class StatusQualificationAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): ResultTableList {
        return menuList[position]
    }

    /**
     * A row's id equals its position. For example, the first row has id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a fresh qualification row each time. A null property is rendered as the string
     * "null" by toString().
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context)
            .inflate(R.layout.qualification_status_list, parent, false)
        val levelName = rowView.findViewById<TextView>(R.id.LevelName)
        val educationType = rowView.findViewById<TextView>(R.id.educationType)
        val qualificationDate = rowView.findViewById<TextView>(R.id.QualificationDate)
        val institutionName = rowView.findViewById<TextView>(R.id.insitutationName)
        val grade = rowView.findViewById<TextView>(R.id.grade)
        val gpa = rowView.findViewById<TextView>(R.id.gpa)
        val btnEditName = rowView.findViewById<TextView>(R.id.btnEditName)
        levelName.text = menuList[position].educationName.toString()
        educationType.text = menuList[position].majorName.toString()
        qualificationDate.text = menuList[position].graduationDate.toString()
        institutionName.text = menuList[position].institutionName.toString()
        grade.text = menuList[position].grade.toString()
        gpa.text = menuList[position].gpa.toString()
        // The position captured by the listener ties the click to the record this row displays.
        btnEditName.setOnClickListener { onEdit(rowView, menuList[position]) }
        return rowView
    }

    /**
     * A context that is not a MainActivity makes the cast throw ClassCastException. The keyboard
     * is dismissed before the fragment swap.
     */
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        val context = rowView.context
        hide(rowView)
        MyApplication.selectedQualification = childObject
        (context as MainActivity).replaceFragment(
            EditQualificationStatusFragment(),
            childObject.arabicName.toString()
        )
    }

    /**
     * HIDE_NOT_ALWAYS keeps a keyboard that was forced open, and the row's window token identifies
     * the window to hide it from.
     */
    fun hide(rowView: View) {
        val imm =
            rowView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
