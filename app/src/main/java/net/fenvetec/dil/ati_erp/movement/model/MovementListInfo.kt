/*
 * Wraps a private nullable EmployeeMovementInfo list and a success string.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementListInfo {

    private var empWiseMovList: List<EmployeeMovementInfo>? = null
    private var success:String? = null

}
