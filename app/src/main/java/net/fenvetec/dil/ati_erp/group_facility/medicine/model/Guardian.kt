/*
 * Holds one guardian entry; toString shows only gurdnName, or the text null when it is unset.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

data class Guardian(

	var empgrdnID: String? = null,

	var gurdnName: String? = null,

	val reltionID: String? = null,

	val reltnName: String? = null
){
	override fun toString(): String {
		return "$gurdnName"
	}
}
