/*
 * Holds one private nullable Boolean success flag, which is null until assigned.
 */
package net.fenvetec.dil.ati_erp.movement.model

class DailyWorkReportReturn {
    private var success:Boolean? = null
}
