/*
 * Snapshot of an employee's device and location state: battery, GPS and permission flags,
 * coordinates, network and power settings, and memory and storage sizes.
 */
package net.fenvetec.dil.ati_erp.model

import java.io.Serializable

/**
 * This is Java Serializable with no explicit serialVersionUID, so adding or removing fields
 * changes the computed version.
 */
class UserPhoneState : Serializable{
    var empId:Long? = null
    var userId:Long? = null
    var udUserId:String? = null
    var empName:String? = null
    var batteryPercentage:Int? = null
    var GPSOn:Boolean? = null
    var locPermissionGrant:Boolean? = null
    var lat:Double? = null
    var lng:Double? = null
    var geoAddress:String? = null
    var responseTimestamp:String? = null
    var connectedWithVPN:Boolean? = null
    var powerSaveModeEnableOrNot:Boolean? = null
    var screenOrientationMode:String? = null
    var notificationAllowed:Boolean? = null
    /**
     * Sizes are text, so they must be parsed before any comparison.
     */
    var totalRam:String? = null
    var freeRam:String? = null
    var totalInternalStorage:String? = null
    var freeInternalStorage:String? = null
    var totalExternalStorage:String? = null
    var freeExternalStorage:String? = null

    /**
     * Prints only the first eleven properties, through responseTimestamp. Null strings show as
     * 'null'.
     */
    override fun toString(): String {
        return "UserPhoneState{empId=$empId, userId=$userId, usUserId='$udUserId', empName='$empName', batteryPercentage=$batteryPercentage, isGPSOn=$GPSOn, isLocPermissionGrant=$locPermissionGrant, lat=$lat, lng=$lng, geoAddress='$geoAddress', responseTimestamp='$responseTimestamp'}"
    }


}
