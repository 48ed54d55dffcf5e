package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.databinding.VisitorDetailsViewBinding
import unnamed.ResultTableList

/**
 * One visitor_details_view row per visitor: name, title, delegation, reason, time and type of the
 * visit. The super constructor gets no items, so count and items are read from menuList.
 */
class VisitorDetailAdapter(
    private val context: Activity, private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.visitor_details_view) {

    override fun getCount(): Int = menuList.size

    override fun getItem(position: Int): ResultTableList = menuList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = VisitorDetailsViewBinding.inflate(LayoutInflater.from(context), parent, false)
        val visitor = menuList[position]
        row.Name.text = visitor.visitorName.orEmpty()
        row.courseName.text = visitor.designationName.orEmpty()
        row.delegation.text = visitor.delegation.orEmpty()
        row.reasonVisit.text = visitor.visitReason.orEmpty()
        row.time.text = visitor.visitTime.orEmpty()
        row.type.text = visitor.visitorType.orEmpty()
        return row.root
    }
}
