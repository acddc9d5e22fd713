/*
 * Groups company, branch, unit and user-employee ids as nullable strings.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class DailyWorkReportList {
      var COMPANY_ID: String? = null
      var CBRANCH_ID: String? = null
      var COBUNIT_ID: String? = null
      var USEREMP_ID: String? = null
}
