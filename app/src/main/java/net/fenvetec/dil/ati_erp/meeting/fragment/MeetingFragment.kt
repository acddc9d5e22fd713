/*
 * Lists the signed-in employee's meetings for the current calendar month and records attendance
 * from a scanned QR code. getMeetingInfo builds a MeetingParam from stored preferences and the
 * month's first and last day, sorts the returned meetings into ongoing, upcoming and preceding
 * lists, and then calls tabSetting. tabSetting either shows a tab for each non-empty list or fills
 * the recycler directly. The three lists are shared state read by the tab listener and
 * setRecyclerAdapter, so they must be filled before tabSetting runs. A scan result goes through
 * handleResult to meetingAttendance, and tapping a meeting's details opens DialogMeetingAttendee.
 */
package net.fenvetec.dil.ati_erp.meeting.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.ScannerConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.FragmentMeetingBinding
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.meeting.adapter.MeetingAdapter
import net.fenvetec.dil.ati_erp.meeting.dialog.DialogMeetingAttendee
import net.fenvetec.dil.ati_erp.meeting.model.MeetingInfo
import net.fenvetec.dil.ati_erp.meeting.model.MeetingParam
import net.fenvetec.dil.ati_erp.meeting.model.MeetingResponse
import net.fenvetec.dil.ati_erp.meeting.viewmodel.MeetingViewModel
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

class MeetingFragment : Fragment() {

