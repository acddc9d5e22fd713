package net.fenvetec.dil.ati_erp.movement.model

class MovementInfo {

    var OMTITLE_ID:String? = null
    var OMTTL_NAME:String? = null

    // Shown as the movement title name, e.g. in list adapters.
    override fun toString(): String {
        // Throws NullPointerException while OMTTL_NAME is null, so set it before display.
        return OMTTL_NAME!!
    }

}
