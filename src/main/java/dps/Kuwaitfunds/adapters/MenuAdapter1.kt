/*
 * Shows a list of MenuList entries in a RecyclerView, one row per entry, labelled with its
 * screenArabicName. While a row is bound, ViewHolder reads two pending counts from the encrypted
 * preferences and shows them as a badge on the two entries whose titles match fixed texts. Tapping
 * a row hides the soft keyboard, stores the entry in MyApplication.selectedNavigation and finishes
 * the hosting activity, so the choice leaves this screen through that shared field.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.MenuList

class MenuAdapter1(
    private val context: Activity, private val menuList: List<MenuList>, private val isColorFull: Boolean = false) : RecyclerView.Adapter<MenuAdapter1.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since the RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(menuList[position])
        // A new listener is set on every bind and replaces the one a recycled holder carried, so a
        // tap reports the entry bound into this row at that time.
        holder.itemView.setOnClickListener {
            onSelect(holder.itemView, menuList[position])
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The badge is hidden first and then set to VISIBLE here; which entries get one depends on
         * the title text matching exactly.
         */
        fun bindItems(menu: MenuList) {
            val textViewName = itemView.findViewById(R.id.name) as TextView
            val notificationCount = itemView.findViewById<TextView>(R.id.notificationCount)
            // Holders are reused, so without this reset a row recycled from a badged entry would
            // keep showing the old count.
            notificationCount.visibility = View.GONE
            textViewName.text = menu.screenArabicName.toString()
            // getEncryptedPrefs may return null; then both reads below yield null, which
            // isNullOrEmpty catches, and the badge stays hidden.
            val prefs = getEncryptedPrefs()
            // Show the stored pending count as a badge on the matching menu entries
            if (menu.screenArabicName.toString() == "طلبات إجازة بالانتظار") {
                // The default "0" stands for no stored count. Example: pending_leaves stored as
                // "3" shows a badge reading 3, while "0", the text "null", an empty string or a
                // missing key leave it hidden.
                val localItemDetails = prefs?.getString("pending_leaves", "0")
                if (localItemDetails != "0" && localItemDetails != "null") {
                    if (!localItemDetails.isNullOrEmpty()) {
                        try {
                            notificationCount.visibility = View.VISIBLE
                            notificationCount.text = localItemDetails
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (menu.screenArabicName.toString() == "طلبات الدورات تدريبية بالانتظار") {
                // Same rule as the leave badge, read from the pending_training key.
                val localItemDetails1 = prefs?.getString("pending_training", "0")
                if (localItemDetails1 != "0" && localItemDetails1!="null") {
                    if (!localItemDetails1.isNullOrEmpty()) {
                        try {
                            notificationCount.visibility = View.VISIBLE
                            notificationCount.text = localItemDetails1
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
    /**
     * The entry is written to MyApplication.selectedNavigation before finish() is called, so the
     * value is in place once this screen closes.
     */
    fun onSelect(rowView: View, menuList: MenuList) {
        hide(rowView)
        MyApplication.selectedNavigation = menuList
        context.finish()
    }

    /**
     * A row's id is its position, e.g. the third row has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Hides the soft keyboard for the window that holds the row; with HIDE_NOT_ALWAYS it stays
     * open if it was shown with SHOW_FORCED.
     */
    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
