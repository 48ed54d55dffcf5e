/*
 * Lists CertificateResult documents by name in nav_list rows so the user can pick one. A tap hides
 * the keyboard, writes the choice into the preferences from getEncryptedPrefs under docSelected,
 * docSelectedURL and docSelectedID, and finishes the Activity. The choice reaches other screens
 * only through those preferences.
 */
package dps.Kuwaitfunds.adapters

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
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.CertificateResult

class DocumentsAdapter(private val context: Activity, private val menuList: List<CertificateResult>) :
        ArrayAdapter<CertificateResult>(context, R.layout.subscriber_list) {

    /**
     * Read once per adapter. If it is null, the safe calls skip every write in onSelect without an
     * error.
     */
    val prefs: SharedPreferences? = getEncryptedPrefs()
    override  fun getCount(): Int {
        return menuList.size
    }

    override  fun getItem(position: Int): CertificateResult {
        return menuList.get(position)
    }

    override  fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override  fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView: View? = convertView
        rowView = LayoutInflater.from(context).inflate(R.layout.nav_list, parent, false)
        val name: TextView = rowView!!.findViewById(R.id.name)

        name.text = menuList[position].name.toString()
        rowView.setOnClickListener {
            onSelect(rowView, menuList[position])
        }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: CertificateResult) {
        //close keyboard
        hide(rowView)

        // Each key is written in its own edit, and apply saves it asynchronously.
        prefs?.edit()?.putString("docSelected",menuList.name.toString())?.apply()
        prefs?.edit()?.putString("docSelectedURL",menuList.name.toString())?.apply()
        // Only the text after the first comma is kept, with "]" removed and spaces trimmed, so
        // "[5, 42]" becomes "42". Without a comma, substringAfter returns the whole string, so "7"
        // stays "7".
        prefs?.edit()?.putString("docSelectedID",menuList.id.toString().substringAfter(",").replace("]","").trim())?.apply()
        // finish() runs after the writes are queued, so the closing Activity does not cut them
        // short.
        context.finish()
    }

    fun hide(rowView: View) {
        val imm =
            rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

}
