/*
 * Shows the names of employee service options and, on a tap, opens the matching detail fragment
 * inside MainActivity. The option's id is turned into a string and compared with five codes held
 * in fields, "1" to "5", each tied to one fragment. The option name is passed as the second
 * argument of replaceFragment.
 */
package dps.Kuwaitfunds.adapters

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
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.fragments.ViewBasicNameAddressFragment
import dps.Kuwaitfunds.fragments.ViewChildernlStatusFragment
import dps.Kuwaitfunds.fragments.ViewMaritalStatusFragment
import dps.Kuwaitfunds.fragments.ViewPastExperinceFragment
import dps.Kuwaitfunds.fragments.ViewQualificationsStatusFragment

import unnamed.ResultTableList

class EmployeeAdapter(
        private val context: Activity,
        private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
    /**
     * The normalised id is compared against these codes, so changing one changes which option
     * opens which fragment.
     */
    val EditBasicNameAddress = "1"
    val ModifyMaritalStatus = "2"
    val ModifyChildrenData = "3"
    val ModifyAcademicQualification = "4"
    val ModifyPastExperiences = "5"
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
        var view = convertView
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.employee_list, parent, false)
        val name = view!!.findViewById<TextView>(R.id.name)
        name.text = menuList[position].name.toString()
        view.setOnClickListener { onSelect(view, menuList[position]) }
        return view
    }

    private fun onSelect(view: View, menuList: ResultTableList) {
        // The hosting activity must be MainActivity; any other host makes the casts below throw
        // ClassCastException.
        val context = view.context
        hide(view)
        // Example: an id list whose second entry is 3 becomes "3" and opens
        // ViewChildernlStatusFragment, and a plain id of 5 becomes "5" and opens
        // ViewPastExperinceFragment. A list id needs at least two entries, or the indexing throws.
        var ID: String? = null
        // The id may arrive either as a list (second entry holds the code) or as a plain value
        ID = if (menuList.id is ArrayList<*>) {
            (menuList.id as ArrayList<*>)[1].toString()
        } else {
            menuList.id.toString()
        }
        Log.v("tags", "menuList.id $ID")
        // The comparisons are on strings, so an id such as 1.0 gives "1.0" and does not match "1".
        // Any unmatched id falls back to ViewBasicNameAddressFragment.
        if (ID == EditBasicNameAddress) {
            (context as MainActivity).replaceFragment(ViewBasicNameAddressFragment(), menuList.name.toString())
        } else if (ID == ModifyMaritalStatus) {
            (context as MainActivity).replaceFragment(ViewMaritalStatusFragment(), menuList.name.toString())
        } else if (ID == ModifyChildrenData) {
            (context as MainActivity).replaceFragment(ViewChildernlStatusFragment(), menuList.name.toString())
        } else if (ID == ModifyAcademicQualification) {
            (context as MainActivity).replaceFragment(ViewQualificationsStatusFragment(), menuList.name.toString())
        } else if (ID == ModifyPastExperiences) {
            (context as MainActivity).replaceFragment(ViewPastExperinceFragment(), menuList.name.toString())
        } else {
            (context as MainActivity).replaceFragment(ViewBasicNameAddressFragment(), menuList.name.toString())
        }
    }

    /**
     * Hides the soft keyboard before the fragment switch, using the tapped row's window token.
     */
    fun hide(view: View) {
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
