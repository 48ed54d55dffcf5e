/*
 * Works as a picker that lists ResultTableList entries by name in choose_package_list rows, with
 * the price view hidden. Tapping a row hides the keyboard, stores that entry in
 * MyApplication.selectedChildStatus and finishes the host Activity. The choice leaves this screen
 * only through that shared field, not through an Activity result.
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

class DisabilityStatusAdapter(private val context:Activity, private val menuList: List<ResultTableList>) :
        ArrayAdapter<ResultTableList>(context , R.layout.choose_package_list) {

    override  fun getCount(): Int {
        return menuList.size
    }

    override  fun getItem(position: Int): ResultTableList {
        return menuList.get(position)
    }

    override  fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override  fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView: View? = convertView
        // The convertView value is overwritten at once. Every call inflates a new row, so
        // rowView!! cannot fail.
        rowView = LayoutInflater.from(context).inflate(R.layout.choose_package_list, parent, false)
        val name: TextView = rowView!!.findViewById(R.id.Proname)
        val salary: TextView = rowView.findViewById(R.id.price)
        salary.visibility = View.GONE

        name.text = menuList[position].name.toString()
        // The listener captures this position, so a tap selects the entry bound to this row.
        rowView.setOnClickListener {
            onSelect(rowView, menuList[position])
        }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        //close keyboard
        hide(rowView)

        // The selection is written before finish(), so it is set by the time the Activity closes.
        MyApplication.selectedChildStatus = menuList
        context.finish()
    }

    fun hide(rowView: View) {
        val imm =
                rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

}
