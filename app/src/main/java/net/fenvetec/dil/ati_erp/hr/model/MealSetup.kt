/*
 * Wraps a nullable list of EmployeeUsetingInfo with a nullable success flag.
 */
package net.fenvetec.dil.ati_erp.hr.model

class MealSetup {
    var employeeUsetingInfo: List<EmployeeUsetingInfo>? = null
    var success: Boolean? = null

}
