/*
 * Holds one product record, with every field nullable, and turns it into display text through
 * toString.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

data class DILProductElement(

	val productType: String? = null,

	val mktProductGroup: String? = null,

	val udProductCode: String? = null,

	var brandName: String? = null,

	val packSize: String? = null,

	val packItQty: String? = null,

	val unitPrice: String? = null,

	val packMesName: String? = null,

	val rxValue: Double? = null,

	val submitted: Boolean? = null
) {
	override fun toString(): String {
		// Without a pack quantity only the brand shows, and a null brandName prints as the text
		// null.
		if (packItQty == null)
			return "$brandName"
		else
			return "$brandName\nPack Size: $packSize, Quantity: $packItQty in a $packMesName "
	}
}
