/*
 * Wraps a success flag and an optional AppData; either stays null when unset.
 */
package net.fenvetec.dil.ati_erp.model.appdata

data class DataResponse (
        var success:Boolean? = null,
        var details:AppData? = null
)
