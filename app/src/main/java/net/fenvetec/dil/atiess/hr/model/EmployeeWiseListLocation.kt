/*
 * Holds one location record that ties employee and movement IDs to a date, a time and a
 * latitude/longitude pair, all stored as nullable strings.
 */
package net.fenvetec.dil.atiess.hr.model

class EmployeeWiseListLocation {

    var eGISDTA_ID: String? = null
    var eMPLOYE_ID: String? = null
    var mOVEMNT_ID: String? = null
    var mOVTREC_ID: String? = null
    var gIS_DTA_DT: String? = null
    var eMGIS_TIME: String? = null
    var m_LATITUDE: String? = null
    var m_LONGITDE: String? = null

}
