/*
 * Drives the sign-in screen against the erp rule's server. Each test launches the launcher
 * activity, types credentials through the rule, and checks what the screen shows or which activity
 * it starts. A failed sign-in is proven by the latest toast or dialog together with no started
 * intent that names a component, so an explicit start of any other screen fails those tests. Where
 * a test needs a different app version, it changes the server state before launch.
 */
package net.fenvetec.dil.ati_erp.activity

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val erp = ErpStandIn()

    @Test
    fun emptyUserNameIsRefused() {
        val login = erp.launch()
        val user = login.findViewById<EditText>(R.id.edit_email)
        assertNotNull(login.findViewById<EditText>(R.id.edit_password))
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        // Nothing was typed, so the user name field must carry this error text; the password field
        // is only checked to exist.
        assertEquals("Input a valid user Name", user.error?.toString())
    }

    @Test
    fun signInOpensTheMainScreen() {
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, RAHIM_PASSWORD)
        assertEquals(MainActivity::class.java.name, erp.started(login).component!!.className)
    }

    @Test
    fun signInKeepsNoPasswordOnTheDevice() {
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, RAHIM_PASSWORD, remember = true)
        erp.started(login)
        // Every value in the default preferences is searched, whatever its key, so the remembered
        // sign-in may store anything except the plain password.
        assertTrue(RAHIM_PASSWORD !in PreferenceManager.getDefaultSharedPreferences(login).all.values)
    }

    @Test
    fun wrongPasswordStaysOnSignIn() {
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, "wrong")
        erp.await { ShadowToast.getLatestToast() != null }
        // Idling the main looper two more seconds after the toast lets any later work of the
        // screen run before the checks that it stayed on sign-in with the button enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Login Failed!", ShadowToast.getTextOfLatestToast())
        assertTrue(erp.startedIntents(login).none { it.component != null })
        assertTrue(login.findViewById<Button>(R.id.btn_sign_in).isEnabled)
    }

    @Test
    fun serverVersionThatIsNoNumberIsAMaintenanceBreak() {
        // "5.4" is not a whole number, and the screen must read it as a maintenance break rather
        // than as a version to compare.
        erp.server.state().setAppVersion("5.4")
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, RAHIM_PASSWORD)
        erp.await { ShadowToast.getLatestToast() != null }
        assertEquals("Maintenance Break. Please Wait ", ShadowToast.getTextOfLatestToast())
        assertTrue(erp.startedIntents(login).none { it.component != null })
    }

    @Test
    fun newerServerVersionAsksForTheUpdate() {
        // "55" is treated as newer than the app, so sign-in must stop at a dialog whose positive
        // button offers the update.
        erp.server.state().setAppVersion("55")
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, RAHIM_PASSWORD)
        erp.await { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(login.getString(R.string.update_now), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertTrue(erp.startedIntents(login).none { it.component != null })
    }

    @Test
    fun rememberedUserIsSignedInAtTheNextStart() {
        val login = erp.launch()
        erp.typeAndSignIn(login, RAHIM, RAHIM_PASSWORD, remember = true)
        erp.started(login)
        // The second launch types nothing, so reaching the main screen proves that the remembered
        // sign-in was used.
        val next = erp.launch()
        assertEquals(MainActivity::class.java.name, erp.started(next).component!!.className)
    }
}
