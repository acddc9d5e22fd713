/*
 * Holds one entry as nine private nullable strings, including M_LATITUDE and M_LONGITDE. toString
 * is the only way this class exposes them.
 */
package net.fenvetec.dil.ati_erp.movement.model

class RouteList {
    private var EGISDTA_ID: String? = null
    private var EMPLOYE_ID: String? = null
    private var MOVEMNT_ID: String? = null
    private var MOVTREC_ID: String? = null
    private var GIS_DTA_DT: String? = null
    private var EMGIS_TIME: String? = null
    private var M_LATITUDE: String? = null
    private var M_LONGITDE: String? = null
    private var EMPL_PHOTO: String? = null

    /**
     * Builds text of the form RouteList{EGISDTA_ID='…', EMPLOYE_ID='…', …}, with each value in
     * single quotes. String concatenation turns a null field into the text null, so no field
     * causes an exception.
     */
    override fun toString(): String {
        // Each '\''.toString() appends the closing quote as a String, and the final '}' ends the
        // text.
        return "RouteList{" +
                "EGISDTA_ID='" + EGISDTA_ID + '\''.toString() +
                ", EMPLOYE_ID='" + EMPLOYE_ID + '\''.toString() +
                ", MOVEMNT_ID='" + MOVEMNT_ID + '\''.toString() +
                ", MOVTREC_ID='" + MOVTREC_ID + '\''.toString() +
                ", GIS_DTA_DT='" + GIS_DTA_DT + '\''.toString() +
                ", EMGIS_TIME='" + EMGIS_TIME + '\''.toString() +
                ", M_LATITUDE='" + M_LATITUDE + '\''.toString() +
                ", M_LONGITDE='" + M_LONGITDE + '\''.toString() +
                '}'.toString()
    }
}
