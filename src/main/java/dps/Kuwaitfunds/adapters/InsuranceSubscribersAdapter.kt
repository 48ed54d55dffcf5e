/*
 * Lists insured subscribers, one freshly inflated subscriber_list row per ResultTableList entry,
 * showing Arabic name, relation and date of birth; it has no click handling.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R

import unnamed.ResultTableList

class InsuranceSubscribersAdapter(private val context: Activity,
                                  private val resultTableList: List<ResultTableList>
):
ArrayAdapter<ResultTableList>(context, R.layout.subscriber_list){
    override fun getCount(): Int {
        return resultTableList.size
    }

    override fun getItem(position: Int): ResultTableList {
        return resultTableList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(R.layout.subscriber_list,parent,false)

        // get text views

        val NameView = rowView.findViewById<TextView>(R.id.name)
        val RelationView = rowView.findViewById<TextView>(R.id.relation)
        val BirthdayView = rowView.findViewById<TextView>(R.id.date)

        // The name is always set, through toString(), with no null check.
        NameView.text=resultTableList[position].arabicName.toString()
        // Birthday and relation are set only when present. A null value leaves the layout's own
        // text in that view, and because each row is newly inflated rather than reused, no earlier
        // entry's text can show there.
        if(resultTableList[position].dateOfBirth!=null)
        BirthdayView.text=resultTableList[position].dateOfBirth.toString()
        if(resultTableList[position].relation!=null)
        RelationView.text=resultTableList[position].relation.toString()
        return rowView
    }
}
