/*
 * Date picker dialog for choosing an end date that must not fall before a start date stored
 * earlier in the shared encrypted preferences. The app locale is switched to English while the
 * dialog is built and back to Arabic when a date is set or the dialog is cancelled. An accepted
 * date is saved both as epoch milliseconds under "endTimeCal" and as dd/MM/yyyy text under
 * "endDate". A rejected date saves nothing.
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
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class EndDatePickerFragment (activity: FragmentActivity? = null, var sharedPreferences:SharedPreferences?= getEncryptedPrefs()): DialogFragment(), DatePickerDialog.OnDateSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { setAppLocale("en", it) }
        // The dialog opens on today's date in the default time zone.
        val c = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH)
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        Log.v("Tagss", "month " + month + " day " + day + " year " + year)

        // onCreateDialog runs only while the fragment is attached, so an activity is present here.
        return DatePickerDialog(activity!!, this, year, month, day)
    }

    /**
     * The month argument is zero-based, as is Calendar.MONTH, so index 2 is stored as March and
     * formatted as "03".
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        val sdf = SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH)
        // Only year, month and day are replaced, so the time of day stays at the current moment;
        // the start-date check below also compares that time of day.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, day)
        // A missing "startDateINT" reads as 0, so every date passes the check.
        var startDateInt=sharedPreferences?.getLong("startDateINT", 0L)
        var selectedTime=c.timeInMillis
        // The end date must not be before the start date
        if (selectedTime < startDateInt!!) {
            // While the ExtendHolidaysFragment flag is set, the date is rejected without showing
            // the alert.
            if (!ExtendHolidaysFragment.isFromExtendHolidaysFragment)
                Constants.AlertDialogMessage(getActivity(), "اختر تاريخًا أكبر من تاريخ البدء")
            getActivity()?.let { setAppLocale("ar", it) }
            return
        }
        val text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(c.time);
        // The two values are written in separate apply calls, each saved asynchronously.
        sharedPreferences?.edit()?.putLong("endTimeCal", c.timeInMillis)?.apply()
        sharedPreferences?.edit()?.putString("endDate", sdf.format(c.time))?.apply()
        getActivity()?.let { setAppLocale("ar", it) }
        Log.v("tagDATE", ""+text+"    "+ sdf.format(c.time))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getActivity()?.let { setAppLocale("ar", it) }
    }
}
