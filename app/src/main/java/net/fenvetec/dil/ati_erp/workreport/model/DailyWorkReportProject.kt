/*
 * Project id and name pair; toString returns the name and throws if it is null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class DailyWorkReportProject {
     var PROJECT_ID: String? = null
     var PROJT_NAME: String? = null

     override fun toString(): String {
          return PROJT_NAME!!
     }

}
