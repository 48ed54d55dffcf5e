/*
 * Holds app-wide values and UI helpers: service endpoints, key names, Arabic error texts and
 * string feature codes. It also has a runtime permission check, one message dialog with three OK
 * behaviours, and delayed keyboard focus. The permission check only starts the system request; the
 * answer reaches the activity later under REQUEST_ID_MULTIPLE_PERMISSIONS. The three dialog
 * functions share one layout and differ only in what a tap on OK does after dismissing.
 */
package dps.Kuwaitfunds.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import dps.Kuwaitfunds.R

object Constants {

    const val BaseURL : String= "https://srv.portal.example/app/service.asmx/"
    const val HandlerUrl : String= "https://srv.portal.example/app/Handler.ashx"
    const val HostName : String= ".portal.example"
    const val USERNAME = "user_name"
    const val NAME_AR = "user_name_ar"
    const val NAME_EN = "user_name_en"

    const val  USER_DESIGNATION = "user_designation"
    const val  IS_SUPERVISOR = "user_is_supervisor"
    const val  IS_SUPERVISOR_Training = "isTrainingSupervisor"
    const val  IS_DIRECTOR = "user_is_director"
    const val  EMP_PHOTO_URL = "emp_photo_url"
    const val  USER_PHONE = "user_phone"

    const val  CERTIFICATE_LIST = "certificate_list"
    const val  IS_LOGIN = "user_is_login"

    const val NAVIGATION_LEAVE_LIST = "navigation_leave_list"

    const val TOTAL_ALERTS = "total_alerts"
    const val PENDING_LEAVES_COUNT = "pending_leaves"
    const val PENDING_TRAINING_COUNT = "pending_training"

    /**
     * Arabic message texts: a general error that asks for a retry, and a failed server connection
     * that asks for a retry.
     */
    const val ERROR_TRY_AGAIN = "حدث خطأ، الرجاء المحاولة مرة أخرى"
    const val NO_SERVER_TRY_AGAIN = "تعذر الاتصال بالخادم، الرجاء المحاولة مرة أخرى"

    const val  MENU_LIST = "menu_list"
    const val  HUMBURGER_MENU_LIST = "humburger_menu_list"



    /**
     * Feature codes are the Strings "1" to "18", each distinct, so they match only string values:
     * "9" equals Attendance_summary, while the number 9 equals none of them.
     */
    const val  Visitor_Log = "1"
    const val  Print_certificate = "2"
    const val  Health_Insurance_subscription = "3"
    const val Training_Request ="4"
    const val Training_Request_Status ="5"
    const val Request_urgent_regular_leave ="6"
    const val Leave_request_status ="7"
    const val Extent_Leave_Request ="8"

    const val Attendance_summary ="9"
    const val Emergency_leave_request ="10"
    const val Survey ="11"
    const val Employees_Information_Modification="12"
    const val Personal_Loan_Request ="13"

    const val Directors_Mission_Leave ="14"
    const val Missions_Leave_by_Department ="15"
    const val Training_Request_Pending ="16"
    const val Pending_Leaves ="17"
    const val Total_Missions_Leave_by_Department ="18"

    /**
     * Android passes this code back in the activity's permission result callback, so that reply
     * can be told apart from other requests.
     */
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    /**
     * Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both already granted. Otherwise
     * it asks for just the missing ones and returns false at once, before the user answers.
     * Example: with camera granted and storage denied, it requests storage alone and returns
     * false. The activity must not be null, because the !! throws at the first check.
     */
    fun checkAndRequestPermissions(context: Activity?):Boolean {

        val WExternalstoragePermission = ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )


        val cameraPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )

        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }


        if (WExternalstoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }



        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context, listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }



    /**
     * Cancelable dialog whose OK button only dismisses it. With a null context, as when the
     * screen is gone before a reply comes, nothing is shown.
     */
    fun AlertDialogMessage(context: Context?, message: String?) {
        val alertDialog = Dialog(context ?: return, R.style.NewDialog)
        alertDialog.setContentView(R.layout.dialogalert)
        alertDialog.setCancelable(true)

        // The layout must hold TextViews with ids messagesa and okbutton; assigning to a non-null
        // TextView makes a missing view throw here.
        val messagei: TextView  = alertDialog.findViewById(R.id.messagesa)
        val Ok: TextView  = alertDialog.findViewById(R.id.okbutton)

        messagei.text=message

        Ok.setOnClickListener {

            alertDialog.dismiss()


        }


        if (!alertDialog.isShowing) {
            alertDialog.show()
        }


    }


    /**
     * Same dialog, but OK dismisses it and then sends the activity a back press, which by default
     * finishes it. Cancelling with the back key only closes the dialog, so the activity stays
     * open.
     */
    fun AlertDialogMessageWithAction(context: Activity, message: String?) {
        val alertDialog = Dialog(context, R.style.NewDialog)
        alertDialog.setContentView(R.layout.dialogalert)
        alertDialog.setCancelable(true)

        val messagei: TextView  = alertDialog.findViewById(R.id.messagesa)
        val Ok: TextView  = alertDialog.findViewById(R.id.okbutton)

        messagei.text=message

        Ok.setOnClickListener {

            alertDialog.dismiss()

            (context as Activity).onBackPressed()
        }


        if (!alertDialog.isShowing) {
            alertDialog.show()
        }


    }

    /**
     * OK dismisses the dialog, opens this app's store listing and finishes the activity. The
     * market-scheme intent is tried first; if no app handles it, the ActivityNotFoundException
     * switches to the web page for the same package. Cancelling with the back key skips all of
     * this.
     */
    fun AlertDialogMessageWithPlayStoreAction(context: Activity, message: String?) {
        val alertDialog = Dialog(context, R.style.NewDialog)
        alertDialog.setContentView(R.layout.dialogalert)
        alertDialog.setCancelable(true)

        val messagei: TextView  = alertDialog.findViewById(R.id.messagesa)
        val Ok: TextView  = alertDialog.findViewById(R.id.okbutton)

        messagei.text=message

        Ok.setOnClickListener {

            alertDialog.dismiss()

            try {
                val viewIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + context.getPackageName())
                )
                // NEW_TASK opens the store in its own task, separate from the activity that
                // finish() then closes.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(viewIntent)
            } catch (anfe: ActivityNotFoundException) {
                Log.e("error", anfe.message.toString())
                val newIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                )
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(newIntent)
            }

            context.finish()
        }


        if (!alertDialog.isShowing) {
            alertDialog.show()
        }


    }

    /**
     * Fakes a tap on the field: after 100 ms it dispatches a down event and then an up event at
     * the view's top-left corner, so a focusable EditText takes focus as it would from a user tap.
     * Handler() binds to the calling thread's Looper, so call this from the main thread.
     */
    fun setKeyboardFocus( primaryTextField: EditText) {
        Handler().postDelayed(Runnable {
            primaryTextField.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            primaryTextField.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                )
            )
        }, 100)
    }

}
