package net.fenvetec.dil.ati_erp.workreport.model

/**
 * One task of the day's list, under the server's upper-case keys as its other task models use
 * them, with the task's start/stop periods in TIME.
 */
data class TodayTaskList(
    var PDWREPS_ID: String? = null,
    var TASK_TITLE: String? = null,
    var TASK_DESCR: String? = null,
    var TCOMPL_PCT: String? = null,
    var PCOMPL_PCT: String? = null,
    var CURSTAT_FG: String? = null,
    var PROJECT_ID: String? = null,
    var PROJT_NAME: String? = null,
    var ASSIGN_EMP: String? = null,
    var REQUEST_BY: String? = null,
    var WRKSTATION: String? = null,
    var WKGPL_NAME: String? = null,
    var TSK_TTL_NM: String? = null,
    var T_PRIORITY: String? = null,
    var WASSIGN_DT: String? = null,
    var WRKFCST_DT: String? = null,
    var START_TIME: String? = null,
    var ENDTO_TIME: String? = null,
    var TASK_STAUS: String? = null,
    var TIME: List<TaskTimeHistory>? = null
)
