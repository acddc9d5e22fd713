/*
 * Carries a success string and a list of employee movement entries, both nullable.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementMonthWiseList {
    var success: String? = null
    var empMovementList: List<EmployeeMovementInfo>? = null
}
