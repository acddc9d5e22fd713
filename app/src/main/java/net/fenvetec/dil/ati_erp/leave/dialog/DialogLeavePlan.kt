/*
 * Shows a full-screen list of an employee's leave plans under a header that sums their day counts
 * against the earned-leave total. The opener passes in the plans and a listener through the
 * constructor. onCreateView sorts the plans, flags those already started as expired and hands the
 * reordered list to LeavePlanAdapter. Tapping a row reports that plan to the listener and closes
 * the dialog.
 */
package net.fenvetec.dil.ati_erp.leave.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList
import java.util.Date

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogLeavePlanBinding
import net.fenvetec.dil.ati_erp.leave.adapter.LeavePlanAdapter
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

class DialogLeavePlan(
    private val plans: MutableList<LeavePlan> = mutableListOf(),
    private val totEarnLeave:Int = 0,
    private val listener: PlanListener? = null
) : DialogFragment() {

    private lateinit var binding: DialogLeavePlanBinding

    interface PlanListener {
        fun onPlanSelect(plan: LeavePlan?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        super.onCreate(savedInstanceState)
        // Built again by the system (rotation, process restore) without the opener's plans and
        // listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_leave_plan, container, false)
        binding = DialogLeavePlanBinding.bind(root)
        binding.ivBack.setOnClickListener { dismiss() }

        // Blank or null day counts add 0. For plans of 3 and 2 days with totEarnLeave 10, the
        // header reads "Total Plan: 5/10".
        var totLeave = 0
        for (plan in plans) {
            totLeave +=
                if (TextUtils.isEmpty(plan.totalLeaveDay)) 0 else plan.totalLeaveDay?.toInt()!!
        }
        binding.totalPlan.text = "Total Plan: $totLeave/$totEarnLeave"


        if (plans.size > 1) {
            // Sorts the caller's own list in place by the start-date string. For the "yyyy-MM-dd
            // HH:mm:ss" format this is chronological order, and null start dates sort first.
            plans.sortBy { it.startDate }
        }
        // Uses the server date saved in preferences, and falls back to the device's current time
        // if that date cannot be parsed.
        val currDate: Date =
            DateTimeUtils.getDateFrmString(PrefUtils.getServerCurrentDate(requireActivity()), "yyyy-MM-dd") ?: Date()
        val validPlan: MutableList<LeavePlan> = ArrayList()
        val exPlan = ArrayList<LeavePlan>()
        // Plans that started before the server date are marked expired and listed last
        for (leavePlan in plans) {
            val sDate = DateTimeUtils.getDateFrmString(leavePlan.startDate, "yyyy-MM-dd HH:mm:ss")
            Log.d("TAG", "onCreateView: $sDate")
            // A start date that fails to parse stays valid. The expired flag is written into the
            // LeavePlan objects shared with the opener.
            if (sDate != null && currDate.after(sDate)) {
                leavePlan.expired = 1
                exPlan.add(leavePlan)
            } else {
                validPlan.add(leavePlan)
            }
        }
        val list = ArrayList<LeavePlan>()
        list.addAll(validPlan)
        list.addAll(exPlan)
        setRecyclerView(list)

        return root
    }

    private fun setRecyclerView(plans: List<LeavePlan>) {
        val adapter = LeavePlanAdapter(
            plans,
            object : LeavePlanAdapter.PlanListener {
                // The listener is told before the dialog dismisses; with a null listener, the
                // toast and dismissal still happen.
                override fun onPlanClick(plan: LeavePlan) {
                    listener?.onPlanSelect(plan)
                    Toast.makeText(requireActivity(), " Clicked", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            })
        binding.rvLeavePlan.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvLeavePlan.adapter = adapter

    }

}
