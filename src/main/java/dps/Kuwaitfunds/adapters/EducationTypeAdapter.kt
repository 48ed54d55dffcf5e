/*
 * Lists majors in the shared choose_package_list row layout, showing majorName and majorTypeCode
 * for each entry. A tap finishes the hosting activity, hides the keyboard and copies majorName and
 * majorTypeCode of the chosen entry into MyApplication.dropDownQualification.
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

class EducationTypeAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>
) :
    ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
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
        // Calling toString on a null property gives the text null, so a missing value is shown as
        // that word.
        proName.text = menuList[position].majorName.toString()
        price.text = menuList[position].majorTypeCode.toString()
        view.setOnClickListener {
            context.finish()
            onSelect(view, menuList[position])
        }
        return view
    }

    private fun onSelect(view: View, menuList: ResultTableList) {

        hide(view)
        // If dropDownQualification is null, the safe calls skip both assignments.
        MyApplication.dropDownQualification?.majorName = menuList.majorName
        MyApplication.dropDownQualification?.majorTypeCode = menuList.majorTypeCode
        context.finish()

    }

    /**
     * Works like the keyboard hide in the other pickers: the tapped view supplies the window
     * token.
     */
    fun hide(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
