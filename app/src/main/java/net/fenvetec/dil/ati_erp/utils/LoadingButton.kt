package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows that its work is loading, then whether it succeeded or failed. After a
 * failure it turns back into the button it was, once [setResetAfterFailed] has been told so.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var label: CharSequence = text
    private var resetAfterFailed = false

    fun startLoading() {
        label = text
        isEnabled = false
        text = context.getString(net.fenvetec.ati_erp.R.string.loading)
    }

    fun loadingSuccessful() {
        isEnabled = false
        text = context.getString(net.fenvetec.ati_erp.R.string.loading_successful)
    }

    fun loadingFailed() {
        text = context.getString(net.fenvetec.ati_erp.R.string.loading_failed)
        postDelayed({ if (resetAfterFailed) reset() }, RESET_DELAY_MS)
    }

    fun setResetAfterFailed(reset: Boolean) {
        resetAfterFailed = reset
    }

    private fun reset() {
        text = label
        isEnabled = true
    }

    companion object {
        private const val RESET_DELAY_MS = 1500L
    }
}
