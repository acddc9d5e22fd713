/*
 * Shows employee movement records as timeline rows with formatted dates, a day count, client and
 * project names, a photo and a status, and sends taps to a movementClickListener. onBindViewHolder
 * parses each record's dates through getFormatDate and dayCalculate. It then compares the user ID
 * stored through PrefUtils with the record's employee and next-verifier fields to decide which
 * action button to show. A row tap asks for attendance or opens the timeline; the choice compares
 * today and the record's date as strings made by the companion getFormattedDate in the same
 * "dd-MMM-yyyy" pattern.
 */
package net.fenvetec.dil.ati_erp.movement.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.vipulasri.timelineview.TimelineView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.movement.model.EmployeeMovementInfo
import net.fenvetec.dil.ati_erp.utils.PrefUtils

class MovementRecyclerViewAdapter (private val context: Context,
                                   private val movementList: List<EmployeeMovementInfo>,
                                   private val listener: movementClickListener,
                                   private val tabFlag: Int
) : RecyclerView.Adapter<MovementRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.movement_list_recycler, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val info = movementList[position]

        // A null date shows "--". A string that fails to parse shows as empty, because
        // getFormatDate returns "" in that case.
        if (info.MOVT_SF_DT != null)
            viewHolder.startDate.text = getFormatDate(info.MOVT_SF_DT!!)

        else
            viewHolder.startDate.text = "--"

        if (info.MOVT_ET_DT != null) {
            viewHolder.endDate.text = getFormatDate(info.MOVT_ET_DT!!)

        } else {
            viewHolder.endDate.text = "--"
        }


        val startDate = info.MOVT_SF_DT
        val endDate = info.MOVT_ET_DT
        // dayCalculate gives null for a null, blank or unparseable string, and either null makes
        // diff zero below.
        val startDateCalculate = dayCalculate(startDate)
        val endDateCalculate = dayCalculate(endDate)

        val diff: Long = if (startDateCalculate != null && endDateCalculate != null)
            endDateCalculate.time - startDateCalculate.time
        else 0

        // Zero covers a missing date and identical start and end timestamps; both leave only the
        // start date visible, so the end text set above is hidden.
        if (diff == 0L) {
            viewHolder.dayCount.visibility = View.GONE
            viewHolder.endDate.visibility = View.GONE
        } else {
            // Integer division truncates to whole days and the +1 counts both ends. For example, a
            // start at 09:00 and an end at 17:00 two days later differ by 56 hours, which becomes
            // 2 and shows "Days: 3".
            val daycount = (diff / (24 * 60 * 60 * 1000)).toInt()

            viewHolder.dayCount.visibility = View.VISIBLE
            viewHolder.endDate.visibility = View.VISIBLE
            viewHolder.dayCount.text = String.format("%s", "Days: " +(daycount+1))
            // The assertion holds here: a non-zero diff needs a parsed end date, which needs
            // MOVT_ET_DT to be non-null.
            viewHolder.endDate.text = "- ${getFormatDate(info.MOVT_ET_DT!!)}"

        }

        // TextUtils.isEmpty is true for both null and "", so either one gets the placeholder.
        val mClientName = when {
            TextUtils.isEmpty(info.CLINT_NAME) -> "Unknown Client"
            else -> info.CLINT_NAME
        }

        val mProjectName = when {
            TextUtils.isEmpty(info.PROJT_NAME) -> "Unknown Project"
            else -> info.PROJT_NAME
        }

        viewHolder.clientName.text = mClientName
        viewHolder.projectName.text = mProjectName
        if(tabFlag == 0){
            viewHolder.employeeDetails.visibility = View.GONE
        }
        val imageFile = info.EMPL_PHOTO
        if (imageFile != null) {
            // Trimming drops leading and trailing whitespace and control characters before the
            // name becomes part of the URL. A null photo clears the image.
            val imageUrl = "http://203.0.113.10/ERP/UPLOADS/ATTACHMENT/EMPLOYEE/" + imageFile.trim { it <= ' ' }
            if (imageUrl != null) {
                Glide.with(context).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(viewHolder.employeeImage)
            }
        } else {
            // Clearing cancels a load still running for the row this holder showed before, so that
            // photo cannot land after the reset.
            Glide.with(context).clear(viewHolder.employeeImage)
            viewHolder.employeeImage.setImageDrawable(null)
        }
        viewHolder.employeeName.text = info.EFULL_NAME
        viewHolder.purpose.text = info.MVTTL_NAME
        viewHolder.movementDescription.text = info.MOVT_DESCR
        viewHolder.status.text = info.MOVTST_TXT

        val empId = PrefUtils.getUserID(context)

        // The owner of a record in status "R" gets edit. The next verifier gets update while
        // MOVTREC_ID is "0". The first branch wins if both hold, and every branch sets both
        // buttons because holders are recycled.
        if( info.EMPLOYE_ID != null && empId == info.EMPLOYE_ID && info.MOVEMNT_ST!= null && info.MOVEMNT_ST.equals("R")){

            viewHolder.editIcon.visibility = View.VISIBLE
            viewHolder.updateIcon.visibility  = View.GONE

        }else if(info.NXT_PVF_BY!=null && empId == info.NXT_PVF_BY && info.MOVTREC_ID!= null && info.MOVTREC_ID.equals("0")){
            viewHolder.editIcon.visibility = View.GONE
            viewHolder.updateIcon.visibility  = View.VISIBLE
        }else{
            viewHolder.editIcon.visibility = View.GONE
            viewHolder.updateIcon.visibility  = View.GONE
        }

        // Listeners are reattached on every bind so they capture this row's record and not the one
        // the recycled holder last showed.
        viewHolder.editIcon.setOnClickListener{
            listener.onUpdateClick(info)
        }

        viewHolder.updateIcon.setOnClickListener{
            listener.onPendingUpdateClick(info)
        }

        // Comparing formatted strings makes only the calendar day count. The owner's record dated
        // today calls onAttendance only in status "VP" or "OV", and any other status does nothing.
        // Every other row opens the timeline.
        viewHolder.itemView.setOnClickListener {
            val newFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val currentDate = newFormat.format(Date())
            val movementCurrentDate: String? = if(info.MOVEMNT_DT!=null) {
                getFormattedDate(info.MOVEMNT_DT)
            }else{
                ""
            }

            val movementRequestDate: String? = getFormattedDate(info.MVTREQS_DT)
            if( info.EMPLOYE_ID != null && empId == info.EMPLOYE_ID && movementCurrentDate!= null && movementCurrentDate == currentDate)
            {
                if (info.MOVEMNT_ST.equals("VP") || info.MOVEMNT_ST.equals("OV")) {
                    Log.d("TAG", "onBindViewHolder: yes boss " )
                    listener.onAttendance(info)
                }
            }else{
                listener.onTimeLineMovement(info)
            }
        }
        val position = viewHolder.adapterPosition
        // Zero line size on the final row ends the timeline drawing after the last entry. Any other
        // row gets its line back, as a recycled holder may have shown the last row before.
        viewHolder.line.setLineSize(if (movementList.size - 1 == position) 0 else viewHolder.lineSize)
    }

    override fun getItemCount(): Int {
        return movementList.size
    }

    @SuppressLint("SimpleDateFormat")
    private fun getFormatDate(mDate: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("dd-MMM, yy", Locale.US)
        var date = ""
        try {
            val d = inputFormat.parse(mDate)
            date = outputFormat.format(d)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }


    /**
     * Gives a Date for the row's day-count arithmetic. Null or whitespace-only input skips
     * parsing, and a parse failure is printed; both return null.
     */
    private fun dayCalculate(mDate: String?): Date? {
        var date: Date? = null
        if (mDate != null && !mDate.trim { it <= ' ' }.isEmpty()) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

            try {
                date = format.parse(mDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

        return date
    }

    /**
     * Each callback gets the record bound to the row that was tapped.
     */
    interface movementClickListener {
        fun onTimeLineMovement(employeeMovementInfo: EmployeeMovementInfo?)
        fun onUpdateClick(employeeMovementInfo: EmployeeMovementInfo?)
        fun onPendingUpdateClick(employeeMovementInfo: EmployeeMovementInfo?)
        fun onAttendance(employeeMovementInfo: EmployeeMovementInfo?)
    }

    /**
     * Looks up the row's views once when the holder is created, so binds only set their contents.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val employeeDetails : LinearLayout = v.findViewById(R.id.employee_details)
        val startDate: TextView = v.findViewById(R.id.movement_start_date)
        val endDate: TextView = v.findViewById(R.id.movement_end_date)
        val dayCount: TextView = v.findViewById(R.id.day_count)
        val clientName: TextView = v.findViewById(R.id.clientName)
        val projectName: TextView = v.findViewById(R.id.projectName)
        val purpose: TextView = v.findViewById(R.id.text_purpose)
        val movementDescription: TextView = v.findViewById(R.id.movement_description)
        val status: TextView = v.findViewById(R.id.status)
        val editIcon: ImageButton = v.findViewById(R.id.edit_icon)
        val updateIcon: ImageButton = v.findViewById(R.id.update_icon)
        val employeeImage: ImageView = v.findViewById(R.id.employee_image)
        val employeeName: TextView = v.findViewById(R.id.employee_name)
        val line: TimelineView = v.findViewById(R.id.line)
        // The line's size as the layout gives it
        val lineSize = line.getLineSize()
    }

    companion object {

        @SuppressLint("SimpleDateFormat")
        fun getFormattedDate(oldDate: String?): String? {

            var date = ""
            if (oldDate != null && !oldDate.trim { it <= ' ' }.isEmpty()) {
                val oldFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val targetFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)

                try {
                    val d = oldFormat.parse(oldDate)
                    date = targetFormat.format(d)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            return date
        }
    }
}
