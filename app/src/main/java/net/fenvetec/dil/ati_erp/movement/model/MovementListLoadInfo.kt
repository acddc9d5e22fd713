/*
 * Groups the lists returned by one movement load (employees, projects, day types, clients, visit
 * starts and movement titles) with a success string. Every field starts null until assigned.
 */
package net.fenvetec.dil.ati_erp.movement.model

import net.fenvetec.dil.ati_erp.hr.model.EmployeeInfo
import net.fenvetec.dil.atiess.hr.model.ClientInfo
import net.fenvetec.dil.atiess.hr.model.MovementDayType
import net.fenvetec.dil.atiess.hr.model.ProjectInfo

class MovementListLoadInfo {
    var success: String? = null
    var employee: List<EmployeeInfo>? = null
    var projects: List<ProjectInfo>? = null
    var movementDtyp: List<MovementDayType>? = null
    var clients: List<ClientInfo>? = null
    /**
     * Only movementStartVisit and movementTitle are mutable lists, so items can be added to or
     * removed from them in place.
     */
    var movementStartVisit: MutableList<MovementStartVisit>? = null
    var movementTitle: MutableList<MovementInfo>? = null
}
