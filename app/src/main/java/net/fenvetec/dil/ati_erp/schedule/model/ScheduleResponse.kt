/*
 * Pairs a nullable success flag (default false) with a nullable ScheduleInfo list.
 */
package net.fenvetec.dil.ati_erp.schedule.model

import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo

data class ScheduleResponse(
    var success: Boolean? = false,
    var empScheduleList: List<ScheduleInfo>? = null
)
