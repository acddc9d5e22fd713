/*
 * Stand-in for SearchableSpinner (com.toptoche.searchablespinnerlibrary), which no registry
 * serves: a Spinner that opens its items in a dialog headed by the title (without the library's
 * search box).
 */
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Spinner(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG) {

    /** Heads the dialog the items open in. */
    fun setTitle(title: String) {
        prompt = title
    }
}
