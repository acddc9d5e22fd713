/*
 * Wraps a nullable success flag, null until a value is assigned.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class DailyWorkReportReturn  {
    var success: Boolean? = null
}
