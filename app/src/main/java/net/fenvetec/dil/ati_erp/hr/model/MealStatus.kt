/*
 * Data class pairing a nullable success flag with a nullable TotalMeal list.
 */
package net.fenvetec.dil.ati_erp.hr.model

data class MealStatus(
    var success:Boolean? = null,
    var total_meal:List<TotalMeal> ?= null
)
