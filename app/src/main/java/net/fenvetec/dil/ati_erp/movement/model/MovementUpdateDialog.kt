/*
 * Holds date, employeeName and clientDetails as public nullable strings.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementUpdateDialog {
    var date: String? = null
    var employeeName: String? = null
    var clientDetails: String? = null
}
