package net.fenvetec.dil.atiess.hr.model

import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo

/**
 * Pairs a success value, stored as text, with a nullable list of schedule entries.
 */
class ScheduleInfoDetails {
    var success: String?=null
    var empScheduleList: List<ScheduleInfo>?=null
}
