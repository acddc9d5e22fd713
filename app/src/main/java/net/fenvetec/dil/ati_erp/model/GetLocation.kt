/*
 * A mutable class of nullable fields, all null until set. Sixteen are Strings and one is an Int.
 */
package net.fenvetec.dil.ati_erp.model

class GetLocation {

    var p_CLOCTYPID: String? = null
    var p_LOCIPERFG: String? = null
    var p_SESSIONID: String? = null

    /**
     * This is the only numeric field, so readers must handle null as well as any Int.
     */
    var gpsId: Int? = null
    var p_SAUSERSID: String? = null
    var p_GISDTADTM: String? = null
    var p_GISDTA_DT: String? = null
    var p_GISDTA_FG: String? = null
    var p_GPSLOCION: String? = null
    var p_EMGISTIME: String? = null
    var p_MOVEMNTID: String? = null
    var p_MLATITUDE: String? = null
    var p_MLONGITDE: String? = null
    var p_DEVBATPCT: String? = null
    var p_EMPLOYEID: String? = null
    var p_LOCAREANM: String? = null

}
