/*
 * Holds nine private nullable String fields with a P_ prefix, from P_EMPLOYEID to P_RETURNMSG.
 * Coordinates, date and time all stay text.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementAttendance {
    private var P_EMPLOYEID:String? = null
    private var P_MOVEMNTID:String? = null
    private var P_MOVTRECID:String? = null
    private var P_LLATITUDE:String? = null
    private var P_LLONGITDE:String? = null
    private var P_VISITMODE:String? = null
    private var P_VISITDATE:String? = null
    private var P_VISITTIME:String? = null
    private var P_RETURNMSG:String? = null
}
