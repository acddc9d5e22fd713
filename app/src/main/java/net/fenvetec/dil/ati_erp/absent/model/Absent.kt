/*
 * Holds one absence record as it travels to and from JSON through Gson, with each property bound
 * by @SerializedName to an upper-case key. Every property is nullable and defaults to null, so a
 * key missing from the JSON simply leaves its field null, and the class can also be built with no
 * arguments. Only the latitude and longitude are typed as Double. Dates, statuses, flags, points
 * and ids all stay as raw text.
 */
package net.fenvetec.dil.ati_erp.absent.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy use every property. Because the properties
 * are var, changing one after the object is stored in a hash-based set or map changes its hash.
 * Near-duplicate keys such as ABS_SFM_DT and ABSSFM_DT are distinct JSON names and are kept in
 * separate fields.
 */
data class Absent(

        @SerializedName("ABSENCE_ID")
        var absenceid:String?=null,
        @SerializedName("EMPLOYE_ID")
        var employeid:String?=null,
        @SerializedName("USRDEMP_NO")
        var usrdempno:String?=null,
        @SerializedName("EMPLOYE_NM")
        var employenm:String?=null,
        @SerializedName("DESIG_NAME")
        var designame:String?=null,
        @SerializedName("DEPRT_NAME")
        var deprtname:String?=null,
        @SerializedName("EMPL_PHOTO")
        var emplphoto:String?=null,
        @SerializedName("EMERG_CONS")
        var emergcons:String?=null,
        @SerializedName("ABS_REASON")
        var absreason:String?=null,
        @SerializedName("ABS_SFM_DT")
        var abssfmdt:String?=null,
        @SerializedName("ABS_ETO_DT")
        var absetodt:String?=null,
        @SerializedName("ABS_CAL_DA")
        var abscalda:String?=null,
        @SerializedName("ABSNT_STUS")
        var absntstus:String?=null,
        @SerializedName("EARN_POINT")
        var earnpoint:String?=null,
        @SerializedName("REQ_FRM_ID")
        var reqfrmid:String?=null,
        @SerializedName("LOABS_STUS")
        var loabsstus:String?=null,
        @SerializedName("EMPCAT_ID")
        var empcatId:String?=null,
        @SerializedName("ABSSFM_DT")
        var abssfmDt:String?=null,
        @SerializedName("ABSETO_DT")
        var absetoDt:String?=null,
        @SerializedName("COMPANY_ID")
        var companyId:String?=null,
        @SerializedName("CBRANCH_ID")
        var cbranchId:String?=null,
        @SerializedName("COBUNIT_ID")
        var cobunitId:String?=null,
        @SerializedName("PTGUNIT_ID")
        var ptgunitId:String?=null,
        @SerializedName("ABSENTS_DT")
        var absentDate:String?=null,
        @SerializedName("ABSENCE_DT")
        var absenceDate:String?=null,
        @SerializedName("DAWYW_STAY")
        var address:String?=null,
        @SerializedName("DAADDR_TYP")
        var addressType:String?=null,
        @SerializedName("BEF_OR_AFT")
        var beforeOfAfter:String?=null,
        @SerializedName("ABSNT_RMKS")
        var remarks:String?=null,
        @SerializedName("LEAVETP_ID")
        var leaveTypeId:String?=null,
        @SerializedName("PERFORM_BY")
        var performBy:String?=null,
        @SerializedName("L_LATITUDE")
        var lat:Double?=null,
        @SerializedName("L_LONGITDE")
        var lng:Double?=null,
        @SerializedName("ATIAPP_TYP")
        var atiAppType:String?=null,
        @SerializedName("LOCAREA_NM")
        var geoAddress:String?=null,
        @SerializedName("ABSNTST_FG")
        var absentFlag:String?=null


)
