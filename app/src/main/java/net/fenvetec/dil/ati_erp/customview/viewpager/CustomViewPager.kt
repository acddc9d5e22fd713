/*
 * Extends ViewPager with both standard view constructors and changes only what happens when the
 * base pager throws during touch interception.
 */
package net.fenvetec.dil.ati_erp.customview.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Returning false passes the event on to the page instead of crashing.
            false
        }
    }
}
