/*
 * Pairs a success value, stored as text, with a nullable list of break entries.
 */
package net.fenvetec.dil.atiess.hr.model

import net.fenvetec.dil.ati_erp.hr.model.ScheduleBreakInfo

class ScheduleBreakDetails {
    var success: String?=null
    var breakList: List<ScheduleBreakInfo>?=null
}
