/*
 * Spinner with a second selection listener, set via setOnItemSelectedEvenIfUnchangedListener and
 * called directly from setSelection(position).
 */
package net.fenvetec.dil.ati_erp.model

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatSpinner

class MySpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    var listener: AdapterView.OnItemSelectedListener? = null

    // Notifies the listener even when the same position is selected again
    override fun setSelection(position: Int) {
        super.setSelection(position)
        // The callback gets a null parent and view and an id of 0, so handlers may use only
        // position.
        listener?.onItemSelected(null, null, position, 0)
    }

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
    }
}
