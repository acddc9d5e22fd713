package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a no-argument constructor exists and Gson leaves absent keys
 * null. Unannotated properties use their own names as JSON keys, while medList reads the
 * capitalised "MedList" key.
 */
data class MedMst(
    var requestId: Int? = null,
    @SerializedName("prex_date")
    var rxDate:String?=null,
    @SerializedName("request_date")
    var requestDate:String?=null,
    var requestForName: String? = null,   // Name of the person for whom request is made
    var relwreqId: String? = null,        // Relation ID
    var empId: String? = null,            // Employee ID
    var gropeTypeId: String? = null,      // Group Type ID
    var createdBy: String? = null,        // Created By
    var udCreatedBy: String? = null,      // UD Created By
    var referenceId: Int? = null,         // Reference ID
    var relationName: String? = null,     // Relation Name
    @SerializedName("gen_suggest_fg")
    var genSuggestFg:Int?=null,
    @SerializedName("MedList")
    var medList: List<MedRequisitionItem>? = null,// List of medicines
    var rxList: List<ImgUrlLink>? =null,
      var ageYear :String? =null,
    var ageMonth:String? =null,
    var ageDay:String? =null

)
