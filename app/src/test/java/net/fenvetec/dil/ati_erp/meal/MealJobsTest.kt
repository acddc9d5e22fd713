/*
 * Exercises the meal board end to end in Robolectric against the ErpStandIn server. Each test
 * fixes the server clock, opens the board from the dashboard, drives views and dialogs, then
 * checks both the shown text and the meal rows stored for employee 1001. The helpers all share the
 * fixed `today`: `board` sets the clock before anything loads, `settings` opens the setup dialog
 * fragment by its tag, and `cell` finds a day inside that dialog's calendar. After any click that
 * sends a request, call `erp.settle()` before asserting, because the checks read results that
 * arrive asynchronously.
 */
package net.fenvetec.dil.ati_erp.meal

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.snackbars
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.dil.ati_erp.viewsOf
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MealJobsTest {
    /**
     * The annotation goes on the getter because JUnit reads rules from public members, and a
     * Kotlin property's backing field is private.
     */
    @get:Rule
    val erp = ErpStandIn()

    /** The server's today: the first Sunday of the device's month, so the next two days are in it and work days. */
    private val today: LocalDate = LocalDate.now().withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
    /**
     * Locale.US keeps the month abbreviation in English whatever the host locale is, so the
     * expected strings match the board's own formatting: a two-digit day, a three-letter month and
     * a four-digit year, joined by dashes.
     */
    private val shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US)

    /** Signs Rahim in with the server's clock at [at] on [today] and opens the meal board from the dashboard. */
    private fun board(at: LocalTime = LocalTime.of(10, 0)): MainActivity {
        // The clock is set before opening so the first load already sees it. At the default 10:00,
        // tapping today is refused; tests that must pick today open at 07:00 instead.
        erp.server.state().setNow(today.atTime(at))
        return erp.openFromDashboard(R.id.btn_meal_info)
    }

    /**
     * The `!!` fails if the list has no adapter yet, meaning the month never loaded.
     */
    private fun timeline(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_meal_time_line).adapter!!.itemCount

    /**
     * Counts every day except Fridays. For example, a 30-day month with four Fridays gives 26 and
     * one with five Fridays gives 25. The timeline is expected to hold exactly one row per such
     * day.
     */
    private fun workDays(month: YearMonth) = (1..month.lengthOfMonth()).count { month.atDay(it).dayOfWeek != DayOfWeek.FRIDAY }

    private fun answerYes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settling after the confirmation lets the request it starts finish before the caller
        // asserts.
        erp.settle()
    }

    /**
     * `single` throws on zero or several matches, so it also proves only one row exists for that
     * day. The date column is compared with the ISO text of `LocalDate.toString`.
     */
    private fun mealRow(day: LocalDate) = erp.server.state().rows("meals", "EMPLOYE_ID", "1001")
        .single { State.text(it, "MEALSNX_DT") == day.toString() }

    private fun settings(main: MainActivity): View {
        // Clicking the menu item through the activity shadow runs the options-item handler. The
        // settle lets the dialog fragment commit before it is looked up by tag.
        shadowOf(main).clickMenuItem(R.id.mealSetup)
        erp.settle()
        // `requireView` throws if the fragment has not created its view yet.
        return (main.supportFragmentManager.findFragmentByTag("MealSetupDialog") as DialogFragment).requireView()
    }

    /** The calendar cell of that day in the month it shows. */
    private fun cell(dialog: View, day: LocalDate): View = viewsOf(dialog.findViewById(R.id.calender_meal_day), TextView::class.java)
        .single { it.id == R.id.exFiveDayText && it.text == "${day.dayOfMonth}" && it.currentTextColor != Color.WHITE }.parent as View

    @Test
    fun boardShowsTheDaysAroundTheServerDateAndAnotherMonthItsRange() {
        val main = board()
        val screen = main.window.decorView
        // Only today and tomorrow carry a label in brackets; the day after today is shown as the
        // bare date.
        assertEquals("${today.format(shown)} (Today)", screen.text(R.id.tv_meal_date_today))
        assertEquals("Type: Lunch ", screen.text(R.id.tv_meal_type_today))
        assertEquals("Status: ON", screen.text(R.id.tv_meal_status_today))
        assertEquals("${today.plusDays(1).format(shown)} (Tomorrow)", screen.text(R.id.tv_meal_dt_next_day))
        assertEquals(today.plusDays(2).format(shown), screen.text(R.id.tv_meal_dt_next_2nd))
        // The timeline holds one row per non-Friday day of the server's current month.
        assertEquals(workDays(YearMonth.from(today)), timeline(main))

        val spinner = shadowOf(main).optionsMenu.findItem(R.id.dateRange).actionView as Spinner
        // Picks January, or February when today is already in January, so the month always differs
        // from the current one while keeping the same year.
        val other = YearMonth.of(today.year, if (today.monthValue == 1) 2 else 1)
        // Spinner labels are the upper-cased three-letter month, a comma and a two-digit year.
        // `single` fails if the label is missing or appears twice.
        spinner.setSelection((0 until spinner.count).single { spinner.getItemAtPosition(it).toString() ==
            other.format(DateTimeFormatter.ofPattern("MMM,yy", Locale.US)).uppercase(Locale.US) })
        erp.settle()
        // Showing a month other than the current one hides the today card.
        assertEquals(View.GONE, main.findViewById<View>(R.id.card_today).visibility)
        // The status line gives the first and last day of the picked month in ISO form.
        assertEquals("Showing result from ${other.atDay(1)} to ${other.atEndOfMonth()}", screen.text(R.id.tv_status_msg))
        assertEquals(workDays(other), timeline(main))
    }

    @Test
    fun tappingTomorrowTurnsItsMealOffAndTodayPastTheCutOffIsRefused() {
        val main = board()
        val screen = main.window.decorView
        // At 10:00 the board refuses changes to today's meal and shows this snackbar.
        main.findViewById<View>(R.id.today_layout).performClick()
        erp.settle()
        assertEquals("Operation Not Allowed", snackbars(screen).lastOrNull())

        main.findViewById<View>(R.id.next_layout).performClick()
        // Tapping tomorrow opens an on/off dialog. Choosing off then raises a confirmation, which
        // `answerYes` accepts.
        val onOff = ShadowDialog.getLatestDialog()
        assertEquals("Hello Rahim Uddin, Do you want to OFF your meal for Tomorrow ?", onOff.window!!.decorView.text(R.id.tv_msg))
        onOff.findViewById<View>(R.id.btn_off).performClick()
        answerYes()
        erp.settle()
        assertEquals("Successfully OFF Your Meal", snackbars(screen).lastOrNull())
        assertEquals("Status: OFF", screen.text(R.id.tv_meal_status_next))
        // The server row for tomorrow now stores request status "2".
        assertEquals("2", State.text(mealRow(today.plusDays(1)), "REQ_STS_ID"))
    }

    @Test
    fun settingsTurnMealsTotallyOffAndThePickedDaysAreSent() {
        val main = board()
        val screen = main.window.decorView
        val dialog = settings(main)
        assertTrue(dialog.findViewById<RadioButton>(R.id.rb_regular).isChecked)
        // Today is a Sunday on or before the 7th, so the next Friday is five days later, on or
        // before the 12th, and is still in the shown month.
        assertEquals(Color.RED, cell(dialog, today.with(TemporalAdjusters.next(DayOfWeek.FRIDAY))).findViewById<TextView>(R.id.exFiveDayText).currentTextColor)
        assertEquals(Color.LTGRAY, cell(dialog, today).findViewById<TextView>(R.id.exFiveDayText).currentTextColor)
        assertEquals(View.VISIBLE, cell(dialog, today.plusDays(1)).findViewById<View>(R.id.exFiveDayImg).visibility)

        // Choosing the off option changes the tips text; the two cells clicked next are then sent
        // when the settings are saved.
        dialog.findViewById<View>(R.id.rb_off).performClick()
        erp.settle()
        assertEquals("Click on save to stop your meal until to start again", dialog.text(R.id.tv_tips))
        cell(dialog, today.plusDays(1)).performClick()
        cell(dialog, today.plusDays(2)).performClick()
        dialog.findViewById<View>(R.id.saveButton).performClick()
        answerYes()
        erp.settle()
        assertEquals("Successfully update your meal settings", snackbars(screen).lastOrNull())
        assertEquals("Status: OFF", screen.text(R.id.tv_meal_status_next))
        assertEquals("Status: OFF", screen.text(R.id.tv_meal_status_next_2nd))
        assertEquals("2", State.text(erp.server.state().row("mealSettings", "EMPLOYE_ID", "1001"), "SETING_VLU"))
        // Maps the day offsets 1 and 2 to their stored rows, so both picked days must be written
        // with status "2".
        assertEquals(listOf("2", "2"), listOf(1L, 2L).map { State.text(mealRow(today.plusDays(it)), "REQ_STS_ID") })
    }

    @Test
    fun aPickedDayTheServerRefusesKeepsTheSettingsOpenWithAMessage() {
        // Opening at 07:00 lets today be picked. Moving the clock to 10:00 before saving makes the
        // server refuse that date.
        val main = board(LocalTime.of(7, 0))
        val dialog = settings(main)
        cell(dialog, today).performClick()
        erp.server.state().setNow(today.atTime(10, 0))
        dialog.findViewById<View>(R.id.saveButton).performClick()
        answerYes()
        // After a refused date the dialog stays attached, the board gets no success snackbar, the
        // message appears in the dialog's own window, and no meal row exists for today.
        assertTrue(main.supportFragmentManager.findFragmentByTag("MealSetupDialog")!!.isAdded)
        assertTrue("Successfully update your meal settings" !in snackbars(main.window.decorView))
        assertEquals("Some dates could not be updated", snackbars(dialog.rootView).lastOrNull())
        assertTrue(erp.server.state().rows("meals", "EMPLOYE_ID", "1001").none { State.text(it, "MEALSNX_DT") == today.toString() })
    }

    @Test
    fun theShownSettingsCloseWhenTheDeviceTurns() {
        settings(board())
        // `rotate` returns the recreated activity. The settings fragment is gone after recreation,
        // while the timeline reloads the same month.
        val turned: MainActivity = erp.rotate()
        assertNull(turned.supportFragmentManager.findFragmentByTag("MealSetupDialog"))
        assertEquals(workDays(YearMonth.from(today)), timeline(turned))
    }

    /** The calendar of a board showing another month: today has no meal, so it is marked "Today". */
    @Test
    fun calendarHighlightsTodayAndScrolledMonthsCarryNoMarks() {
        val main = board(LocalTime.of(7, 0))
        val spinner = shadowOf(main).optionsMenu.findItem(R.id.dateRange).actionView as Spinner
        // Switches to whichever of the first two months is not selected, so the board no longer
        // shows the current month.
        spinner.setSelection(if (spinner.selectedItemPosition == 0) 1 else 0)
        erp.settle()
        val dialog = settings(main)
        val todayCell = cell(dialog, today)
        assertEquals("Today", todayCell.text(R.id.tvDayLvlTxt))
        assertNotNull(todayCell.background)
        // Advances the calendar six months. Each 500 ms idle lets the scroll finish before the
        // page at the calendar's top-left corner is read.
        repeat(6) {
            dialog.findViewById<View>(R.id.exFiveNextMonthImage).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val page = dialog.findViewById<RecyclerView>(R.id.calender_meal_day).findChildViewUnder(1f, 1f)!!
            // Because `&&` binds tighter than `||`, a view fails this check if it is a day layout
            // with a background, or if it is a label or image that is visible.
            assertTrue(viewsOf(page, View::class.java).none { it.id == R.id.calDayLayout && it.background != null ||
                (it.id == R.id.tvDayLvlTxt || it.id == R.id.exFiveDayImg) && it.visibility == View.VISIBLE })
        }
    }
}
