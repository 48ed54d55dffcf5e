/*
 * Lists past work-experience records, one ResultTableList per row, filling twelve TextViews with
 * employer names in both languages, join and resign dates, governmentalJob and kuwaitFundJob
 * values, grade, gross salary, allowance count, job title, applyIndemnitySystem and excluded days.
 * Each row's edit button hides the keyboard, puts the record in
 * MyApplication.selectedPastExperince and asks MainActivity to swap in EditPastExperinceFragment,
 * titled with the record's arabicName. The edit path only works when the hosting activity is a
 * MainActivity.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.EditPastExperinceFragment

import unnamed.ResultTableList

/**
 * The choose_package_list layout handed to the base class is never inflated, because getView
 * supplies its own layout; counts and items come from menuList.
 */
class PastExperinceAdapter(private val context: Activity, private val menuList: List<ResultTableList>) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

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
        // Every call inflates past_experince_list anew and ignores convertView.
        val rowView = LayoutInflater.from(context).inflate(R.layout.past_experince_list, parent, false)
        val nameTxt = rowView.findViewById<TextView>(R.id.name)
        val nameArTxt = rowView.findViewById<TextView>(R.id.nameAr)
        val joinDateTxt = rowView.findViewById<TextView>(R.id.dateOfJoin)
        val resignDateTxt = rowView.findViewById<TextView>(R.id.DateofResignation)
        val selectorTxt = rowView.findViewById<TextView>(R.id.selector)
        val fundEmployeeTxt = rowView.findViewById<TextView>(R.id.fundEmployee)
        val totalSarlaryTxt = rowView.findViewById<TextView>(R.id.totalSalary)
        val numberOfAllowancesTxt = rowView.findViewById<TextView>(R.id.numberOfAllowances)
        val rankTxt = rowView.findViewById<TextView>(R.id.rank)
        val careerTxt = rowView.findViewById<TextView>(R.id.career)
        val comsysLblTxt = rowView.findViewById<TextView>(R.id.ComsysApp)
        val excludedDaysTxt = rowView.findViewById<TextView>(R.id.excludedDays)
        val btnEdit = rowView.findViewById<TextView>(R.id.btnEditName)
        // Each value goes through toString(), so a null field appears as the literal text null
        // instead of an empty cell.
        nameArTxt.text = menuList[position].arabicEmployerName.toString()
        nameTxt.text = menuList[position].englishEmployerName.toString()
        joinDateTxt.text = menuList[position].joinDate.toString()
        resignDateTxt.text = menuList[position].resignDate.toString()
        selectorTxt.text = menuList[position].governmentalJob.toString()
        fundEmployeeTxt.text = menuList[position].kuwaitFundJob.toString()
        rankTxt.text = menuList[position].gradeNo.toString()
        totalSarlaryTxt.text = menuList[position].grossSalary.toString()
        numberOfAllowancesTxt.text = menuList[position].noOfAllowances.toString()
        careerTxt.text = menuList[position].jobTitle.toString()
        comsysLblTxt.text = menuList[position].applyIndemnitySystem.toString()
        excludedDaysTxt.text = menuList[position].excludedDays.toString()
        // The listener captures position, so the edit opens the record shown in this row.
        btnEdit.setOnClickListener {
            onEdit(rowView, menuList[position])
        }
        return rowView
    }
    /**
     * The record is stored in MyApplication.selectedPastExperince before replaceFragment is
     * called, so it is already set when the edit fragment is handed over.
     */
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        // The cast below throws ClassCastException if this context is not a MainActivity.
        val context = rowView.context
        hide(rowView)
        MyApplication.selectedPastExperince = childObject
        (context as MainActivity).replaceFragment(EditPastExperinceFragment(), childObject.arabicName.toString())
    }
    /**
     * Hides the soft keyboard using the row's window token, as the other adapters do.
     */
    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
