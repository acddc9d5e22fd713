package net.fenvetec.dil.ati_erp.activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import net.fenvetec.ati_erp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun emptyUserNameIsRefused() {
        val activity = launch()
        val user = activity.findViewById<EditText>(R.id.edit_email)
        assertNotNull(activity.findViewById<EditText>(R.id.edit_password))
        activity.findViewById<Button>(R.id.btn_sign_in).performClick()
        assertEquals("Input a valid user Name", user.error?.toString())
    }
}
