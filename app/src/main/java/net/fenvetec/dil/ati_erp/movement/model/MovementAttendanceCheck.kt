/*
 * Wraps a single private nullable MOVTREC_ID string, null by default.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementAttendanceCheck {
    private var MOVTREC_ID:String? = null

}
