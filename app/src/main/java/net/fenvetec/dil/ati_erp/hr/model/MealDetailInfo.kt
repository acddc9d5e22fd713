/*
 * Wraps a nullable list of EmployeeMealInfo with a nullable success flag.
 */
package net.fenvetec.dil.ati_erp.hr.model

class MealDetailInfo {
    var employeeMealInfo: List<EmployeeMealInfo>? = null
    var success: Boolean? = null

}
