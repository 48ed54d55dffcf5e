/*
 * Renders each family member in resultTableList as a row with the Arabic and English names, a
 * checkbox, and an outlined background that reflects the isSelected flag. Ticking the checkbox
 * writes the new state into MyApplication.familyMembers at the row's position and calls
 * notifyDataSetChanged, so the rows are rebuilt from their data. The edit icon opens
 * EditNameActivity and passes the row position under the "POS" extra.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.EditNameActivity
import dps.Kuwaitfunds.application.MyApplication

import unnamed.ResultTableList

class EditIInsurancesubScribersAdapter(private val context: Activity, private val resultTableList: List<ResultTableList>) :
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
     * Each call inflates a fresh row, so convertView is never reused and no listener from an
     * earlier binding carries over.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.edit_subscriber_list, parent, false)
        val nameEn = view!!.findViewById<TextView>(R.id.nameEN)
        val nameAr = view.findViewById<TextView>(R.id.nameAR)
        val relation = view.findViewById<TextView>(R.id.relation)
        val rootLayout = view.findViewById<RelativeLayout>(R.id.rootLayout)
        val checkBoxSelection = view.findViewById<CheckBox>(R.id.checkBoxSelection)
        val editIcon = view.findViewById<ImageView>(R.id.editIcon)
        nameAr.text = " " + resultTableList[position].arabicName
        // A null englishName shows as an empty string rather than the text null.
        nameEn.text = resultTableList[position].englishName?.toString() ?: ""
        if (resultTableList[position].genderName != null) {
            relation.text = resultTableList[position].genderName.toString()
        }
        relation.visibility = View.GONE
        if (resultTableList[position].isSelected) {
            rootLayout.setBackgroundResource(R.drawable.view_outline_blue)
            checkBoxSelection.isChecked = true
        } else {
            rootLayout.setBackgroundResource(R.drawable.view_outline_white)
            checkBoxSelection.isChecked = false
        }
        // The checked state is set above, before this listener is attached, so binding a row does
        // not fire the listener and write back.
        checkBoxSelection.setOnCheckedChangeListener { _, isChecked ->
            MyApplication.familyMembers?.get(position)?.isSelected = isChecked
            notifyDataSetChanged()
        }
        editIcon.setOnClickListener {
            val intent = Intent(view.context, EditNameActivity::class.java)
            // The position is the only data passed, so the row to edit has to be found by that
            // index.
            intent.putExtra("POS", position)
            view.context.startActivity(intent)
        }
        return view
    }
}
