package dps.Kuwaitfunds.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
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

class DatePickerFragment(activity: FragmentActivity? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        activity?.let { setAppLocale("en", it) }
        // The dialog is built after the app locale is switched to English, so the picker and its
        // digits use English. The default date is taken in the device time zone. Calendar.MONTH is
        // zero-based (0 to 11), and DatePickerDialog expects the month in that same form.
        val c: Calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH)
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        Log.v("Tagss", "month $month day $day year $year")

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(activity!!, this, year, month, day)

    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Store the chosen date unless it lies in the past
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val c = Calendar.getInstance() // this takes current date

        // cal1 starts from the current instant and keeps its time of day, so only the date fields
        // change. It is created after c, so picking today passes the check below.
        val cal1: Calendar = Calendar.getInstance()
        cal1.set(Calendar.YEAR, year);
        cal1.set(Calendar.MONTH, month);
        cal1.set(Calendar.DAY_OF_MONTH, day);

        if(cal1.getTimeInMillis() >= c.getTimeInMillis()){

            val date =
                DateFormat.getDateInstance(DateFormat.DEFAULT).format(cal1.getTime())

            // The date is stored as "dd/MM/yyyy": day 5 with month index 2 becomes "05/03/" plus
            // the year.
            getEncryptedPrefs()?.edit()?.putString("emergencyDate",formatter.format(cal1.getTime()))?.apply()
            activity?.let { setAppLocale("ar", it) }

            Log.v("tagDATE", "$date    ${formatter.format(cal1.getTime())}")
        }else{
            // A rejected date is not stored; the locale goes back to Arabic as on a cancel.
            activity?.let { setAppLocale("ar", it) }
            Constants.AlertDialogMessage(activity, "لا يمكن اختيار التاريخ الماضي")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.let { setAppLocale("ar", it) }
    }
}
