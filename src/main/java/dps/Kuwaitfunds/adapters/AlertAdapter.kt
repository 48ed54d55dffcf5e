/*
 * Shows alert messages from a list of ResultTableList rows in a ListView, rendering each row's
 * alertMessage as HTML. The count, item and id are all read from resultTableList by position,
 * because the ArrayAdapter superclass is given no items of its own.
 */
package dps.Kuwaitfunds.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import dps.Kuwaitfunds.R
import unnamed.ResultTableList

class AlertAdapter(
    private val context: Activity, private val resultTableList: List<ResultTableList>
) :
    ArrayAdapter<ResultTableList>(context, R.layout.subscriber_list) {

    override fun getCount(): Int {
        return resultTableList.size
    }

    override fun getItem(position: Int): ResultTableList? {
        return resultTableList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new loan_list row on every call; rows whose alertMessage is null keep the
     * layout's default text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        @SuppressLint("ViewHolder") val rowView: View =
            LayoutInflater.from(context).inflate(R.layout.loan_list, parent, false)
        val name = rowView.findViewById(R.id.name) as TextView
        val relation = rowView.findViewById(R.id.relation) as TextView

        if (resultTableList[position].alertMessage != null){
            // API 24 and later use FROM_HTML_MODE_COMPACT; older versions use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                name.text = Html.fromHtml(resultTableList[position].alertMessage.toString(), Html.FROM_HTML_MODE_COMPACT)
            else
                name.text = Html.fromHtml(resultTableList[position].alertMessage.toString())
        }
        return rowView
    }



}
