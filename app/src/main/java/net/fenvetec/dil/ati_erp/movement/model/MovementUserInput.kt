/*
 * Holds five public nullable string parameters: P_EMPLOYEID, P_MOVTSF_DT, P_MOVTET_DT, P_RECSHOWFG
 * and P_REF_MVT411.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementUserInput {
    var P_EMPLOYEID: String? = null
    var P_MOVTSF_DT: String? = null
    var P_MOVTET_DT: String? = null
    var P_RECSHOWFG: String? = null
    var P_REF_MVT411: String? = null
}
