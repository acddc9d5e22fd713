/*
 * Lookup payload of priorities, working places, category titles, reporting people and projects;
 * Gson maps the annotated ones from their JSON names.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

class DailyWorkReportLookUpInfo{
     var success : String? = null
          private set
     @SerializedName("task_priority")
     var taskPriorityList : List<Priority>? = null
          private set
     @SerializedName("working_place")
     var workingPlace : List<WorkingPlace>? = null
          private set
     @SerializedName("category_title")
     var categoryTitle : MutableList<CategoryTitle>? = null
          private set
     var reporting_person : MutableList<DailyWorkAssaignEmployee>? = null
          private set
     var professional_projects : List<DailyWorkReportProject>?=null
          private set
}