    private lateinit var binding: FragmentMeetingBinding
    private lateinit var viewModel: MeetingViewModel
    /**
     * Registered in a property initializer because the Activity Result API needs the launcher to
     * exist before the fragment is created. Every scan outcome, including cancel and errors,
     * reaches handleResult.
     */
    private val scanCustomCode = registerForActivityResult(ScanCustomCode()) { result: QRResult ->
        handleResult(result)
    }
    /**
     * Filled only by the getMeetingInfo observer, which clears all three lists first, so a
     * repeated emission replaces their contents instead of appending.
     */
    private val ongoingList: MutableList<MeetingInfo> = ArrayList()
    private val upcomingList: MutableList<MeetingInfo> = ArrayList()
    private val precedingList: MutableList<MeetingInfo> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        (requireActivity() as MainActivity).supportActionBar?.title = "Meeting Info"
        binding = FragmentMeetingBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[MeetingViewModel::class.java]
        getMeetingInfo()
        return binding.root
    }

    private fun tabSetting() {
        binding.tabs.removeAllTabs()
        // Counts how many of the three lists have entries; tabs appear only when at least two do.
        var size = 0
        if (precedingList.isNotEmpty()) {
            size++
        }
        if (ongoingList.isNotEmpty()) {
            size++
        }
        if (upcomingList.isNotEmpty()) {
            size++
        }
        if (size > 1) {
            binding.tabs.visibility = View.VISIBLE
            // Tabs are added in the order Ongoing, Upcoming, Preceding, so tab 0 is the first
            // non-empty list in that order. For example, with no ongoing meetings, Upcoming comes
            // first.
            if (ongoingList.isNotEmpty()) {
                binding.tabs.addTab(binding.tabs.newTab().setText("Ongoing"))
            }
            if (upcomingList.isNotEmpty()) {
                binding.tabs.addTab(binding.tabs.newTab().setText("Upcoming"))
            }
            if (precedingList.isNotEmpty()) {
                binding.tabs.addTab(binding.tabs.newTab().setText("Preceding"))
            }
            binding.tabs!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    gotoRecycler(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                // TabLayout automatically selects the first tab added to an empty layout, before
                // this listener exists. The select() call below therefore only fires a reselect,
                // and handling reselect like select is what fills the list for the initial tab.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    gotoRecycler(tab)
                }

                private fun gotoRecycler(tab: TabLayout.Tab) {
                    // Tabs are matched by their label text, so these strings must stay identical
                    // to the ones passed to setText in addTab.
                    if (tab.text == "Preceding") {
                        setRecyclerAdapter(precedingList, 0)
                    } else if (tab.text == "Ongoing") {
                        setRecyclerAdapter(ongoingList, 1)
                    } else if (tab.text == "Upcoming") {
                        setRecyclerAdapter(upcomingList, 2)
                    }
                }
            })
            binding.tabs.getTabAt(0)?.select()
        } else {
            binding.tabs.visibility = View.GONE
            // At most one list is non-empty here, so at most one call runs. When all three lists
            // are empty, none runs, and the recycler and no-data view keep their current state.
            if (precedingList.isNotEmpty()) setRecyclerAdapter(precedingList, 0)
            if (ongoingList.isNotEmpty()) setRecyclerAdapter(ongoingList, 1)
            if (upcomingList.isNotEmpty()) setRecyclerAdapter(upcomingList, 2)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_meeting, menu)
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_scan) {
            scanCustomCode.launch(ScannerConfig.build {
                setOverlayStringRes(R.string.meeting_scanner)
                setOverlayDrawableRes(R.drawable.ati_logo)
            })
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleResult(result: QRResult) {
        // Only a successful scan yields the raw code. The other outcomes map to fixed messages
        // that contain no MeetingID, so they end in the invalid-code snackbar.
        val text: String? = when (result) {
            is QRResult.QRSuccess -> result.content.rawValue
            QRResult.QRUserCanceled -> "User canceled"
            QRResult.QRMissingPermission -> "Missing permission"
            is QRResult.QRError -> "${result.exception.javaClass.simpleName}: ${result.exception.localizedMessage}"
        }
        // A code is accepted when it contains MeetingID and splits on '-' into at least two parts.
        // The id is the second part, so MeetingID-42 and MeetingID-42-7 both give 42.
        if (TextUtils.isEmpty(text) || !text!!.contains("MeetingID") || text.split("-").size < 2) {
            Snackbar.make(binding.root, "Meeting QR Code is Invalid", Snackbar.LENGTH_SHORT).show()
        } else {
            val prefEmpId = PrefUtils.getPrefEmpId(activity)
            // A missing stored employee id is sent as 0.
            val id = prefEmpId ?: "0"
            binding.progress.progress.visibility = View.VISIBLE
            val split = text.split("-").toTypedArray()
            val meetingId = split[1]
            Snackbar.make(binding.root, "Meeting $meetingId", Snackbar.LENGTH_LONG).show()
            viewModel.meetingAttendance(meetingId, id).observe(viewLifecycleOwner) { obj: MeetingResponse? ->
                val message = obj?.message ?: ""
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
                binding.progress.progress.visibility = View.GONE
            }
        }
        // Runs for every scan result, valid or not.
        Log.e("TAG", "handleResult: text $text ")
    }

    private fun getMeetingInfo() {
        val param = MeetingParam()
        param.PCOMPANYID = PrefUtils.getUserCompanyId(requireActivity())
        param.PCBRANCHID = PrefUtils.getUserCompanyBranchId(requireActivity())
        param.PCOBUNITID = PrefUtils.getUserCompanyBranchUnitId(requireActivity())
        param.PPTGUNITID = PrefUtils.getUserParentUnitId(requireActivity())
        val calendar = Calendar.getInstance()
        // The range runs from the first to the last day of the current month, with English month
        // abbreviations via Locale.US whatever the device locale. In April, for example, it runs
        // from 01-Apr to 30-Apr of the current year.
        val min = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DAY_OF_MONTH] = min
        val format1 = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val sqlFromDate = format1.format(calendar.time)
        param.PMTGSFMDT = sqlFromDate
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DAY_OF_MONTH] = max
        val sqlToDate = format1.format(calendar.time)
        param.PMTGETODT = sqlToDate
        param.PMEMBERSID = PrefUtils.getPrefEmpId(requireActivity())
        binding.progress.progress.visibility = View.VISIBLE
        viewModel.getMeetingAllInfo(param).observe(viewLifecycleOwner) { obj: MeetingResponse? ->
            ongoingList.clear()
            upcomingList.clear()
            precedingList.clear()
            val meetingInfoList: List<MeetingInfo> = obj?.meetingInfo ?: ArrayList()
            if (meetingInfoList.isNotEmpty()) {
                for (meetingInfo in meetingInfoList) {
                    // Rewrites the date in place from the server's date-time form to
                    // day-month-year, dropping the time of day, before the meeting is sorted into
                    // a list.
                    meetingInfo.MEETINGDT = DateTimeUtils.changeDateFormatAsStr(
                        meetingInfo.MEETINGDT,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MMM-yyyy"
                    )
                    // "P" goes to preceding, "C" (current) to ongoing. "U", a missing status and
                    // any other value go to upcoming.
                    val meetingSt = meetingInfo.MEETING_ST ?: ""
                    if (meetingSt == "U") upcomingList.add(meetingInfo) else if (meetingSt == "P") precedingList.add(
                        meetingInfo
                    ) else if (meetingSt == "C") ongoingList.add(meetingInfo) else upcomingList.add(meetingInfo)
                }
            }
            // Called after every emission, even an empty one, so the tabs are rebuilt from the
            // freshly sorted lists.
            tabSetting()
            binding.progress.progress.visibility = View.GONE
        }
    }

    private fun setRecyclerAdapter(meetings: MutableList<MeetingInfo>, tabFlag: Int) {
        // A fresh adapter and layout manager are built on each call, so switching tabs replaces
        // the whole list instead of diffing it against the old one.
        binding.lottieNoData.visibility = if (meetings.isEmpty()) View.VISIBLE else View.GONE
        val adapter = MeetingAdapter(::onDetailsClick)
        adapter.submitList(meetings)
        binding.rvMeeting.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = adapter
        }
    }

    internal fun onDetailsClick(meetingInfo: MeetingInfo) {
        // A null MEETINGID is passed as an empty string. The dialog stores it in its arguments and
        // requests participants with it.
        val dialogMeetingAttendee = DialogMeetingAttendee(meetingInfo.MEETINGID ?: "")
        dialogMeetingAttendee.show(parentFragmentManager, "")
    }
}
