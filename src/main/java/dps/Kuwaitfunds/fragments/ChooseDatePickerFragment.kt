/*
 * Shows the system date picker as a dialog and saves the chosen date as dd/MM/yyyy in shared
 * preferences. The preference key comes from the "fieldValue" argument. The app locale is switched
 * to English while the picker is open and back to Arabic when a date is set and when the dialog is
 * dismissed. The picker opens on the current date.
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

class ChooseDatePickerFragment(
    activity: FragmentActivity? = null,
    var sharedPreferences: SharedPreferences? = getEncryptedPrefs()
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Filled from the arguments in onCreateDialog and used as the preference key in onDateSet.
     */
    var StringKey = "";

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use English while the picker is shown.
        activity?.let { setAppLocale("en", it) }

        this.arguments?.let {
            // Falls back to "" when the "fieldValue" argument is absent.
            this.StringKey = it.getString("fieldValue","")
        }

        // Use the current date as the default date in the picker.
        val c = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH)
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and DatePickerDialog expects a zero-based month too, so
        // the value is passed on unchanged.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DATE)
        Log.v("Tagss", "month "+month+" day "+day+" year "+year+"  StringKey  "+StringKey)
        // Create a new instance of DatePickerDialog and return it.
        Log.v("Tagss", "month "+month+" day "+day+" year "+year)

        // The !! throws if the dialog is created while no activity is attached.
        return activity?.let { DatePickerDialog(it, this, year, month, day) }!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Switches back to Arabic whenever the picker closes, with or without a date set.
        activity?.let { setAppLocale("ar", it) }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Locale.ENGLISH keeps Western digits in the saved text whatever the current app locale
        // is.
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val c = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based like Calendar.MONTH; for example, month 0 and day 5 are
        // saved as 05/01 followed by the year.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // dateText uses the default locale's medium style and is used only in the log line below.
        val dateText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.time)
        sharedPreferences?.edit()?.putString(StringKey, formatter.format(calendar.time))?.apply()
        activity?.let { setAppLocale("ar", it) }
        Log.v("tagDATE", dateText+"    "+formatter.format(calendar.time))
    }
}
