package net.fenvetec.dil.ati_erp.customview.ellipsis

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows the first textMaxLength characters of its content followed by a
 * "see more" span. Tapping "see more" shows the whole content with a "see less" span, tapping
 * "see less" collapses it again; each tap is told to the SpanClickListener.
 */
class SeeMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var textMaxLength = 100
    private var expanded = false
    private var spanClickListener: SpanClickListener? = null

    /** The full text; new text shows collapsed, the same text again leaves the view as it is. */
    var content: String = ""
        set(value) {
            if (value == field) return
            field = value
            expanded = false
            showContent()
        }

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTextMaxLength(length: Int) {
        textMaxLength = length
        showContent()
    }

    fun setSpanClickListener(listener: SpanClickListener) {
        spanClickListener = listener
    }

    private fun showContent() {
        // Content that fits needs no span.
        if (content.length <= textMaxLength) {
            text = content
            return
        }
        val builder = SpannableStringBuilder()
        val label: String
        if (expanded) {
            builder.append(content).append(" ")
            label = SEE_LESS
        } else {
            builder.append(content.substring(0, textMaxLength)).append("... ")
            label = SEE_MORE
        }
        val start = builder.length
        builder.append(label)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                showContent()
                if (expanded) spanClickListener?.onSeeMoreClicked() else spanClickListener?.onSeeLessClicked()
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }

    interface SpanClickListener {
        fun onSeeMoreClicked()
        fun onSeeLessClicked()
    }

    companion object {
        private const val SEE_MORE = "see more"
        private const val SEE_LESS = "see less"
    }
}
