package dps.Kuwaitfunds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.databinding.AllEmployeeLayoutBinding
import unnamed.Employee

/**
 * One all_employee_layout row per employee: the name and the count. Gson reads numbers into Any
 * as Double, so a whole count is shown without ".0".
 */
class AllEmployeeAdapter(
    private val context: FragmentActivity, private val menuList: List<Employee>
) : ArrayAdapter<Employee>(context, R.layout.all_employee_layout) {

    override fun getCount(): Int = menuList.size

    override fun getItem(position: Int): Employee = menuList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = AllEmployeeLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        val count = menuList[position].count
        row.name.text = menuList[position].employee.toString()
        row.grantsNo.text = if (count is Double && count % 1 == 0.0) count.toLong().toString() else count.toString()
        return row.root
    }
}
