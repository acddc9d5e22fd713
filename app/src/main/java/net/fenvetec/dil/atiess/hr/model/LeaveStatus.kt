/*
 * Groups a success String with two nullable lists whose element types come from another package.
 */
package net.fenvetec.dil.atiess.hr.model

import net.fenvetec.dil.ati_erp.hr.model.LeaveApplicationStatusInfo
import net.fenvetec.dil.ati_erp.hr.model.LeaveStatusInfo

class LeaveStatus
{
    var success:String?=null
    var leaveBalenceList: List<LeaveStatusInfo>?=null
    var leavAppStatus:List<LeaveApplicationStatusInfo>?=null
}
