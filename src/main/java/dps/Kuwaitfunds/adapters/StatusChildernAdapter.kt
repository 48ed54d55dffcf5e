/*
 * Shows one child record per row: Arabic and English name, civil ID, birth date and gender. It
 * opens an edit screen for the chosen child. getView fills a childern_status_list row from
 * menuList and wires the row's edit button to onEdit. onEdit hides the keyboard, puts the child
 * into MyApplication.selectedChild and asks MainActivity to show EditChildStatusFragment with the
 * child's Arabic name as title. The shared field is set before the fragment swap, so it already
 * holds this child when the new fragment is created.
 */
package dps.Kuwaitfunds.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.EditChildStatusFragment
import unnamed.ResultTableList

class StatusChildernAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    /**
     * Counts and items come only from menuList, because the base ArrayAdapter is built without
     * objects.
     */
    override fun getCount(): Int = menuList.size
    override fun getItem(position: Int): ResultTableList = menuList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates a new row and ignores convertView, so every edit listener captures
        // its own position.
        val rowView = LayoutInflater.from(context).inflate(R.layout.childern_status_list, parent, false)

        val arbText = rowView.findViewById<TextView>(R.id.arabicEmployeeName)
        val engText = rowView.findViewById<TextView>(R.id.englishEmployeeName)
        val civilId = rowView.findViewById<TextView>(R.id.civilNumber)
        val birthDate = rowView.findViewById<TextView>(R.id.dateOfBirth)
        val btnEdit = rowView.findViewById<TextView>(R.id.btnEditName)
        val gender = rowView.findViewById<TextView>(R.id.gender)

        // Each value goes through toString(), so a null field shows as the text "null".
        arbText.text = menuList[position].arabicName.toString()
        engText.text = menuList[position].englishName.toString()
        civilId.text = menuList[position].childCivilID.toString()
        birthDate.text = menuList[position].childBirthDate.toString()
        gender.text = menuList[position].gender.toString()
        // Only the edit button responds to taps; the rest of the row has no listener.
        btnEdit.setOnClickListener { onEdit(rowView, menuList[position]) }

        return rowView
    }

    private fun onEdit(rowView: View, childObject: ResultTableList) {
        val ctx = rowView.context
        hide(rowView)
        // The cast below needs the row's context to be a MainActivity; any other host throws
        // ClassCastException after the child has already been stored.
        MyApplication.selectedChild = childObject
        (ctx as MainActivity).replaceFragment(EditChildStatusFragment(), childObject.arabicName.toString())
    }

    fun hide(rowView: View) {
        val inputMethodManager = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
