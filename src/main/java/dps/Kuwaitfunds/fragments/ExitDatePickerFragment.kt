/*
 * Date picker dialog for choosing an exit date, with no range check. It opens on today's date
 * under an English locale and restores the Arabic locale when a date is set or the dialog is
 * cancelled. The chosen day is saved in the shared encrypted preferences as dd/MM/yyyy text under
 * "exitDate" and as the same epoch milliseconds under both "exitDateINT" and "exitTimeCal". Other
 * screens can read either key.
 */
package dps.Kuwaitfunds.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ExitDatePickerFragment(activity: FragmentActivity? = null, var sharedPreferences:SharedPreferences?= getEncryptedPrefs()): DialogFragment(), DatePickerDialog.OnDateSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { setAppLocale("en", it) }
        val c = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH)
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // The picker is built on the hosting activity, which must be attached when the dialog is
        // created.
        return DatePickerDialog(activity!!, this, year, month, day)
    }

    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        val sdf = SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH)
        val rightNow = Calendar.getInstance()

        // Keeps the current time of day and replaces only the date fields, so the stored
        // milliseconds carry that time of day.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, day)

        val text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(c.time);
        sharedPreferences?.edit()?.putString("exitDate", sdf.format(c.time))?.apply()
        // The same millisecond value is written under two keys, and each apply is a separate
        // asynchronous write.
        sharedPreferences?.edit()?.putLong("exitDateINT", c.timeInMillis)?.apply()
        sharedPreferences?.edit()?.putLong("exitTimeCal", c.timeInMillis)?.apply()
        // Restores Arabic after the English setting applied in onCreateDialog.
        activity?.let { setAppLocale("ar", it) }
        Log.v("tagDATE", ""+text+"    "+ sdf.format(c.time)+" m:"+c.time+"" +
        " time:"+ sdf.format(c.time))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.let { setAppLocale("ar", it) }
    }
}
