/*
 * Lists grade names for a picker screen. A tap hides the keyboard, stores the chosen entry's name
 * in MyApplication.dropDownQualification.grade and finishes the hosting activity.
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
import dps.Kuwaitfunds.application.MyApplication

import unnamed.ResultTableList

class GradeAdapter(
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
        // Only the name is shown; the second text view of the shared row layout is hidden, and
        // GONE also frees its space.
        price.visibility = View.GONE
        proName.text = menuList[position].name.toString()
        // The click closure captures position, so each row selects the entry it was bound to.
        view.setOnClickListener { onSelect(view, menuList[position]) }
        return view
    }

    private fun onSelect(view: View, menuList: ResultTableList) {
        hide(view)
        Log.v("tafSSS", " " + menuList.grade)
        // If dropDownQualification is null, the safe call skips the write and the screen still
        // closes.
        MyApplication.dropDownQualification?.grade = menuList.name
        context.finish()
    }

    /**
     * Dismisses the soft keyboard with the tapped view's window token before the activity closes.
     */
    fun hide(view: View) {
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
