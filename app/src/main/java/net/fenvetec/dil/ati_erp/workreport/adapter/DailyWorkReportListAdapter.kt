/*
 * Shows a list of daily work-report tasks in a RecyclerView, one row per TodayTaskList, with
 * dates, progress, project and assignment text, and buttons for start/stop, update, time history
 * and delete. Each button reports to the ItemClickListener passed in by the host, after a
 * confirmation from DialogUtils.takeUserDecision where one is asked. The adapter shares one field,
 * curStatusPos, across all rows: binding a running row, changeStatus and the stop handler write
 * it, and the start and update handlers read it so that only one task is shown as running at a
 * time. Its value therefore depends on which rows have been bound and clicked so far.
 */
package net.fenvetec.dil.ati_erp.workreport.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.WorkReportListLineBinding
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.workreport.model.TodayTaskList

/**
 * The task list is only read by index here, and its size drives getItemCount.
 */
class DailyWorkReportListAdapter(
    private val activity: Activity,
    private val todayTaskLists: List<TodayTaskList>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<DailyWorkReportListAdapter.ViewHolder>() {
    /**
     * Index of the row the adapter treats as running, or -1 when none. It is set only when a row
     * flagged running is bound or a start is confirmed, so a running row not yet bound leaves it
     * at -1.
     */
    private var curStatusPos: Int = -1

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = WorkReportListLineBinding.bind(v)
    }

    interface ItemClickListener {
        fun onTimeHistoryClick(task: TodayTaskList)
        /**
         * Called both to start and to stop a task; the Int is always the adapter index of the task
         * passed with it.
         */
        fun onTaskStartStopClick(task: TodayTaskList, curStatusPos: Int)
        fun onUpdateStatus(task: TodayTaskList)
        fun onTaskDeleteClick(task: TodayTaskList)
    }


    override fun getItemCount(): Int {
        return todayTaskLists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.work_report_list_line, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This index is captured by every click handler below, so a later click acts on the row
        // index as it was at this bind.
        val absolutePosition = holder.absoluteAdapterPosition
        val task = todayTaskLists[absolutePosition]
        // Both dates are reformatted from the "yyyy-MM-dd HH:mm:ss" form to the short "dd-MMM, yy"
        // form, which drops the time of day.
        val startDate =
            DateTimeUtils.changeDateFormatAsStr(task.WASSIGN_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM, yy")
        val endDate =
            DateTimeUtils.changeDateFormatAsStr(task.WRKFCST_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM, yy")
        // Progress stays a string, and the checks below compare it exactly with "100" and "0".
        val percent = task.TCOMPL_PCT ?: "0"
        val description =
            if (task.TASK_DESCR.isNullOrEmpty()) "No Description Found" else task.TASK_DESCR
        val emp = task.ASSIGN_EMP ?: ""
        val type = task.WRKSTATION ?: ""
        val title = task.TSK_TTL_NM ?: ""
        val priority = task.T_PRIORITY ?: ""
        val projectIdNew = task.PROJECT_ID ?: ""
        val projectID = task.PDWREPS_ID ?: ""
        val taskTittle = task.TASK_TITLE ?: ""
        // A null flag counts as "0", so the task is shown as stopped; only "1" means running.
        val taskStartStop = task.CURSTAT_FG ?: "0"
        // A null or empty TIME is read as "no time logged", which controls the history, delete and
        // update rules below.
        val taskStartPos = task.TIME
        val projectName:String
        if (task.PROJT_NAME != null)
            projectName=task.PROJT_NAME?.trim() ?: ""
        else
            projectName=""
        // Empty parts are kept, so an employee "A" with no other fields gives "A ||  ||  || ".
        val starEmpty = "$emp || $type || $title || $priority"

        val proNm:String
        // Every "::" is removed, not only the leading one, and then the result is trimmed. For
        // example, ":: Alpha::Beta" becomes "AlphaBeta".
        if(projectName.startsWith("::"))
           proNm= projectName.replace("::","").trim()
        else
            proNm=projectName

        // Forecast end is treated as 8 PM of the forecast day
        val endDateCompare = DateTimeUtils.getDateFrmString(
            "$endDate 08:00 PM",
            "dd-MMM, yy hh:mm a"
        )
        // If the forecast string fails to parse, endDateCompare is null. The End text is then
        // never red and starting is never blocked as overdue.
        val currentDate = Date()
        // The font tag is turned into red text by HtmlCompat.fromHtml when details is set below.
        val endOrEffentDate: String = if (endDateCompare != null && endDateCompare.before(currentDate)) {
            "Task Id: $projectID Start: $startDate <font color='red' >End: $endDate </font>|| Complete: $percent%"
        } else {
            "Task Id: $projectID Start: $startDate End: $endDate || Complete: $percent%"
        }

        val binding = holder.binding
        binding.apply {
            textTittle.text = HtmlCompat.fromHtml(taskTittle.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            details.text = HtmlCompat.fromHtml(endOrEffentDate, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvProjectName.text = proNm
            tvStatus.text = "$percent%"
            textDescription.text = HtmlCompat.fromHtml(description!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvAssignInfo.text = starEmpty

            // A task at exactly "100" hides the whole action layout and shows the status message
            // instead.
            if ("100" == percent) {
                tvStatusMsg.visibility = View.VISIBLE
                layoutAction.visibility = View.GONE
            } else {
                tvStatusMsg.visibility = View.GONE
                layoutAction.visibility = View.VISIBLE
            }

            // An empty TIME means no time has been logged, so there is no history. Delete is
            // offered only if progress is also "0".
            if(taskStartPos.isNullOrEmpty()){
                btnTimeHistory.visibility = View.GONE

                if("0"==percent){
                    btnTaskDelete.visibility = View.VISIBLE
                    btnTaskDelete.setOnClickListener {
                        listener.onTaskDeleteClick(task)
                    }
                }else{
                    btnTaskDelete.visibility = View.GONE
                }

            }else{
                btnTaskDelete.visibility = View.GONE
                btnTimeHistory.visibility = View.VISIBLE
                btnTimeHistory.setOnClickListener {
                    listener.onTimeHistoryClick(task)
                }
            }

            // A running row records its index, shows the clock and turns the button red with Stop.
            // A stopped row shows the green tick at 100%, or the percent text otherwise.
            if ("1" == taskStartStop) {
                curStatusPos = absolutePosition
                lottieClock.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                btnStartStop.apply {
                    setTextColor(Color.RED)
                    icon = ContextCompat.getDrawable(activity, R.drawable.ic_baseline_stop_24)
                    setIconTintResource(R.color.sweet_red)
                    text = "Stop"
                }
            } else {
                if ("100" == percent) {
                    tvStatus.visibility = View.GONE
                    lottieClock.visibility = View.VISIBLE
                    lottieClock.setAnimation(R.raw.green_tick_round)
                } else {
                    lottieClock.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                }
                btnStartStop.apply {
                    setTextColor(ContextCompat.getColor(activity, R.color.green))
                    icon =
                        ContextCompat.getDrawable(activity, R.drawable.ic_baseline_play_arrow_24)
                    setIconTintResource(R.color.green)
                    text = "Start"
                }
            }


            btnStartStop.setOnClickListener {
                // The running test is whether lottieClock is visible, not the task flag. Any row
                // that shows it, including the 100% tick, takes the stop path.
                if (binding.lottieClock.visibility == View.VISIBLE) {
                    DialogUtils.takeUserDecision(activity,"Task Stop Alert !!!","Do you want to stop this task?",object:DialogUtils.DecisionListener{
                        override fun userDecision(isYesClick: Boolean) {
                            if(isYesClick){
                                // On yes, the row is switched back to Start and curStatusPos is
                                // cleared before the listener is told. A later start on any row
                                // then goes through the plain start prompt.
                                binding.lottieClock.visibility = View.GONE
                                binding.tvStatus.visibility = View.VISIBLE
                                binding.btnStartStop.apply {
                                    setTextColor(ContextCompat.getColor(activity, R.color.green))
                                    icon =
                                        ContextCompat.getDrawable(activity, R.drawable.ic_baseline_play_arrow_24)
                                    setIconTintResource(R.color.green)
                                    text = "Start"
                                }
                                curStatusPos = -1
                                listener.onTaskStartStopClick(task, absolutePosition)

                            }
                        }

                    })




                } else {
                    // The time of the overdue check and the forecast date were both taken at bind
                    // time. A row that stays on screen past its 8 PM deadline is not blocked until
                    // it is bound again.
                    if (endDateCompare != null && endDateCompare.before(currentDate)) {
                        val snackbar =
                            Snackbar.make(binding.root, "Forecast date is over, Please increase date with reason", Snackbar.LENGTH_SHORT)
                        snackbar.view.setBackgroundColor(Color.RED)
                        snackbar.show()
                    } else {
                        // When no running index is recorded, only a start confirmation is asked.
                        if (curStatusPos == -1){

                            DialogUtils.takeUserDecision(activity,"Task Start Alert !!!","Do you want to start this task?",object:DialogUtils.DecisionListener{
                                override fun userDecision(isYesClick: Boolean) {
                                    if(isYesClick){
                                        changeStatus(binding, absolutePosition, task)
                                    }
                                }

                            })
                        }else{  //already another task is running
                            DialogUtils.takeUserDecision(activity,"Running Task Alert!!","One Task running in background.If you to start this task now then you need to stop background running task first.\nDo you want to stop background running task?",object:DialogUtils.DecisionListener{
                                override fun userDecision(isYesClick: Boolean) {
                                    if(isYesClick){
                                        // The running task is stopped only through the listener;
                                        // that row's views are not changed here. changeStatus then
                                        // replaces curStatusPos with this row's index.
                                        val runningTask= todayTaskLists[curStatusPos]
                                        listener.onTaskStartStopClick(runningTask, curStatusPos)
                                        changeStatus(binding, absolutePosition, task)
                                    }
                                }

                            })
                        }



                    }
                }
            }


            btnUpdate.setOnClickListener {
                // The row recorded as running cannot be updated until it is stopped.
                if (curStatusPos == absolutePosition) {
                    val snackbar =
                        Snackbar.make(binding.root, "Please stop your current task, then click update", Snackbar.LENGTH_SHORT)
                    snackbar.view.setBackgroundColor(Color.RED)
                    snackbar.show()
                } else {
                    // While the forecast is still ahead and progress is above "0", an update needs
                    // a start today (TIME set). Overdue tasks, unparsable dates and 0% tasks may
                    // always be updated.
                    if (endDateCompare != null && endDateCompare.after(currentDate) && "0" != percent) {
                        if(taskStartPos.isNullOrEmpty()){
                            val snackbar =
                                Snackbar.make(binding.root, "You didn't start task today", Snackbar.LENGTH_SHORT)
                            snackbar.view.setBackgroundColor(Color.RED)
                            snackbar.show()
                        }else{
                            listener.onUpdateStatus(task)
                        }

                    } else {
                        // Overdue tasks, tasks with an unparsable forecast and tasks at "0" are
                        // passed to onUpdateStatus without checking TIME.
                        listener.onUpdateStatus(task)
                    }

                }

            }


            //to show more description
            var expandFg = false
            // The flag is local to this bind, so each rebind starts from false and the first tap
            // expands to unlimited lines. The next tap collapses the text back to 2 lines.
            textDescription.setOnClickListener {
                expandFg = !expandFg
                if (expandFg) {
                    binding.textDescription.maxLines = Integer.MAX_VALUE
                } else {
                    binding.textDescription.maxLines = 2
                }


            }
        }
    }


    /**
     * Marks a row as running after a start is confirmed, both for a plain start and for one that
     * follows stopping another task. It sets the clock and the red Stop button, records the index
     * and then notifies the listener.
     */
    private fun changeStatus(binding: WorkReportListLineBinding, position: Int, task: TodayTaskList) {
        binding.lottieClock.visibility = View.VISIBLE
        binding.tvStatus.visibility = View.GONE
        binding.btnStartStop.apply {
            setTextColor(Color.RED)
            icon = ContextCompat.getDrawable(activity, R.drawable.ic_baseline_stop_24)
            setIconTintResource(R.color.sweet_red)
            text = "Stop"

        }


        curStatusPos = position

        listener.onTaskStartStopClick(task, position)
    }

}
