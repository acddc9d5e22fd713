/*
 * Builds and shows the app's alert dialogs, yes/no prompts, a date picker and a VPN warning, and
 * hides the soft keyboard. Most dialogs use R.style.MyDialogTheme and dismiss themselves from
 * their button handlers. Decision prompts report the user's choice through DecisionListener,
 * called before the dialog closes.
 */
package net.fenvetec.dil.ati_erp.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import net.fenvetec.ati_erp.R

object DialogUtils {

    fun showDialog(activity: Context, titel: String?, message: String?) {
        // The single positive button only dismisses, so this dialog reports nothing back to the
        // caller.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity,R.style.MyDialogTheme)
        builder.setTitle(titel)
        builder.setMessage(message)
        builder.setPositiveButton(activity.getString(R.string.ok))
        { dialog: DialogInterface, _: Int ->
             dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun hideKeyboard(activity: Activity) {
        // The window token comes from the focused view or, lacking one, from a fresh unattached
        // View.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getSelectedDate(context: Context?, textView: TextView) {
        val dateFormat = "yyyy-MM-dd"
        // Picker starts at today, read from this calendar before it is moved below to compute the
        // range bounds.
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog: DatePickerDialog
        // A null context throws here, since it is force-unwrapped.
        datePickerDialog = DatePickerDialog(context!!, { _, yr, mnth, dy ->
            val calendarMax: Calendar = Calendar.getInstance()
            // The picker's month is zero-based like Calendar's, so it is passed through unchanged
            // and then formatted as yyyy-MM-dd into the TextView.
            calendarMax.set(yr, mnth, dy)
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            textView.text = sdf.format(calendarMax.time)
        }, year, month, day)
        val datePicker = datePickerDialog.datePicker
        // Selectable range: from the first day of the current year to the last day of the current year
        calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        // The minimum is one second before that moment on the first day of the year.
        datePicker.minDate = calendar.timeInMillis - 1000
        // Moving to the last month and then to its last day gives the year's final day at the
        // current clock time.
        calendar[Calendar.MONTH] = calendar.getActualMaximum(Calendar.MONTH)
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Null activity throws on the force-unwrap below; title and message may be null.
     */
    fun takeUserDecision(activity: Activity?, title: String?, message: String?, listener: DecisionListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!,R.style.MyDialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)
        // The listener receives true for Yes and false for No, each followed by dismiss.
        builder.setPositiveButton("Yes") { dialog: DialogInterface, which: Int ->
            listener.userDecision(true)
             dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, which: Int ->
            listener.userDecision(false)
            dialog.dismiss()
        }
        val dialog = builder.create()
        // The window feature is requested on the created dialog before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Same flow as the overload above but with caller-chosen button labels and non-null title and
     * message.
     */
    fun takeUserDecision(activity: Activity?, title: String, message: String,posBtn:String = "Submit",negBtn:String="Cancel", listener: DecisionListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!,R.style.MyDialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(posBtn) { dialog: DialogInterface, which: Int ->
            listener.userDecision(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(negBtn) { dialog: DialogInterface, which: Int ->
            listener.userDecision(false)
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    fun showVpnAlert(context: Context?) {
            // Nothing is shown unless a context is given and ExtraUtils.isConnectedWithVpn()
            // reports true; this dialog uses the default theme and OK cancels it.
            if (context != null && ExtraUtils.isConnectedWithVpn()) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle("VPN Detected")
                builder.setMessage("Please disable VPN from your phone. It is a violation of company policy")
                builder.setPositiveButton("OK") { dialog: DialogInterface, which: Int -> dialog.cancel() }
                builder.show()
            }

    }

    /**
     * Callback for takeUserDecision: true when the positive button was pressed, false for the
     * negative one.
     */
    interface DecisionListener {
        fun userDecision(isYesClick: Boolean)
    }
}
