/*
 * Shows a message either as a short toast or as a long snackbar on a given view.
 */
package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

object MessageUtils {

    fun showToast(context: Context?, message: String) {
        // A null context shows nothing.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
