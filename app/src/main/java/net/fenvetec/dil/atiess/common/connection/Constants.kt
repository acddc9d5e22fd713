/*
 * Holds distinct integer IDs and the endpoint URL strings for the app's server calls. Every
 * endpoint is built at compile time by appending a path to STEM_URL, which adds "ERP2/" to
 * BASE_URL, so changing BASE_URL moves all endpoints together. The endpoints are grouped under the
 * calling-service and movement headings.
 */
package net.fenvetec.dil.atiess.common.connection

object Constants {
    /**
     * Each ID value here is distinct, and 6 is not assigned, so a new ID needs a value not already
     * listed.
     */
    const val LOGIN_LOADER_ID = 0
    const val GET_DAILY_WORK_INFO = 1
    const val GET_ATTENDANCE_DATE = 2
    const val GET_MOVEMENT_INFO = 3
    const val GET_CREATED_MOVEMENT_INFO = 4
    const val GET_LEAVE_INFO = 5
    const val GET_TICKET_LOOKUP_INFO_ID = 7
    const val SUBMIT_NEW_TICKET_ID = 8
    const val GET_USER_TICKET_INFO_ID = 9
    const val GET_CARD_INFO = 10
    const val GET_CARD_LIST = 11


    /**
     * Private, so callers only see the full endpoint constants, all of which derive from this host
     * through STEM_URL.
     */
    private const val BASE_URL = "http://203.0.113.166"

    /**
     * Ends with a slash, so each path below is appended without a leading one; for example,
     * "api/appLogin" gives BASE_URL + "/ERP2/api/appLogin".
     */
    private const val STEM_URL = "$BASE_URL/ERP2/"

    /**** Calling Service ****/

    const val URL_SAVE_EMPLOYEE_CALL =  STEM_URL + "api/save-caller-information"
    const val URL_SUBMIT_NEW_TICKET =  STEM_URL + "api/submitTicket"
    const val URL_LOGIN_INFO =  STEM_URL + "api/appLogin"
    const val URL_LEAVE_INFO =  STEM_URL + "api/leave-information"
    /**
     * Like URL_DAILY_WORK_INFO, URL_CARD_INFO, URL_CARD_LIST, URL_GET_ATTENDANCE_DATE,
     * URL_GET_TODAY_REPORT_SEND_LIST_INFO and URL_GET_TICKET_LOOKUP_INFO, this path has no "api/"
     * segment after STEM_URL.
     */
    const val URL_MOVEMENT_INFO =  STEM_URL + "employee-movement"
    const val URL_ALL_EMPLOYEE_LIST =  STEM_URL + "api/all-employee"
    const val URL_FCM_ID_INFO =  STEM_URL + "api/save-fcm-id"
    /**
     * This endpoint and URL_GET_TODAY_REPORT_SEND_LIST_INFO are the only ones that end with a
     * trailing slash.
     */
    const val URL_DAILY_WORK_INFO=  STEM_URL + "daily-work-report-form/"
    const val URL_SAVE_CARD_INFO=  STEM_URL + "api/save-card-info"
    const val URL_CARD_INFO=  STEM_URL + "business-card-category"
    const val URL_CARD_LIST=  STEM_URL + "get-card-info"
    const val URL_GET_ATTENDANCE_DATE =  STEM_URL + "month-list"
    const val URL_SEND_TICKET_MAIL =  STEM_URL +"api/ticket-email-send"
    const val URL_SAVE_ATTACHMENT_IMAGE =  STEM_URL +"api/submitTicketAttachment"
    const val URL_SAVE_LEAVE_INFO =  STEM_URL +"api/add-leave-type-app"
    const val URL_EMPLOYEE_LEAVE_STATUS_INFO =  STEM_URL + "api/emp-leave_status"
    const val URL_EMPLOYEE_LEAVE_BALANCE_INFO =  STEM_URL + "api/leave-banlance"
    const val URL_EMPLOYEE_DASHBOARD_LIST_INFO =  STEM_URL + "api/appdasboard"
    const val URL_SEND_NOTIFICATION =  STEM_URL + "api/send-notification"


    //************************** Movement **********************************************************
    const val URL_SAVE_EMPLOYEE_MOVEMENT =  STEM_URL + "api/save-employee-movement"
    const val URL_GET_EMPLOYEE_MOVEMENT_LIST_INFO=  STEM_URL + "api/employee-movement-list"
    const val URL_SAVE_DAILY_WORK_INFO=  STEM_URL + "api/save-daily-work-report-form"
    const val URL_EMPLOYEE_ATTENDANCE_LIST =  STEM_URL + "api/employee-attendance"
    const val URL_EMPLOYEE_MOVEMENT_ATTENDANCE_CHECK_INFO =  STEM_URL + "api/employee-movement-attendance-check"
    const val URL_EMPLOYEE_MOVEMENT_ATTENDANCE_SAVE_INFO =  STEM_URL + "api/submit-movement-attendance"

    const val URL_EMPLOYEE_DAILY_WORK_REPORT_LIST_INFO =  STEM_URL + "api/emp-wise-task-list"
    const val URL_SAVE_DAILY_WORK_REPORT_UPDATE_INFO =  STEM_URL + "api/update-daily-work-report"
    const val URL_GET_TODAY_REPORT_SEND_LIST_INFO = STEM_URL + "emp-wise-daily-work-send-list/"
    const val URL_SAVE_SEND_EMAIL_DAILY_WORK_REPORT_INFO = STEM_URL + "api/emp-work-report-send-email"
    const val URL_GET_TICKET_LOOKUP_INFO = STEM_URL + "ticket-lookup"


}
