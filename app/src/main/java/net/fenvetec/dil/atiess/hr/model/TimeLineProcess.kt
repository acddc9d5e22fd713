/*
 * Carries the title, date, description and icon text for one timeline step, all nullable.
 */
package net.fenvetec.dil.atiess.hr.model

class TimeLineProcess {

    var processTitle: String?=null
    var processDate: String?=null
    var processDescription: String?=null

    var imageIcon: String?=null

}
