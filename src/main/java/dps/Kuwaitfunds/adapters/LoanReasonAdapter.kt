/*
 * Shows reason entries as a pick list, with each row's text set from the entry's reason and its
 * price field hidden. Tapping a row stores the chosen entry in MyApplication.selectedReason, hides
 * the soft keyboard and closes the hosting activity.
 */
package dps.Kuwaitfunds.adapters

import android.annotation.SuppressLint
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

class LoanReasonAdapter(
    private val context: Activity, private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    /**
     * The super constructor is given no item list, so this override and getItem are what expose
     * menuList to the list view.
     */
    override fun getCount(): Int = menuList.size

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored and a fresh row is inflated on every call; the ViewHolder lint
        // suppression covers this.
        @SuppressLint("ViewHolder") val rowView =
            LayoutInflater.from(context).inflate(R.layout.choose_package_list, parent, false)

        val name = rowView.findViewById(R.id.Proname) as TextView
        val price = rowView.findViewById(R.id.price) as TextView
        price.visibility = View.GONE
        name.text = menuList[position].reason.toString()
        // finish is called here and again in onSelect. finish only marks the activity to close, so
        // onSelect still runs and stores the selection.
        rowView.setOnClickListener {
            context.finish()
            onSelect(rowView, menuList[position])

        }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
        MyApplication.selectedReason = menuList
        context.finish()

    }

    override fun getItem(position: Int): ResultTableList {
        return menuList[position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
