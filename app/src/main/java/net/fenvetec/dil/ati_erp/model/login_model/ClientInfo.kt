/*
 * Holds a login response as Gson maps it: user details, module menu entries, photo and both
 * addresses.
 */
package net.fenvetec.dil.ati_erp.model.login_model

import com.google.gson.annotations.SerializedName
import net.fenvetec.dil.ati_erp.model.MenuList

/**
 * Every property has a default, so keys missing from the JSON stay false or null; only the two
 * address keys are renamed through SerializedName.
 */
data class ClientInfo (
    var success:Boolean = false,
    var totalLate:String?=null,
    var todayLoginTime:String?=null,
    var details:Details?=null,
    var user_details:UserDetails?=null,
    var all_module_list:List<MenuList>?=null,
    var user_photo:String? = null,
    @SerializedName("user_pres_addr") var presentAddress:String?=null,
    @SerializedName("user_par_addr") var permanentAddress:String?=null
)
