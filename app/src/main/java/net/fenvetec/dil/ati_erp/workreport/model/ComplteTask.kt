/*
 * Holds a success flag plus reporting-person and project lists, both null until assigned.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class ComplteTask {

    var success: Boolean = false
    var reportingPerson: List<DailyWorkAssaignEmployee>? = null
    var professionalProjects: List<DailyWorkReportProject>?=null
}
