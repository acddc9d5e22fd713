/*
 * Holds one project's record, with every field a nullable String that starts null and can be set
 * one field at a time. Its text form is only the project name.
 */
package net.fenvetec.dil.atiess.hr.model

class ProjectInfo {
    var PROJECT_ID: String ?= null
    var CBRANCH_ID: String?= null
    var COBUNIT_ID: String?= null
    var PTGUNIT_ID: String?= null
    var CLIENTS_ID: String?= null
    var PROJT_NAME: String?= null
    var PROJTOWNER: String?= null
    var PR_STARTAT: String?= null
    var PR_CSTATUS: String?= null
    var COMPANY_ID: String?= null
    var SUPORT_SAT: String?= null
    var SUPORT_EAT: String?= null
    var WARNTY_SAT: String?= null
    var WARNTY_EAT: String?= null
    var SCODEOWNER: String?= null
    var SNSDEV_FG: String?= null
    var SAFSDEV_FG: String?= null
    var ASTATUS_FG: String?= null
    var RECSHOW_FG: String?= null
    var CREATED_AT: String?= null
    var UPDATED_AT: String?= null
    var CREATED_BY: String?= null
    var UPDATED_BY: String?= null

    /**
     * Callers must set PROJT_NAME before this runs, because a null name makes the !! throw a
     * NullPointerException instead of returning text.
     */
    override fun toString(): String {
        return PROJT_NAME!!
    }
}
