package net.fenvetec.dil.ati_erp

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import java.time.LocalDate
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.erpserver.ErpServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the ERP server stand-in in-process for one test and points the JVM's proxy settings at
 * it, so every request the app makes, whatever host it names, reaches it and nothing leaves the
 * machine. Also what every test needs to drive the app against it.
 */
class ErpStandIn : ExternalResource() {
    lateinit var server: ErpServer
    private var shown: ActivityController<out Activity>? = null

    override fun before() {
        forgetFileProviderRoots()
        forgetSnackbars()
        server = ErpServer.start(0)
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", server.port().toString())
        }
    }

    override fun after() {
        server.stop()
        forgetFileProviderRoots()
    }

    /**
     * Material's SnackbarManager is a static too: a snackbar still showing when a test ends holds
     * back the next test's snackbars until its timeout, which no later test's looper runs.
     */
    private fun forgetSnackbars() {
        KeptSnackbars.kept.clear()
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** FileProvider keeps each authority's roots in a static map, which outlives a test's files dir. */
    private fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Answers arrive on OkHttp's threads and are posted to the main looper: idles the main looper
     * until [done] holds.
     */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(10)
        }
    }

    /**
     * Lets the stand-in answer what the app has asked, and the app take the answers in, until
     * nothing has been asked for a while (an answer may lead the app to ask again).
     */
    fun settle() {
        var taken = -1
        var quietSince = 0L
        await {
            val now = System.currentTimeMillis()
            if (server.taken() != taken || server.inFlight() > 0) {
                taken = server.taken()
                quietSince = now
            }
            now - quietSince >= QUIET_MS
        }
    }

    /** The activity the manifest starts, as the launcher starts it, with location allowed. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    /** Types the user and password on the sign-in screen and taps sign-in. */
    fun typeAndSignIn(login: Activity, email: String, password: String, remember: Boolean = false) {
        login.findViewById<EditText>(R.id.edit_email).setText(email)
        login.findViewById<EditText>(R.id.edit_password).setText(password)
        login.findViewById<CheckBox>(R.id.checkBox).isChecked = remember
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
    }

    /** The next screen of the app that was started, waiting for it (the system's own intents pass). */
    fun started(from: Activity): Intent {
        var next: Intent? = null
        await {
            next = startedIntents(from).firstOrNull { it.component != null }
            next != null
        }
        return next!!
    }

    /** Picks the date in the date picker shown and confirms it. */
    fun pickDate(date: LocalDate = LocalDate.now()) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
    }

    /** Every intent started since the last look, the newest first. */
    fun startedIntents(from: Activity): List<Intent> = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    /** Builds and shows the activity the [intent] names, as the system would. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().also { shown = it }.get()
        settle()
        return activity
    }

    /** Turns the device with the last screen [open] made: the system saves it, ends it and builds it again from its state. */
    fun <T : Activity> rotate(): T {
        @Suppress("UNCHECKED_CAST")
        val activity = shown!!.recreate().get() as T
        settle()
        return activity
    }

    /** Signs in from the launcher as a user would and returns the screen sign-in opens. */
    fun <T : Activity> signIn(email: String, password: String, remember: Boolean = false): T {
        val login = launch()
        typeAndSignIn(login, email, password, remember)
        return open(started(login))
    }

    /** Signs in (Rahim unless told otherwise), taps the dashboard's [button] and lets the screen it opens load. */
    fun openFromDashboard(button: Int, email: String = RAHIM, password: String = RAHIM_PASSWORD): MainActivity {
        val main: MainActivity = signIn(email, password)
        main.findViewById<View>(button).performClick()
        settle()
        return main
    }

    companion object {
        private const val QUIET_MS = 300L
        const val RAHIM = "rahim@dil.example"
        const val RAHIM_PASSWORD = "rahim123"
        const val KARIM = "karim@kyamch.example"
        const val KARIM_PASSWORD = "karim123"
    }
}

/** Measures [list] at exactly [width] x [height], lays it out there and returns its children, the rows it shows. */
fun rows(list: ViewGroup, width: Int = 480, height: Int = 1600): List<View> {
    list.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY))
    list.layout(0, 0, width, height)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The text of the text view [id] under this view. */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** [root] and every view under it that is a [type], in layout order. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> =
    (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewsOf(group.getChildAt(it), type) } } ?: emptyList())

/** The texts of the snackbars shown under [root], in layout order. */
fun snackbars(root: View): List<String> = viewsOf(root, TextView::class.java)
    .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { it.text.toString() }
