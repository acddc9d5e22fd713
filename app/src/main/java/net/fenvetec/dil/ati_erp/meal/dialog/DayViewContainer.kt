/*
 * Holds one day cell of the meal calendar. A tap on a weekday of the shown month adds or removes
 * its date in the dialog's picked set and redraws the cell, then updates the save button.
 */
package net.fenvetec.dil.ati_erp.meal.dialog

import android.view.View
import androidx.core.view.isVisible
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import net.fenvetec.ati_erp.databinding.CustomCalendarDayBinding
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils

class DayViewContainer(dialog: MealSetupDialogNew, view: View): ViewContainer(view) {

    val bindingDay = CustomCalendarDayBinding.bind(view)
    lateinit var day: CalendarDay // Will be set when this container is bound.

    init {

        view.setOnClickListener {
            // Days of other months and weekends ignore taps, but the button check below still
            // runs.
            if(day.owner == DayOwner.THIS_MONTH && !DateTimeUtils.isWeekend(day.date)) {

                if (dialog.getSelectedDates().contains(day.date)) dialog.getSelectedDates().remove(day.date)
                else dialog.getSelectedDates().add(day.date)

                dialog.binding.calenderMealDay.notifyDayChanged(day)

            }


            // With nothing picked, the button hides only if the radio choice equals the stored
            // setting.
            if (dialog.getSelectedDates().isNotEmpty()) {
                dialog.binding.saveButton.isVisible = true

            }else if (dialog.prevSettingValue == dialog.selectedSetting){

                dialog.binding.saveButton.isVisible = false
            }

        }

    }
}
