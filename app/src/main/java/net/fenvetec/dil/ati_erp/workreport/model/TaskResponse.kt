/*
 * Gson-mapped task result: success and message match their JSON keys by name, and the other two
 * are renamed.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class TaskResponse(

    var success: Boolean = false,

    @SerializedName("task_status")
    var taskStatus: String? = null,

    @SerializedName("task_id")
    var taskId: String? = null,

    var message: String? = null
)
