package net.fenvetec.dil.ati_erp.retrofit

import java.util.ArrayList
import net.fenvetec.dil.ati_erp.absent.model.Absent
import net.fenvetec.dil.ati_erp.attendance.model.AttendanceDetailsInfo
import net.fenvetec.dil.ati_erp.attendance.model.AttendanceInfo
import net.fenvetec.dil.ati_erp.client_visit.model.ClientVisitResponse
import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.commons.model.ServerTime
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts
import net.fenvetec.dil.ati_erp.contact.model.EmployeeNotification
import net.fenvetec.dil.ati_erp.contact.model.NotificationReceived
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.fragment.model.NotificationResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.DILProductElement
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.GuardianResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.HxResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedMst
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.RelationResponse
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.LeaveApplicationStatusInfo
import net.fenvetec.dil.ati_erp.hr.model.LeaveStatusInfo
import net.fenvetec.dil.ati_erp.hr.model.MealDetailInfo
import net.fenvetec.dil.ati_erp.hr.model.MealSetup
import net.fenvetec.dil.ati_erp.hr.model.MealStatus
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.hr.model.ScheduleBreakInfo
import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo
import net.fenvetec.dil.ati_erp.leave.model.LeaveParam
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.meeting.model.MeetingParam
import net.fenvetec.dil.ati_erp.meeting.model.MeetingResponse
import net.fenvetec.dil.ati_erp.model.AppsUsesTime
import net.fenvetec.dil.ati_erp.model.DocumentRequest
import net.fenvetec.dil.ati_erp.model.DocumentRequestReturn
import net.fenvetec.dil.ati_erp.model.GetLocation
import net.fenvetec.dil.ati_erp.model.MenuResponse
import net.fenvetec.dil.ati_erp.model.ReturnGetLocation
import net.fenvetec.dil.ati_erp.model.TicketMailInfoReturn
import net.fenvetec.dil.ati_erp.model.UserInfo
import net.fenvetec.dil.ati_erp.model.UserPhoneState
import net.fenvetec.dil.ati_erp.model.appdata.DataRequest
import net.fenvetec.dil.ati_erp.model.appdata.DataResponse
import net.fenvetec.dil.ati_erp.model.login_model.ClientInfo
import net.fenvetec.dil.ati_erp.model.login_model.Details
import net.fenvetec.dil.ati_erp.model.login_model.UserDetails
import net.fenvetec.dil.ati_erp.movement.model.EmployeeContactDetails
import net.fenvetec.dil.ati_erp.movement.model.EmployeeMovementInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementApprovalReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementListInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementListLoadInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementMonthWiseList
import net.fenvetec.dil.ati_erp.movement.model.MovementRequest
import net.fenvetec.dil.ati_erp.movement.model.MovementRequestReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementSaveReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementTimeLineView
import net.fenvetec.dil.ati_erp.movement.model.MovementUIData
import net.fenvetec.dil.ati_erp.movement.model.MovementUserInput
import net.fenvetec.dil.ati_erp.repo.remote.GuardianParam
import net.fenvetec.dil.ati_erp.repo.remote.HxParam
import net.fenvetec.dil.ati_erp.schedule.model.ScheduleResponse
import net.fenvetec.dil.ati_erp.support.model.Clients
import net.fenvetec.dil.ati_erp.support.model.TicketAttachment
import net.fenvetec.dil.ati_erp.support.model.TicketAttachmentReturn
import net.fenvetec.dil.ati_erp.support.model.TicketInfo
import net.fenvetec.dil.ati_erp.support.model.TicketLookupInfo
import net.fenvetec.dil.ati_erp.support.model.TicketMailInfo
import net.fenvetec.dil.ati_erp.support.model.TicketModel
import net.fenvetec.dil.ati_erp.support.model.TicketSubmitGetDetails
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReport
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportList
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportListDetails
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportLookUpInfo
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportReturn
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportUpdate
import net.fenvetec.dil.ati_erp.workreport.model.EmailInfoForDailyTask
import net.fenvetec.dil.ati_erp.workreport.model.EmployeeInfo
import net.fenvetec.dil.ati_erp.workreport.model.PreviousTask
import net.fenvetec.dil.ati_erp.workreport.model.TaskAction
import net.fenvetec.dil.ati_erp.workreport.model.TaskResponse
import net.fenvetec.dil.ati_erp.workreport.model.UpdateWorkReportResponse
import net.fenvetec.dil.ati_erp.workreport.model.UpdateWorkReportStatus
import net.fenvetec.dil.ati_erp.workreport.model.WorkPlaceClint
import net.fenvetec.dil.ati_erp.workreport.model.WorkReportResponse
import net.fenvetec.dil.atiess.hr.model.DateAttendanceResponse
import net.fenvetec.dil.atiess.hr.model.HrRequest
import net.fenvetec.dil.atiess.hr.model.HrRequestResponse
import net.fenvetec.dil.atiess.hr.model.LatestNewsInfo
import net.fenvetec.dil.atiess.hr.model.LatestNewsInfoReturn
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreview
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreviewDetails
import net.fenvetec.dil.atiess.hr.model.LeaveRequestSuccess
import net.fenvetec.dil.atiess.hr.model.LeaveStatus
import net.fenvetec.dil.atiess.hr.model.ScheduleBreakDetails
import net.fenvetec.dil.atiess.hr.model.ScheduleInfoDetails
import net.fenvetec.dil.atiess.hr.model.Status
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterface {

    @POST("user/updateFcmRegId")
    fun updateFcmRegId(@Body userDetails: UserInfo): Call<UserInfo>

    @POST("location/send-location")
    fun sendLocation(@Body location: GetLocation): Call<ReturnGetLocation>

    @POST("api/get-location")
    fun locationGet(@Body location: GetLocation): Call<ReturnGetLocation>

    @POST("api/daily-work-report-form")
    fun workReportLookUpInfo(@Body employeeInfo: EmployeeInfo): Call<DailyWorkReportLookUpInfo>

    @POST("api/save-daily-work-report-form")
    fun submitSaveDailyWorkReport(@Body dailyWorkReport: DailyWorkReport): Call<DailyWorkReportReturn>

    @POST("api/emp-wise-task-list")
    fun getWorkReportList(@Body dailyWorkReportList: DailyWorkReportList): Call<DailyWorkReportListDetails>

    @POST("api/send-notification")
    fun sendNotificationInfo(@Body notification: EmployeeNotification): Call<NotificationReceived>

    @POST("api/emp-work-report-send-email")
    fun sendEmailDailyWorkInfo(@Body emailInfos: EmailInfoForDailyTask): Call<DailyWorkReportListDetails>

    @POST("api/update-daily-work-report")
    fun submitUpdateWorkReport(@Body dailyWorkReportUpdate: DailyWorkReportUpdate): Call<UpdateWorkReportResponse>

    @POST("api/update-work-report")
    fun apiUpdateWork(@Body updateWorkReportStatus: UpdateWorkReportStatus): Call<WorkReportResponse>

    @POST("api/all-employee")
    fun getEmployeeDetails(@Body employeeContacts: EmployeeContacts): Call<EmployeeContactDetails>

    @POST("api/emp-work-report-start-stop")
    fun empWorkReportStartStop(@Body task: TaskAction): Call<TaskResponse>

    @POST("api/get-task-start-stop-status")
    fun getTaskStartStopStatus(@Body task: TaskAction): Call<TaskResponse>

    @POST("api/delete-task")
    fun deleteTask(@Body task: Map<String, String>): Call<TaskResponse>

    @POST("api/employee-meal-info")
    fun getMealData(@Body info: EmployeeMealInfo?): Call<MealDetailInfo>

    @POST("api/employee-meal-update")
    fun sendMealUpdateData(@Body info: EmployeeMealInfo): Call<Status>


    @POST("api/employee-meal-summary")
    fun getUserMealStatus(@Body info: EmployeeMealInfo): Call<MealStatus>
    @POST("api/employee-ati-useting")
    fun getUserSetting(@Body info: EmployeeUsetingInfo): Call<MealSetup>



    @POST("api/employee-ati-cuseting")
    fun sendUserSetting(@Body info: EmployeeUsetingInfo): Call<Status>

    @POST("api/employee-meal-store")
    fun sendMealStoreData(@Body info: MealStore): Call<Status>

    @POST("api/sister-concern-client-info")
    fun sisterConcernClientInfo(@Body clientInfo: Map<String, String>): Call<WorkPlaceClint>

    @POST("api/get-project-wise-task-title")
    fun getProjectsPreviousTitle(@Body title: Map<String, String>): Call<PreviousTask>


    // get user's attendance schedule
    @POST("api/employee-schedule")
    fun getScheduleInfoDetails(@Body schedule: ScheduleInfo): Call<ScheduleInfoDetails>

    @POST("api/leave-information-preview")
    fun getLeaveInformationPreview(@Body leaveInfo: LeaveInformationPreview): Call<LeaveInformationPreviewDetails>

    @POST("api/sopa-request")
    fun sentRequest(@Body hrRequest: HrRequest): Call<HrRequestResponse>

    @POST("api/appData")
    fun getAppData(@Body appActiveVersion: DataRequest): Call<DataResponse>

@GET("month-list")
fun getMonthList(): Call<DateAttendanceResponse>

    @POST("api/get-medicine-requisition-info")
    suspend fun getMedicineRequisitionInfo(@Body hxParam: HxParam): HxResponse

    @POST("api/get-guardian-info")
    suspend fun getGuardians(@Body hxParam: GuardianParam): GuardianResponse

    @GET("api/get-relation-info")
    suspend fun getRelationInfo(): RelationResponse

    @POST("api/create-medicine-request-info")
    suspend fun sendMedicineRequisition(@Body med : MedMst): ApiResponse<String>

    @GET("salesTarget/getProductList")
    suspend fun getProductList(): ArrayList<DILProductElement>

//    attendance history log
    @GET("month-list")
    fun getMonthInfo(): Call<AttendanceMonth>

    //login
    @POST("api/appLogin")
    fun appLogin(@Body details: Details): Call<ClientInfo>

    @POST("api/employee-attendance")
    fun getAttendanceDetails(@Body attendanceInfos: AttendanceInfo): Call<AttendanceDetailsInfo>

//    document request
    @POST("api/document-request")
    fun getDocument(@Body documentRequest: DocumentRequest): Call<DocumentRequestReturn>

    //latest News
    @POST("api/latest-news")
    fun getLatestNews(@Body newsCurrentDate: LatestNewsInfo): Call<LatestNewsInfoReturn>

    // schedule break details
    @POST("api/schedule-details")
    fun getScheduleBreakInfo(@Body eventDate: ScheduleBreakInfo): Call<ScheduleBreakDetails>

    //    Attendance
    @POST("api/get-event-info")
    fun getActivityEvent(@Body eventDate: Attendance): Call<ApiResponse<Attendance>>

    @POST("api/create-event-info")
    fun submitActivityAttendance(@Body attendance: Attendance): Call<ApiResponse<Attendance>>

    @POST("api/view-event-info")
    fun getActivityEventHistory(@Body eventDate: Attendance): Call<ApiResponse<Attendance>>

    @POST("api/get-employee-status")
    fun getActivityEventLog(@Body eventDate: ActivityLogParam): Call<ApiResponse<ActivityDataLog>>

    @POST("api/get-absent-info")
    fun getAbsentInfo(@Body empId: Absent): Call<ApiResponse<Absent>>

    @POST("api/employee-absent-request")
    fun sendAbsentRequest(@Body empId: Absent): Call<ApiResponse<Absent>>

//    Leave
    @POST("api/leave-banlance")
    fun getLeaveBalance(@Body leaveStatusInfo: LeaveStatusInfo): Call<LeaveStatus>

    @POST("api/get-employee-leave-info")
    fun getLeavePlan(@Body leaveInfo: LeaveParam): Call<ApiResponse<LeavePlan>>

    @POST("api/add-leave-type-app")
    fun submitLeaveRequest(@Body leaveInfo: LeaveApplicationStatusInfo): Call<LeaveRequestSuccess>

    //    Client Visit Info
    @POST("api/get-client-visit-info")
    fun getScheduleVisitInfo(@Body eventDate: Map<String, String>): Call<ClientVisitResponse>

    @GET("api/get-sysdate")
    fun getServerCurrentTime(): Call<ApiResponse<ServerTime>>

//    active meeting info
    @POST("api/get-meeting-all-info")
    fun getMeetingAllInfo(@Body meetingDto: MeetingParam): Call<MeetingResponse>

    @POST("api/get-meeting-participant-info")
    fun getMeetingParticipantInfo(@Body meetingDto: Map<String, String>): Call<MeetingResponse>

    @POST("api/check-meeting")
    fun meetingAttendance(@Body meetingDto: Map<String, String>): Call<MeetingResponse>

//    support section
    @POST("api/submitTicketAttachmentEmail")
    fun submitNewTicket(@Body newTicket: TicketInfo): Call<TicketSubmitGetDetails>

//    time uses count times
    @POST("api/get-uses-time")
    fun appsTimeCount(@Body appsUsesTime: AppsUsesTime): Call<AppsUsesTime>

    @POST("api/get-employee-schedule")
    fun getTodayEmpSchedule(@Body appsUsesTime: Map<String, String>): Call<ScheduleResponse>

// get user's movement info
    @POST("api/employee-movement-list")
    fun movementList(@Body employeeInfo: EmployeeMovementInfo): Call<MovementListInfo>

//    movement log
    @GET("employee-movement")
    fun getMovementList(): Call<MovementListLoadInfo>

    @POST("api/employee-month-wise-movement")
    fun getMonthWiseList(@Body movementUserInput: MovementUserInput): Call<MovementMonthWiseList>

//    movementTimeLineView
    @POST("api/employee-hierarchy")
    fun getMovementApprovedDetails(@Body movementTimeLineView: MovementTimeLineView): Call<MovementApprovalReturn>

    @POST("api/employee-movement-save-new")
    fun sendMovementRequest(@Body employeeInfo: MovementRequest): Call<MovementRequestReturn>

    @POST("api/save-employee-movement-new")
    fun submitMovementInfo(@Body movementUIData: MovementUIData): Call<MovementSaveReturn>

//   send tiket email
    @POST("api/ticket-email-send")
    fun sendTicketMail(@Body mailInfo: TicketMailInfo): Call<TicketMailInfoReturn>

    @POST("api/submitTicketAttachment")
    fun submitTicketAttachment(@Body ticketAttachment: List<TicketAttachment>): Call<TicketAttachmentReturn>

    @POST("phone-state")
    fun sendUserPhoneState(@Body mailInfo: UserPhoneState): Call<UserPhoneState>

    //    ticket information
    @POST("api/ticket-lookup")
    fun ticketLookupInfos(@Body mailInfo: Clients): Call<List<TicketLookupInfo>>

//    get Client Wise Ticket List
    @POST("api/clientWiseTicketList")
    fun getClientWiseTicketList(@Body ticketInfo: Clients): Call<List<TicketModel>>

    //request new user request
    @POST("user/newUserRequest")
    fun newUserRequest(@Body requestInfo: UserDetails): Call<UserDetails>

    @POST("api/get-all-module-list")
    fun getPermittedMenuList(@Body requestInfo: Map<String, String>): Call<MenuResponse>

    @POST("api/get-all-notification-info")
    suspend fun getAllNotificationInfo(@Body map: Map<String, String>): NotificationResponse

    @POST("api/seen-notification")
    suspend fun updateSeenNotificationStatus(@Body map: Map<String, String>):NotificationResponse

}
