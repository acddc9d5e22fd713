/*
 * A mutable data class holding one daily work report entry, so equals, hashCode, copy and toString
 * all cover its fifteen constructor values.
 */
package net.fenvetec.dil.ati_erp.workreport.model

/**
 * Every parameter has a default, so an empty instance is valid; atiapp_typ is the only non-null
 * String and starts as "M", and both lists start empty, not null.
 */
data class DailyWorkReportUpdate (var task_id: String? = null,
                             var START_TIME: String? = null,
                             var ENDTO_TIME: String? = null,
                             var WRKFCST_DT: String? = null,
                             var TASK_TITLE: String? = null,
                             var TASK_DESCR: String? = null,
                             var TCOMPL_PCT: String? = null,
                             var WRKSTATION: String? = null,
                             var createdby:String? = null,
                             var atiapp_typ:String = "M",
                             var FDO_REASON: String? = null,
                             var TSK_TTL_ID: String? = null,
                             var EMPWPLC_ID: String? = null,
                             var facing_problem: MutableList<String> = arrayListOf(),
                             var facing_problem_during_wok: MutableList<String> = arrayListOf()) {
}
