/*
 * Holds twenty-nine public nullable string parameters for one movement record, the widest of these
 * P_ sets. Every value is kept as a String, so any number or time must be converted by the code
 * that reads it.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementUIData {
    var P_COMPANYID: String? = null
    var P_COBUNITID: String? = null
    var P_CBRANCHID: String? = null
    var P_PTGUNITID: String? = null
    var P_EMPLOYEID: String? = null
    var P_MOVTSF_DT: String? = null
    var P_MOVTTTLID: String? = null
    var P_MOVTSTIME: String? = null
    /**
     * P_MOVTSTIME, P_MOVTETIME and P_ADURATION are separate strings, and nothing here keeps them
     * consistent with each other.
     */
    var P_MOVTETIME: String? = null
    var P_ADURATION: String? = null
    var P_MVTREQSID: String? = null
    var P_PERFORMBY: String? = null
    var P_PROJECTID: String? = null
    var P_PRSENCEON: String? = null
    var P_CLIENTSID: String? = null
    var P_VISTFRMID: String? = null
    var P_EVFCST_FG: String? = null
    var P_MOVTLADDR: String? = null
    var P_MVTDTYPID: String? = null
    var P_MVTREQSBY: String? = null
    /**
     * P_MOVTET_DT is assigned independently of P_MOVTSF_DT, and this class checks no order between
     * them.
     */
    var P_MOVTET_DT: String? = null
    var P_MOVTDESCR: String? = null
    var P_MVTREQSDT: String? = null
    var P_MOVEMNTDT: String? = null
    var P_NOFPERSON: String? = null
    var P_PTGMOVTID: String? = null
    var P_ACTONTIME: String? = null
    var P_USERDSLNO: String? = null
    var P_ORGROLEID: String? = null
}
