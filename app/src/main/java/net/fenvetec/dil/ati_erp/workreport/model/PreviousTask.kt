/*
 * Maps the JSON keys success and task_title onto Kotlin properties through Gson; they default to
 * false and an empty list.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class PreviousTask(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("task_title")
    var taskTitle: ArrayList<TaskTitle> = arrayListOf()
)
