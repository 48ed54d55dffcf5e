/*
 * Displays spouse records in a list, one row per ResultTableList entry, showing the Arabic and
 * English names, civil ID, birth and marriage dates and a status label. Each row's edit button
 * hides the soft keyboard, stores that record in MyApplication.selectedSpouse and asks
 * MainActivity to swap in EditMaritalStatusFragment titled with the spouse's Arabic name. The
 * record is stored before the fragment is replaced, so it is already in place when the new
 * fragment is created.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.EditMaritalStatusFragment

import unnamed.ResultTableList

/**
 * Count and item lookup read menuList directly rather than the base adapter's own storage, so
 * menuList is the only data source and positions must lie in 0 until menuList.size.
 */
class StatusMartialAdapter(private val context: Activity, private val menuList: List<ResultTableList>) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {
    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): ResultTableList {
        return menuList[position]
    }

    /**
     * Ids are simply positions, so the third row gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new row is inflated on every call. Each field goes through toString(), so a null property
     * shows the text "null".
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(R.layout.martial_status_list, parent, false)

        val arabicName = rowView.findViewById<TextView>(R.id.arabicEmployeeName)
        val englishName = rowView.findViewById<TextView>(R.id.englishEmployeeName)
        val CivilNumber = rowView.findViewById<TextView>(R.id.civilNumber)
        val dateOfBirth = rowView.findViewById<TextView>(R.id.dateOfBirth)
        val dateOfMarriage = rowView.findViewById<TextView>(R.id.dateOfMarriage)
        val btnEditName = rowView.findViewById<TextView>(R.id.btnEditName)
        val status = rowView.findViewById<TextView>(R.id.status)
        arabicName.text = menuList[position].spouseArabicName.toString()
        englishName.text = menuList[position].spouseEnglishName.toString()
        CivilNumber.text = menuList[position].spouseCivilID.toString()
        dateOfBirth.text = menuList[position].spouseBirthDate.toString()
        dateOfMarriage.text = menuList[position].statusDate.toString()
        status.text=menuList[position].spouseStatusLabel.toString()
        // The lambda captures this row's position, so a click edits the record shown in that row.
        btnEditName.setOnClickListener { onEdit(rowView, menuList[position]) }
        return rowView
    }

    /**
     * The row's context must be a MainActivity or the cast throws ClassCastException. The keyboard
     * is hidden before navigating away.
     */
    private fun onEdit(rowView: View, spouseObject: ResultTableList) {
        val context = rowView.context

        hide(rowView)
        MyApplication.selectedSpouse = spouseObject
        (context as MainActivity).replaceFragment(EditMaritalStatusFragment(), spouseObject.spouseArabicName.toString())
    }

    /**
     * Uses the row's window token. HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
     */
    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
