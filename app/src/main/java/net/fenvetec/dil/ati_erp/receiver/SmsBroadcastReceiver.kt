package net.fenvetec.dil.ati_erp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver for the SMS Retriever's broadcast. LoginActivity only declares a field of this type and
 * nothing registers it, so it receives nothing.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
