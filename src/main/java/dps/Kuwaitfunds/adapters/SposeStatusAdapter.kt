/*
 * Lists ResultTableList entries by name and stores the whole tapped entry in
 * MyApplication.selectedSposeStatus for the screen underneath to read. getView inflates one row
 * per position and hides its price field. The row's click handler finishes the activity and calls
 * onSelect, which hides the keyboard, saves the entry and calls finish again.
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

class SposeStatusAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {


    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = menuList.size

    override fun getItem(position: Int): ResultTableList = menuList[position]

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView =
            LayoutInflater.from(context).inflate(R.layout.choose_package_list, parent, false)

        val titleText = rowView.findViewById<TextView>(R.id.Proname)
        val priceText = rowView.findViewById<TextView>(R.id.price)

        priceText.visibility = View.GONE

        // toString() on a null name gives the text "null" rather than an empty label.
        titleText.text = menuList[position].name.toString()

        // finish() only schedules teardown and does not stop this handler, so onSelect still runs
        // in the same click and the entry is stored before the activity goes away.
        rowView.setOnClickListener {
            context.finish()
            onSelect(rowView, menuList[position])
        }

        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
        // The whole entry is kept, not only its name, so a reader gets every field of the chosen
        // status.
        MyApplication.selectedSposeStatus = menuList
        context.finish()
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open explicitly.
     */
    fun hide(rowView: View) {
        val inputMethodManager =
            rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(
            rowView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
