/*
 * Date picker dialog that records a chosen start date in shared preferences, which default to the
 * encrypted store. onCreateDialog switches the locale to English and opens a DatePickerDialog on
 * today's date. onDateSet accepts only dates not before the current moment, stores them as text
 * and milliseconds, and sets the shared dateSelected flag. When TrainingRequestFragment has
 * flagged it, onDateSet also clears endDate, and every exit path switches the locale back to
 * Arabic.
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

class StartDatePickerFragment(activity: FragmentActivity? = null, var sharedPreferences:SharedPreferences?= getEncryptedPrefs()) : DialogFragment(),DatePickerDialog.OnDateSetListener {
    companion object{
        /**
         * Shared by all instances and only ever set to true here, so callers read it as proof that
         * at least one date was accepted.
         */
        var dateSelected = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Switches the app locale to English while picking. Picking, refusing or cancelling switches
        // it back to Arabic.
        activity?.let { setAppLocale("en", it) }
        val c: Calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH)
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)

        // Throws if the fragment is not attached to an activity.
        return activity?.let{ DatePickerDialog(it,this, year, month, day) }!!
    }

    //because the class implements onDateSetListener, it will implement onDateSet here.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        //Do something with the date chosen by the user
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH)
        val today = Calendar.getInstance()
        // Keeps the current time of day and replaces only the date. Picking today therefore gives
        // millis equal to or just above today's and is accepted, while yesterday is about
        // 86,400,000 ms lower and is rejected.
        val calender = Calendar.getInstance()
        calender.set(Calendar.YEAR, year)
        calender.set(Calendar.MONTH, month)
        calender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        if(calender.timeInMillis>=today.timeInMillis) {
            val outDate = DateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(calender.time)
            // Stored as dd/MM/yyyy text, e.g. 05/03/2025, with English digits whatever the device
            // locale.
            sharedPreferences?.edit()?.putString("startDate", simpleDateFormat.format(calender.time))?.apply()
            Log.d("date:", sharedPreferences?.getString("startDate", "")!!)
            dateSelected = true
            // startDateINT and startTimeCal both hold the same millisecond value.
            sharedPreferences?.edit()?.putLong("startDateINT", calender.timeInMillis)?.apply()
            sharedPreferences?.edit()?.putLong("startTimeCal", calender.timeInMillis)?.apply()


            // Set by the training request screen; an end date chosen earlier is removed so it must
            // be picked again, and the flag is reset so this happens once.
            if(TrainingRequestFragment.fromTrainingReq) {
                sharedPreferences?.edit()?.remove("endDate")?.apply()
                TrainingRequestFragment.fromTrainingReq=false
            }

            activity?.let { setAppLocale("ar", it) }
            Log.v("tagDATE",
                "$outDate    ${simpleDateFormat.format(calender.time)} m:${calender.time} time:${simpleDateFormat.format(calender.time)}"
            )
        }else{
            activity?.let { setAppLocale("ar", it) }
            // Rejected dates store nothing and leave dateSelected unchanged; only the alert is
            // shown.
            Constants.AlertDialogMessage(activity,
                "لا يمكن اختيار التاريخ الماضي")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling also restores the Arabic locale set aside in onCreateDialog.
        activity?.let { setAppLocale("ar", it) }
    }
}
