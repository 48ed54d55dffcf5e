/*
 * Lists training-course requests with date, employee Arabic name, designation and course name, and
 * opens an edit screen for the one chosen. getView fills each course_status_list row and binds its
 * edit button to onEdit. onEdit hides the keyboard and stores the request in
 * MyApplication.choosenCourse. It writes headerLabel to the encrypted prefs and writes the
 * isTraining flag only when it is true. It then shows EditTrainingRequestFragment through
 * MainActivity. All shared state is written before the fragment swap.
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
 * isTraining is nullable and defaults to false; headerLabel and the flag stay fixed for every row
 * of this adapter.
 */
class StatusCoursesAdapter2(
    private val context: Activity,
    private val menuList: List<ResultTableList>,private val headerLabel: String,private var isTraining : Boolean? = false
    ) : ArrayAdapter<ResultTableList>(context, R.layout.choose_package_list) {

    override fun getCount(): Int = menuList.size
    override fun getItem(position: Int): ResultTableList = menuList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates a fresh row and ignores convertView, so the edit listener captures
        // this row's own position.
        val rowView = LayoutInflater.from(context).inflate(R.layout.course_status_list, parent, false)

        val name = rowView.findViewById<TextView>(R.id.Name)
        val desgn = rowView.findViewById<TextView>(R.id.desination)
        val courName = rowView.findViewById<TextView>(R.id.courseName)
        val btnEdit = rowView.findViewById<TextView>(R.id.btnEditName)
        val appDate = rowView.findViewById<TextView>(R.id.applicationDate)

        name.text = menuList[position].arabicEmployeeName.toString()
        desgn.text = menuList[position].designationName.toString()
        courName.text = menuList[position].courseName.toString()
        appDate.text = menuList[position].createDate.toString()
        btnEdit.setOnClickListener { onEdit(rowView, menuList[position]) }

        return rowView
    }

    /**
     * Read once at construction; a null result turns every prefs write in onEdit into a no-op
     * through the safe calls.
     */
    val prefs: SharedPreferences? = getEncryptedPrefs()
    private fun onEdit(rowView: View, childObject: ResultTableList) {
        val ctx = rowView.context
        hide(rowView)
        MyApplication.choosenCourse = childObject
        prefs?.edit()?.putString("headerLabel", headerLabel)?.apply()
        // A null isTraining makes !! throw NullPointerException, which the catch absorbs, so the
        // label stays saved and the screen still opens. When the flag is false nothing is written,
        // and the "isTraining" key keeps whatever value it already held, for example true from an
        // earlier edit.
        try {
            if (isTraining!!){
                prefs?.edit()?.putBoolean("isTraining", isTraining!!)?.apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (ctx as MainActivity).replaceFragment(EditTrainingRequestFragment(), childObject.arabicName.toString())
    }

    /**
     * HIDE_NOT_ALWAYS keeps the keyboard shown if the user opened it explicitly; the row's window
     * token picks the window.
     */
    fun hide(rowView: View) {
        val inputMethodManager = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
