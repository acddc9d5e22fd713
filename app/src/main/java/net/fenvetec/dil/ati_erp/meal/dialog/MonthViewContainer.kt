/*
 * Wraps a month header view and exposes its weekday legend row, which the dialog fills with day
 * names.
 */
package net.fenvetec.dil.ati_erp.meal.dialog

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.ui.ViewContainer
import net.fenvetec.ati_erp.databinding.CalendarCustomHeaderBinding

class MonthViewContainer(view: View) : ViewContainer(view){
    val legendLayout: LinearLayout = CalendarCustomHeaderBinding.bind(view).legendLayout

}
