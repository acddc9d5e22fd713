/*
 * Binds TodayTaskList records to work-report rows in a RecyclerView. ListAdapter diffs each
 * submitted list with TaskDiffUtil. onBindViewHolder turns a record's nullable fields into a
 * status line, title, project name, assigner and dates, and uses empty text for null strings.
 */
package net.fenvetec.dil.ati_erp.workreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemWorkReportBinding
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.workreport.model.TodayTaskList

class CompleteTaskAdapter : ListAdapter<TodayTaskList, CompleteTaskAdapter.TaskView>(TaskDiffUtil()) {

    inner class TaskView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemWorkReportBinding.bind(itemView)
    }

    class TaskDiffUtil : DiffUtil.ItemCallback<TodayTaskList>() {
        override fun areItemsTheSame(oldItem: TodayTaskList, newItem: TodayTaskList): Boolean {
            // Rows match by PDWREPS_ID, while content changes are found by equals on the whole
            // record.
            return oldItem.PDWREPS_ID == newItem.PDWREPS_ID
        }

        override fun areContentsTheSame(oldItem: TodayTaskList, newItem: TodayTaskList): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_work_report, parent, false)
        return TaskView(view)
    }

    override fun onBindViewHolder(holder: TaskView, position: Int) {
        val task = getItem(position)
        val taskTitle = task.TASK_TITLE ?: ""
        val startTime = task.START_TIME ?: ""
        val endtoTime = task.ENDTO_TIME ?: ""
        val projectName = task.PROJT_NAME ?: ""
        val pcomplPct = task.PCOMPL_PCT ?: ""
        val tcomplPct = task.TCOMPL_PCT ?: ""
        val wrkstation = task.WRKSTATION ?: ""
        val assignEmp = task.ASSIGN_EMP ?: ""
        // Both dates go from "yyyy-MM-dd HH:mm:ss" text to "dd-MMM-yyyy" through DateTimeUtils,
        // and the raw nullable fields are passed straight to it.
        val assignDate = DateTimeUtils.changeDateFormatAsStr(task.WASSIGN_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")
        val wrkfcstDt = DateTimeUtils.changeDateFormatAsStr(task.WRKFCST_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")

        // For times 09:00 and 11:00, percentages 20 and 60 and station Office this gives "09:00 to
        // 11:00 || 20% to end 60% || Office".
        val status = "$startTime to $endtoTime || $pcomplPct% to end $tcomplPct% || $wrkstation"
        val assignBy = "Assign By: $assignEmp"
        val assignDt = "Assign Date: $assignDate, Forecast Date: $wrkfcstDt"

        with(holder.binding) {
            tvStatus.text = status
            tvTaskTitle.text = taskTitle
            // Names starting with "::" lose every "::" and their outer spaces, so ":: Alpha" shows
            // as "Alpha".
            tvProjectName.text = if (projectName.startsWith("::")) {
                projectName.replace("::", "").trim()
            } else {
                projectName
            }
            tvAssignBy.text = assignBy
            tvAssignDt.text = assignDt
        }
    }
}
