/*
 * Every constructor parameter defaults to null, so it can be built with no arguments; success is
 * the only Boolean, and the rest are Strings.
 */
package net.fenvetec.dil.atiess.hr.model

class LeaveInformationPreviewDetails (
    var success: Boolean? = null,
    var actualStartDate: String? = null,
    var actualStartTime: String? = null,
    var actualEndDate: String? = null,
    var actualEndTime: String? = null,
    var leaveCalculatedDays: String? = null,
    var leaveStatusFlag: String? = null,
    var leaveExt: String? = null,
)
