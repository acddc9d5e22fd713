/*
 * Holds projectName, clientDetails, date and presenceOn as private nullable strings with no
 * accessors.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementStartDialog {
    private var projectName: String? = null
    private var clientDetails: String? = null
    private var date: String? = null
    private var presenceOn: String? = null
}
