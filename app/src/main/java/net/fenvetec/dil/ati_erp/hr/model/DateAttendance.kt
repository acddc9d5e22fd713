/*
 * Data class bundling MONTH_YEAR, START_DATE and ENDTO_DATE strings.
 */
package net.fenvetec.dil.ati_erp.hr.model

data class DateAttendance(
    var MONTH_YEAR:String?=null,
    var START_DATE:String?=null,
    var ENDTO_DATE:String?=null
) {
    /**
     * A null MONTH_YEAR gives the text "null", not a crash.
     */
    override fun toString(): String {
        return MONTH_YEAR.toString()
    }
}
