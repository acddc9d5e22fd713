package net.fenvetec.dil.ati_erp

import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Material's SnackbarManager holds a snackbar shown over another only weakly until the other has
 * slid out, so a garbage collection in between loses it and a test misses a message the app did
 * show. This keeps every shown snackbar reachable until the next test starts.
 */
@Implements(className = MANAGER, isInAndroidSdk = false)
class KeptSnackbars {
    @RealObject
    private lateinit var manager: Any

    @Implementation
    fun show(duration: Int, @ClassName("$MANAGER\$Callback") callback: Any) {
        kept += callback
        Shadow.directlyOn<Unit>(manager, MANAGER, "show", ClassParameter.from(Int::class.javaPrimitiveType, duration),
            ClassParameter.from(Class.forName("$MANAGER\$Callback", false, manager.javaClass.classLoader), callback))
    }

    companion object {
        val kept = mutableListOf<Any>()
    }
}

private const val MANAGER = "com.google.android.material.snackbar.SnackbarManager"
