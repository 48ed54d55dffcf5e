/*
 * Shows each ResultTableList entry's hostName in a list row and turns a tap into a choice. Tapping
 * a row hides the soft keyboard, saves that hostName under the key "docSelected" in prefs and
 * finishes the hosting Activity, so the choice is passed on through shared preferences and not
 * through a result intent.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.ResultTableList

/**
 * prefs defaults to getEncryptedPrefs(); when it is null, a tap still closes the screen but stores
 * nothing.
 */
class HostNameAdapter(private val context: Activity,
                      private val menuList: List<ResultTableList>,val prefs: SharedPreferences? = getEncryptedPrefs()): ArrayAdapter<ResultTableList>(context, R.layout.subscriber_list) {

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): ResultTableList {
        return menuList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = LayoutInflater.from(context).inflate(R.layout.nav_list,parent,false)
            Log.v("tagsd",""+menuList[position])
    // get text views
            val NameView = rowView.findViewById<TextView>(R.id.name)

        NameView.text=menuList[position].hostName.toString()
        rowView.setOnClickListener {
            onSelect(rowView,menuList[position])
        }

        return rowView
    }

    private fun onSelect(rowView: View,menuList: ResultTableList){
        hide(rowView)
        // apply() writes in the background, and it is queued before finish() so the stored host is
        // there for whatever reads docSelected after this screen closes.
        prefs?.edit()?.putString("docSelected", menuList.hostName.toString())?.apply()
        Log.d("URL",menuList.hostName.toString())
        context.finish()

    }
    fun hide(rowView: View) {
        val inputMethodManager: InputMethodManager =
            rowView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
