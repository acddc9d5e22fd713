/*
 * Response with a success flag, employee and email info and two TodayTaskList lists; private
 * setters leave assignment to this class or reflection.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class DailyWorkReportListDetails {
     var success : Boolean=false
          private set
     var emp_info:EmployeeInfo?=null
          private set
     var email_info : EmailInfo?=null
          private set
     var completeTask : java.util.ArrayList<TodayTaskList>?=null
          private set
     var todayTask : java.util.ArrayList<TodayTaskList>?=null
          private set

}
