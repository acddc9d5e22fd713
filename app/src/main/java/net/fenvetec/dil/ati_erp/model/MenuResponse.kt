/*
 * Wraps a menu reply; Gson fills menuList from the JSON key all_module.
 */
package net.fenvetec.dil.ati_erp.model

import com.google.gson.annotations.SerializedName

data class MenuResponse(
    var success: Boolean = false,
    var status: Int = 0,

    @SerializedName("all_module")
    var menuList: MutableList<MenuList>? = null
)
