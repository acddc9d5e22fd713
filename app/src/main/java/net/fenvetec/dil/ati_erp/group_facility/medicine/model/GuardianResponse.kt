/*
 * Wraps a list of Guardian entries with success and status values, all nullable.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

data class GuardianResponse(

	val success: Boolean? = null,

	val status: Long? = null,

	val result: List<Guardian>? = null
)
