/*
 * Shows a full-screen preview of the user's daily work report and sends it by email through the
 * API. onCreateView inflates and binds the layout, builds the API client, then setValue fills the
 * header from preferences and the lists from details, and wires the send button. Pressing send
 * runs checkRunningTask: if the server reports a running task, the user is asked to stop it,
 * changeCurrentStatus stops it, and only then is sendMail called; otherwise sendMail runs at once.
 * sendMail builds the request for sendEmailDailyWorkInfo, which on success tells the listener and
 * closes. Every request shares the one progress bar in binding.
 */
package net.fenvetec.dil.ati_erp.workreport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogWorkReportPreviewBinding
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.workreport.adapter.CCPersonAdapter
import net.fenvetec.dil.ati_erp.workreport.adapter.CompleteTaskAdapter
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportListDetails
import net.fenvetec.dil.ati_erp.workreport.model.EmailInfoForDailyTask
import net.fenvetec.dil.ati_erp.workreport.model.TaskAction
import net.fenvetec.dil.ati_erp.workreport.model.TaskResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * details supplies the main recipient, the completed tasks and the CC list. When it is null, only
 * the header is filled and the send button gets no click handler.
 */
class DialogWorkReportPreview(
    private val details: DailyWorkReportListDetails? = null,
    private val listener: SendListener? = null
) : DialogFragment() {

    /**
     * Only ever called with true, after the server confirms the mail, just before the dialog
     * dismisses itself.
     */
    interface SendListener {
        fun onSendReport(success: Boolean)
    }

    /**
     * Assigned in onCreateView before setValue runs, so every later method and callback can use
     * it.
     */
    lateinit var binding : DialogWorkReportPreviewBinding
    /**
     * Stays null if ApiClient.getClient() returns null; each request below is made through a safe
     * call, so in that case no request is sent.
     */
    private var api : ApiInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because the dialog window is built from
        // it afterwards.
        setStyle(0, R.style.FullScreenDialog)
        super.onCreate(savedInstanceState)
        // Built again by the system (rotation, process restore) without the opener's listener, so
        // it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_work_report_preview,container,false)
        binding = DialogWorkReportPreviewBinding.bind(view)

        api = ApiClient.getClient()?.create(ApiInterface::class.java)

        setValue()
        return view
    }

    private fun setValue(){
        val fullName = PrefUtils.getUserFullName(requireActivity())
        val designation = PrefUtils.getPrefUserDesignation(requireActivity())
        val departNm = PrefUtils.getDepartmentNm(requireActivity())

        // Locale.US keeps the month as an English three-letter abbreviation whatever the device
        // language is.
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val reportCurrentDate = sdf.format(Date())

        binding.tvEmpName.text = fullName
        binding.tvDesignation.text = designation
        binding.tvUnit.text = departNm
        binding.tvReportDate.text = reportCurrentDate

        if (details != null){

            // Falls back to an empty recipient line when email_info or email_to is missing.
            val mainReceiver = details.email_info?.email_to?.OFIE_EMAIL_TO ?: ""
            val taskList = details.completeTask
            val ccList = details.email_info?.email_cc

            binding.tvReportingPersonMail.text = mainReceiver
            // The send button only reaches the server when there is at least one completed task;
            // with a null or empty list it just shows a Snackbar.
            if (!taskList.isNullOrEmpty()){
                val adapter = CompleteTaskAdapter()
                adapter.submitList(taskList)

                binding.rvTask.layoutManager = LinearLayoutManager(requireActivity())
                binding.rvTask.adapter = adapter

                binding.lottieNoData.visibility = View.GONE
                binding.rvTask.visibility = View.VISIBLE

                binding.btnSendReport.setOnClickListener {
                    checkRunningTask()
                }
            }else{
                binding.lottieNoData.visibility = View.VISIBLE
                binding.rvTask.visibility = View.GONE

                binding.btnSendReport.setOnClickListener {
                    Snackbar.make(binding.root,"No completed task found for send",Snackbar.LENGTH_SHORT).show()
                }

            }

            // With no CC persons, rvCcPerson is left without an adapter and shows nothing.
            if (!ccList.isNullOrEmpty()){
                val adapter = CCPersonAdapter()
                adapter.submitList(ccList)

                binding.rvCcPerson.layoutManager = LinearLayoutManager(requireActivity())
                binding.rvCcPerson.adapter = adapter
            }

        }
    }

    /**
     * Asks the server whether this employee has a task running before the report may be sent. An
     * unsuccessful response or empty body still leads to sendMail, so only a network failure stops
     * the send here.
     */
    private fun checkRunningTask(){
        val taskAction = TaskAction()
        taskAction.employeeId = PrefUtils.getPrefEmpId(requireActivity())

        val call = api?.getTaskStartStopStatus(taskAction)
        // Kept in a local so onFailure can show its Toast without calling requireActivity, which
        // throws once the fragment is detached.
        val activity = requireActivity()
        binding.progressBar.progress.visibility = View.VISIBLE

        call?.enqueue(object : Callback<TaskResponse?>{
            override fun onResponse(call: Call<TaskResponse?>, response: Response<TaskResponse?>) {
                binding.progressBar.progress.visibility = View.GONE
                // The progress bar is hidden first, and the isAdded check then stops the
                // requireActivity calls below from running after the dialog has closed.
                if (!isAdded) return
                val res = response.body()
                if (response.isSuccessful && res!=null) {
                    val status = res.taskStatus ?: ""
                    // "1" is the only status treated as running; any other value, including a
                    // missing one, goes straight to sending.
                    if ("1" == status) {
                        DialogUtils.takeUserDecision(
                            requireActivity(),
                            "Running Task Alert!!",
                            "One Task running in background.If you to want to send work report now then you need stop background task first.\nDo you want to stop background running task?",
                            object : DialogUtils.DecisionListener {
                                override fun userDecision(isYesClick: Boolean) {
                                    // Choosing No sends nothing and leaves the preview open, so
                                    // the user can press send again later.
                                    if (isYesClick) {
                                        val action = TaskAction()
                                        action.employeeId = PrefUtils.getPrefEmpId(requireActivity())
                                        // The running task's id from the status response
                                        // identifies which task the stop request applies to.
                                        action.dailyWorkReportId = res.taskId
                                        action.status = "1"
                                        changeCurrentStatus(action)
                                    }
                                }
                            }
                        )
                    }else{
                        sendMail()
                    }
                }else{
                    sendMail()
                }
            }

            override fun onFailure(call: Call<TaskResponse?>, t: Throwable) {
                call.cancel()
                binding.progressBar.progress.visibility = View.GONE
                Toast.makeText(activity,"Something went wrong",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sends a start/stop request and continues to sendMail only when the server answers with
     * success true. Connectivity is checked first; when offline, no request is made and an alert
     * dialog is shown instead.
     */
    internal fun changeCurrentStatus(taskAction: TaskAction) {
        val activity = requireActivity()
        if (NetworkUtils.isConnectingToInternet(activity)) {
            binding.progressBar.progress.visibility = View.VISIBLE
            val call = api?.empWorkReportStartStop(taskAction)
            call?.enqueue(object : Callback<TaskResponse?> {
                override fun onResponse(call: Call<TaskResponse?>, response: Response<TaskResponse?>) {
                    // Leaving here skips the progress-bar reset at the end, which only matters
                    // while the view still exists.
                    if (!isAdded) return
                    val res = response.body()
                    if (response.isSuccessful && res != null) {
                        if (res.success) {
                            Toast.makeText(requireActivity(), "Successfully stop", Toast.LENGTH_SHORT).show()
                            sendMail()
                        } else {
                            Toast.makeText(requireActivity(), "Please uncheck start now, then try again", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Please uncheck start now, then try again", Toast.LENGTH_SHORT).show()
                    }
                    binding.progressBar.progress.visibility = View.GONE
                }

                override fun onFailure(call: Call<TaskResponse?>, t: Throwable) {
                    call.cancel()
                    binding.progressBar.progress.visibility = View.GONE
                    Toast.makeText(activity, "Something went wrong, then try again", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            DialogUtils.showDialog(
                requireActivity(), "No Internet Connection", "Please Check your Internet Connection"
            )
        }
    }

    private fun sendMail(){
        // Gathers the employee id, name and email from preferences and attaches the recipient and
        // CC info from details, which is null when no details were given.
        val employeeId = PrefUtils.getPrefEmpId(activity)
        val emailInfo = EmailInfoForDailyTask()
        emailInfo.employe_id = employeeId
        emailInfo.emp_name = PrefUtils.getUserFullName(activity)
        emailInfo.email_info = details?.email_info
        emailInfo.USER_EMAIL = PrefUtils.getUserEmail(activity)

        sendEmailDailyWorkInfo(emailInfo)
    }

    /**
     * Posts the report mail. Only a successful response with success true notifies the listener
     * and closes the dialog. Every failure leaves the preview open with a Snackbar so the user can
     * retry with the send button.
     */
    private fun sendEmailDailyWorkInfo(emailInfo : EmailInfoForDailyTask) {
        val activity =requireActivity()
        if (NetworkUtils.isConnectingToInternet(activity)) {

            binding.progressBar.progress.visibility = View.VISIBLE

            val call = api?.sendEmailDailyWorkInfo(emailInfo)
            call?.enqueue(object : Callback<DailyWorkReportListDetails?> {
                override fun onResponse(call: Call<DailyWorkReportListDetails?>, response: Response<DailyWorkReportListDetails?>) {
                    val res = response.body()

                    if (response.isSuccessful && res != null) {
                        if (res.success) {
                            Snackbar.make(binding.root,"Send Work Report successfully",Snackbar.LENGTH_SHORT).show()
                            // The listener is told before dismiss so the opener can react while
                            // this dialog is still attached.
                            listener?.onSendReport(true)
                            dismiss()
                        } else {
                            Snackbar.make(binding.root,"Send Work Report Failed",Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Snackbar.make(binding.root,"Send Work Report Failed",Snackbar.LENGTH_SHORT).show()
                    }
                    binding.progressBar.progress.visibility = View.GONE
                }

                override fun onFailure(call: Call<DailyWorkReportListDetails?>, t: Throwable) {
                    call.cancel()
                    binding.progressBar.progress.visibility = View.GONE
                    Snackbar.make(binding.root,"Something went wrong",Snackbar.LENGTH_SHORT).show()
                }
            })
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }
}
