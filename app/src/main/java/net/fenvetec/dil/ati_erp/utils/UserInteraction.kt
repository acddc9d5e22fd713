/*
 * Hides the soft keyboard and blocks or unblocks touches on an activity's window; setFlag and
 * clearFlag work as a pair around a wait.
 */
package net.fenvetec.dil.ati_erp.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object UserInteraction {

    fun hiedInputKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Blocks touches on the activity's window while it waits for the server. */
    fun setFlag(activity: Activity?) {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun clearFlag(activity: Activity?) {
        // A null activity or window makes this do nothing, as in setFlag; touches stay blocked
        // until this runs.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
