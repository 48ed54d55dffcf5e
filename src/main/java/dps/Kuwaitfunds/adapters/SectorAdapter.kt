/*
 * Shows ResultTableList entries as name-only rows and saves the tapped entry's name into shared
 * application state. getView builds each row and binds a click to onSelect. onSelect hides the
 * soft keyboard, writes the name to MyApplication.dropDownPastExperice.governmentalJob and
 * finishes the hosting activity, so the screen underneath reads the choice from that field.
 */
package dps.Kuwaitfunds.adapters

import android.annotation.SuppressLint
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
import dps.Kuwaitfunds.application.MyApplication
import unnamed.ResultTableList

/**
 * The base ArrayAdapter gets no item list, so these overrides make menuList the only source of
 * rows, and a position indexes it directly.
 */
class SectorAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    override fun getCount(): Int = menuList.size
    override fun getItem(position: Int): ResultTableList = menuList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on every call and convertView is ignored, so each row carries
        // its own listener bound to its position.
        val rowView = LayoutInflater.from(context).inflate(R.layout.choose_package_list, parent, false)

        val titleText = rowView.findViewById<TextView>(R.id.Proname)
        val priceText = rowView.findViewById<TextView>(R.id.price)

        priceText.visibility = View.GONE

        titleText.text = menuList[position].name.toString()

        rowView.setOnClickListener { onSelect(rowView, menuList[position]) }

        return rowView
    }

    private fun onSelect(rowView: View, menuList: ResultTableList) {
        hide(rowView)
        Log.v("tafSSS", " ${menuList.name}")
        // If dropDownPastExperice is null, the safe call skips the write and the activity still
        // finishes with nothing recorded.
        MyApplication.dropDownPastExperice?.governmentalJob = menuList.name
        context.finish()
    }

    fun hide(rowView: View) {
        val inputMethodManager = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
