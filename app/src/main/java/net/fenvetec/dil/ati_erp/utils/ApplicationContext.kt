package net.fenvetec.dil.ati_erp.utils

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Keeps a static reference to the application instance so that an application
 * context can be obtained from anywhere in the app.
 */

class ApplicationContext: Application() {
    companion object{
        /**
         * Stays null until onCreate runs, so callers must handle a null context.
         */
        var context: ApplicationContext? = null
        @Synchronized
        fun getContext(): Context? {
            return context
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set only here, once the framework has created the application.
        context = this
        // from the google-services values in res/values (LoginActivity asks FirebaseMessaging)
        FirebaseApp.initializeApp(this)
    }

}
