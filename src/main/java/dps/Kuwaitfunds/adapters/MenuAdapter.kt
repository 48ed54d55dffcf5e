/*
 * Builds menu rows from MenuList entries, choosing a coloured or a plain row layout. Two specific
 * entries get a pending-count badge filled from counts kept in encrypted preferences. Tapping a
 * row hides the keyboard, puts the entry in MyApplication.selectedNavigation and finishes the
 * activity that hosts the list.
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
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.MenuList

class MenuAdapter(
    private val context: Activity, private val menuList: List<MenuList>
    , private val isColorFull: Boolean = false
) : ArrayAdapter<MenuList>(context, R.layout.subscriber_list) {
    override fun getCount(): Int = menuList.size

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // isColorFull picks nav_list over menu_list. Both layouts need the name view for the cast
        // below, and the badge code expects notificationCount as well.
        @SuppressLint("ViewHolder") val rowView = if (isColorFull)
            LayoutInflater.from(context).inflate(R.layout.nav_list, parent, false)
        else
            LayoutInflater.from(context).inflate(R.layout.menu_list, parent, false)

        val name = rowView.findViewById(R.id.name) as TextView
        name.text = menuList[position].screenArabicName.toString()

        // Show the pending-requests count badge for the pending leave and training entries
        val preferences = getEncryptedPrefs()
        // If preferences is null, the safe call gives null, and toString turns that into the text
        // null; that is why null is checked alongside the default 0. For example, a stored "3"
        // shows a badge reading 3, while "0", "null" or an empty value leaves the badge as the
        // layout defines it.
        var pending = "0"
        if (menuList[position].screenArabicName.toString() == "طلبات إجازة بالانتظار") {
            pending = preferences?.getString("pending_leaves", "0").toString()
            if (pending != "0" && pending != "null") {
                if (pending.isNotEmpty()) {
                    try {
                        // The lookup and the cast sit inside the try, so a row layout without
                        // notificationCount only logs a stack trace here.
                        val totalNetBalanceText = rowView.findViewById(R.id.notificationCount) as TextView
                        totalNetBalanceText.visibility = View.VISIBLE
                        totalNetBalanceText.text = pending
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This is a separate if, not else-if, so every title is tested against both strings.
        // pending is overwritten here, not added to.
        if (menuList[position].screenArabicName.toString() == "طلبات الدورات تدريبية بالانتظار") {
            pending = preferences?.getString("pending_training", "0").toString()

            if (pending != "0" && pending != "null") {
                if (pending.isNotEmpty()) {
                    val totalNetBalanceText = rowView.findViewById(R.id.notificationCount) as TextView
                    try {
                        totalNetBalanceText.visibility = View.VISIBLE
                        totalNetBalanceText.text = pending
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        rowView.setOnClickListener {
            onSelect(rowView, menuList[position])
        }
        return rowView
    }

    private fun onSelect(rowView: View, menuList: MenuList) {
        hide(rowView)
        MyApplication.selectedNavigation = menuList
        context.finish()

    }

    override fun getItem(position: Int): MenuList {
        return menuList[position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun hide(rowView: View) {
        val imm = rowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
