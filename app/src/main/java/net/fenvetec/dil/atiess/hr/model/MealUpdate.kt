/*
 * Holds seven mutable nullable String properties, each null until the caller assigns it.
 */
package net.fenvetec.dil.atiess.hr.model

class MealUpdate
{
    var mEALSNX_ID:String?=null
    var eMPLOYE_ID:String?=null
    var tKN_STS_ID:String?=null
    var tKN_PER_BY:String?=null
    var tKNSTS_DTM:String?=null
    var aNY_REMARK:String?=null
    var cREATED_BY:String?=null

}
