/*
 * Pairs a nullable list of MovementApprovalDetails with a success string.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementApprovalReturn {
    var movementApprovalList: List<MovementApprovalDetails>? = null
    var success:String? = null
}
