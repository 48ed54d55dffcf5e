/*
 * Lists training-course requests and opens an edit screen for the one chosen. Each row shows the
 * application date, the employee's Arabic name, the designation and the course name. getView fills
 * each course_status_list row from menuList and binds its edit button to onEdit. onEdit hides the
 * keyboard and puts the request in MyApplication.choosenCourse. It then saves this adapter's
 * headerLabel under the "headerLabel" key in the prefs from getEncryptedPrefs and shows
 * EditTrainingRequestFragment through MainActivity. Both values are written before the fragment
 * swap.
 */
package dps.Kuwaitfunds.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.EditTrainingRequestFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList

/**
 * headerLabel is fixed for the adapter's lifetime, so every row of one list stores the same label
 * when edited.
 */
class StatusCoursesAdapter(
    private val context: Activity,
    private val menuList: List<ResultTableList>,private val headerLabel: String
) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    override fun getCount(): Int = menuList.size
    override fun getItem(position: Int): ResultTableList = menuList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated per call and convertView is not reused, so each button listener
        // keeps its own position.
        val rowView = LayoutInflater.from(context).inflate(R.layout.course_status_list, parent, false)

        val appDate = rowView.findViewById<TextView>(R.id.applicationDate)
        val name = rowView.findViewById<TextView>(R.id.Name)
        val desgn = rowView.findViewById<TextView>(R.id.desination)
        val courName = rowView.findViewById<TextView>(R.id.courseName)
        val btnEdit = rowView.findViewById<TextView>(R.id.btnEditName)

        appDate.text = menuList[position].createDate.toString()
        name.text = menuList[position].arabicEmployeeName.toString()
        desgn.text = menuList[position].designationName.toString()
        courName.text = menuList[position].courseName.toString()

        btnEdit.setOnClickListener { onEdit(rowView, menuList[position]) }

        return rowView
    }

    /**
     * Evaluated once when the adapter is constructed. If it is null, the safe calls in onEdit skip
     * the label write and the edit screen still opens.
     */
    val prefs: SharedPreferences? = getEncryptedPrefs()
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        val ctx = rowView.context
        hide(rowView)
        MyApplication.choosenCourse = childObject
        // apply() updates the in-memory prefs at once and writes to disk later, so the label can
        // be read as soon as the fragment starts.
        prefs?.edit()?.putString("headerLabel", headerLabel)?.apply()
        (ctx as MainActivity).replaceFragment(EditTrainingRequestFragment(), childObject.arabicName.toString())
    }

    fun hide(rowView: View) {
        val inputMethodManager = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
