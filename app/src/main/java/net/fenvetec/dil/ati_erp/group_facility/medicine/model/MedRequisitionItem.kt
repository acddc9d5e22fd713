package net.fenvetec.dil.ati_erp.group_facility.medicine.model

/**
 * Without SerializedName, JSON keys must match these property names exactly, and any may be null.
 */
data class MedRequisitionItem(
    var productId: String? = null,        // Product ID
    var udProdNo: String? = null,         // UD Product Number
    var productName: String? = null,      // Product Name
    var productQt: Int? = null            // Quantity of the product
)
