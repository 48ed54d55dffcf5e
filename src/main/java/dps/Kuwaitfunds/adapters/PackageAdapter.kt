/*
 * Fills a list picker with ResultTableList packages, each row showing programName and annualPrice
 * followed by a fixed currency suffix. Tapping a row hides the keyboard, stores the package in
 * MyApplication.selectedPackage and finishes the hosting activity.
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
import dps.Kuwaitfunds.application.MyApplication

import unnamed.ResultTableList

/**
 * The base ArrayAdapter gets no item list, so getCount and getItem are overridden to read menuList
 * directly.
 */
class PackageAdapter(private val context: Activity, private val menuList: List<ResultTableList>) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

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
        // convertView is not reused; every call inflates a fresh row.
        val rowView = LayoutInflater.from(context).inflate(R.layout.choose_package_list, parent, false)
        val proName = rowView.findViewById<TextView>(R.id.Proname)
        val price = rowView.findViewById<TextView>(R.id.price)
        proName.text = menuList[position].programName.toString()
        // Example: annualPrice 250 shows as "250" followed by the suffix.
        price.text = menuList[position].annualPrice.toString() + " د.ك "
        // finish() only requests that the activity close and returns at once, so onSelect still
        // runs afterwards and sets selectedPackage.
        rowView.setOnClickListener {
            context.finish()
            onSelect(rowView, menuList[position])
        }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
        MyApplication.selectedPackage = menuList
        context.finish()
    }

    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
