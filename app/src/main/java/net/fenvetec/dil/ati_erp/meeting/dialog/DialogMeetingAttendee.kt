/*
 * Shows the attendees of one meeting in a full-screen dialog. The meeting id travels in the
 * fragment arguments. onCreateView binds the layout and asks MeetingViewModel for participant
 * info, and each MeetingResponse that arrives rebuilds the attendee list. A progress view is shown
 * before the request and hidden once a result arrives. A no-data animation takes the list's place
 * when no members come back.
 */
package net.fenvetec.dil.ati_erp.meeting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogMeetingAttendeeBinding
import net.fenvetec.dil.ati_erp.meeting.adapter.AttendeeAdapter
import net.fenvetec.dil.ati_erp.meeting.model.MeetingAttendee
import net.fenvetec.dil.ati_erp.meeting.model.MeetingResponse
import net.fenvetec.dil.ati_erp.meeting.viewmodel.MeetingViewModel

class DialogMeetingAttendee() : DialogFragment() {

    /**
     * The id goes in the arguments, which the system keeps when it builds the dialog again
     * (rotation, process restore).
     */
    constructor(meetingId: String) : this() { arguments = Bundle().apply { putString("meetingId", meetingId) } }

    /**
     * Read on each access. requireArguments() throws if the dialog was built with the no-argument
     * constructor and never given arguments, and !! throws if the key is absent.
     */
    private val meetingId get() = requireArguments().getString("meetingId")!!

    private lateinit var binding: DialogMeetingAttendeeBinding
    private lateinit var viewModel: MeetingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog that has not yet been created, so it is applied here,
        // before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_meeting_attendee, container, false)
        binding = DialogMeetingAttendeeBinding.bind(view)
        viewModel = ViewModelProvider(this)[MeetingViewModel::class.java]
        getMeetingParticipantInfo()
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        return view
    }

    private fun getMeetingParticipantInfo() {
        binding.progress.progress.visibility = View.VISIBLE
        // A null response and a null or empty membersInfo both leave the list empty, which shows
        // the no-data animation. The observer is bound to the dialog view's lifecycle.
        viewModel.getMeetingParticipantInfo(meetingId).observe(viewLifecycleOwner) { obj: MeetingResponse? ->
            val meetingAttendees: MutableList<MeetingAttendee> = ArrayList()
            val membersInfo = obj?.membersInfo
            if (!membersInfo.isNullOrEmpty()) {
                meetingAttendees.addAll(membersInfo)
            }
            if (meetingAttendees.isEmpty()) {
                binding.lottieNoData.visibility = View.VISIBLE
            } else {
                binding.lottieNoData.visibility = View.GONE
            }
            val adapter = AttendeeAdapter()
            adapter.submitList(meetingAttendees)
            binding.rvAttendee.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                this.adapter = adapter
            }
            binding.progress.progress.visibility = View.GONE
        }
    }
}
