/*
 * Holds seven public nullable string parameters: the first five are shared with MovementUIData,
 * plus P_MOVTRECID and P_RECSHOWFG.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementTimeLineView {
    var P_COMPANYID: String? = null
    var P_COBUNITID: String? = null
    var P_CBRANCHID: String? = null
    var P_PTGUNITID: String? = null
    var P_EMPLOYEID: String? = null
    var P_MOVTRECID: String? = null//movements id
    var P_RECSHOWFG: String? = null
}
