/*
 * Carries private nullable success and message strings, both null initially.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementAttendanceReturn {

    private var success:String? = null
    private var message:String? = null

}
