/*
 * Carries one daily work report entry; Gson uses the annotated JSON names for the category,
 * priority, working place and employee ids, and each property's own name for the rest.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

class DailyWorkReport {
    /**
     * Starts as "M" rather than null, so Gson writes it even when no other field is set.
     */
    var atiapp_typ:String="M"
    var taskTittle: String? = null
    @SerializedName("TSK_TTL_ID")
    var taskCategoryId: String? = null
    var taskDetails: String? = null
    var prjectName: String? = null
    var assignBy: String? = null
    var reqBy: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    @SerializedName("REQ_PRI_ID")
    var taskPriorityId: String? = null
    var taskStatus: String? = null
    /**
     * Duration fields are plain strings, kept as given with no parsing or range checks here.
     */
    var TSK_DUR_DAY: String? = null
    var DURATION_HOUR: String? = null
    var DURATION_MIN: String? = null
    var CURSTAT_FG: String? = null
    @SerializedName("EMPWPLC_ID")
    var workingPlaceId: String? = null

    var faceProblems: String? = null
    var faceAdditionalProblem: String? = null
    var workStation: String? = null
    var ref_task_title: String? = null
    var TSK_REMKS: String? = null
    @SerializedName("EMPLOYE_ID")
    var employeeId: String? = null

    var companyId: String? = null
    var companyBranchId: String? = null
    var companyBranchUnitId: String? = null
    var parentUnitId: String? = null
    var createdby: String? = null

}
