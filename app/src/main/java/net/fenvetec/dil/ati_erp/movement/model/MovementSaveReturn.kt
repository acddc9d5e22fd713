package net.fenvetec.dil.ati_erp.movement.model

/**
 * The reply of api/save-employee-movement-new: "true" in success, and the id of the request it
 * created, which each companion's movement then names.
 */
class MovementSaveReturn {
    var success: String? = null
    var movementRequestId: String? = null
}
