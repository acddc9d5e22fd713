/*
 * Holds one attendance or location record as a Gson-mapped data class, with employee, position,
 * device, organisation and event fields. Every property is a nullable var defaulting to null, so
 * Kotlin also emits a no-argument constructor. A record can be created empty and filled in field
 * by field, and any key missing from parsed JSON stays null. Annotated properties read and write
 * the upper-case keys given in @SerializedName, while the rest use their own Kotlin names.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties keep their exact names as JSON keys: movementId is written as
 * "movementId" and EVNT_DATE as "EVNT_DATE". As a data class, equals, hashCode, toString and copy
 * cover every constructor property. Because all of them are var, changing a field after a record
 * has been put in a hash-based set or map changes its hash code.
 */
data class Attendance(

    @SerializedName("ATENREQ_ID")
    var employeeGisDataId:Long? =null,
    @SerializedName("EMPLOYE_ID")
    var employeeId:String? = null,
    var movementId:Long? = null,
    var movementRecId:Long? = null,
    var disDataDate:String? = null,
    var emGisTime:Long? = null,
    @SerializedName("DLATITUDE")
    var lat:Float? = null,
    @SerializedName("DLONGITDE")
    var lng:Float? = null,
    var createdBy:Long? = null,
    var createdAt:String? = null,
    var updatedBy:Long? = null,
    var updatedAt:String? = null,
    var gisDataFlag:Int? = null,
    @SerializedName("SAUSERS_ID")
    var saUserid:String? = null,
    var sessionId:Long? = null,
    var projectId:Long? = null,
    var clientId:Long? = null,
    var visitFromId:Long? = null,
    var omTitleId:Long? = null,
    var gisDateTime:String? = null,
    var locAreaName:String? = null,
    @SerializedName("CLOCTYP_ID")
    var locationTypeId:Int?  = null,
    @SerializedName("DEVBATPCT")
    var betteryPercentage:String? =  null,
    var lociperFG:Int? = null,
    @SerializedName("NETWKTYPE")
    var networkType:Int? = null,
    @SerializedName("GISDTADTM")
    var gisLocDateTimeMob:String? =null,
    @SerializedName("USRDEMP_NO")
    var userDempNo:String? =null,
    @SerializedName("UDUSER_NO")
    var udUserNo:String? =null,
    @SerializedName("DATTITUDE")
    var altitude:Float? =null,
    @SerializedName("DACCURACY")
    var accuracy:Float? =null,
    @SerializedName("GEOLOCADR")
    var geoAdress:String? = null,
    @SerializedName("AREC_TYPE")
    var attendanceRecordType:Int? = null,
    @SerializedName("AREC_TIME")
    var attendanceRecordTime:Long? = null,
    @SerializedName("AREC_DATE")
    var attendanceRecordDate:String? = null,
    @SerializedName("AREC_DTTM")
    var attendanceRecordDateTime:String? = null,
    @SerializedName("COMPANY_ID")
    var companyId:String? = null,
    @SerializedName("CBRANCH_ID")
    var branchId:String? = null,
    @SerializedName("COBUNIT_ID")
    var branchUnitId:String? = null,
    @SerializedName("PTGUNIT_ID")
    var parentUnitId:String? = null,
    var attendanceReqId:Long? = null,
    @SerializedName("SENDTO_DT")
    var sendToDate:String? = null,
    @SerializedName("EVNTYPE_ID")
    var eventTypeId:Int? = null,
    @SerializedName("EVNT_TYPE")
    var eventType:String? = null,
    @SerializedName("EVNTYPE_NM")
    var eventTypeName:String? = null,
    @SerializedName("EVENT_MESG")
    var eventMsg:String? = null,
    var eventTime:String? = null,
    var EVNT_DATE:String?=null,
    var SFRMST_DT:String?=null,
    var A_REC_NAME:String?=null,
    var A_REC_TYPE:String?=null,
    var A_REC_DTTM:String?=null,
    var P_AREC_LIMG:String?=null,

    )
