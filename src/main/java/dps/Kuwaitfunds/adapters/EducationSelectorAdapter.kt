/*
 * Lists education levels, showing A_EDUCATIONAL_NAME and EDUCATIONAL_LEVEL for each entry. A tap
 * on a row hides the soft keyboard, copies both fields of the chosen entry into
 * MyApplication.dropDownQualification and finishes the hosting activity. Choosing an entry
 * therefore ends the screen.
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

class EducationSelectorAdapter(
        private val context: Activity,
        private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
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
        view = inflater.inflate(R.layout.choose_package_list, parent, false)
        val proName = view!!.findViewById<TextView>(R.id.Proname)
        val price = view.findViewById<TextView>(R.id.price)
        // The level code goes into the view with id price, because the row layout is shared with
        // the other pickers.
        price.text = menuList[position].EDUCATIONAL_LEVEL.toString()
        proName.text = menuList[position].A_EDUCATIONAL_NAME.toString()
        view.setOnClickListener { onSelect(view, menuList[position]) }
        return view
    }

    private fun onSelect(view: View, menuList: ResultTableList) {
        hide(view)
        // Because of the safe calls, nothing is recorded when dropDownQualification is null, and
        // the activity still closes.
        MyApplication.dropDownQualification?.EDUCATIONAL_LEVEL = menuList.EDUCATIONAL_LEVEL
        MyApplication.dropDownQualification?.A_EDUCATIONAL_NAME = menuList.A_EDUCATIONAL_NAME
        context.finish()
    }

    /**
     * Hides the keyboard with the tapped view's window token; HIDE_NOT_ALWAYS leaves it open if
     * the user showed it explicitly.
     */
    fun hide(view: View) {
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
