package net.fenvetec.dil.ati_erp.workreport.model

/** A work station of the report form: "1" office, "2" and "3" a client's site. */
data class WorkingPlace(
    var workPlaceId: String? = null,
    var workPlaceName: String? = null
) {
    /** The spinner shows the name. */
    override fun toString(): String = workPlaceName.toString()
}
