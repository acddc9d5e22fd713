package net.fenvetec.dil.ati_erp.utils

/***
 *
 * Notified when the user changes activity.
 */
interface ActivityChangedListener {
    /**
     * Carries no arguments, so implementers must fetch the current state themselves.
     */
    fun onActivityChanged()
}
