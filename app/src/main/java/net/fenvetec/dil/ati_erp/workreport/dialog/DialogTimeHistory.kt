/*
 * Full dialog that lists the time history of one task, passed in through the constructor. The list
 * is built once when the view is created, and the back icon closes the dialog.
 */
package net.fenvetec.dil.ati_erp.workreport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import net.fenvetec.ati_erp.databinding.DialogTimeHistoryBinding
import net.fenvetec.dil.ati_erp.workreport.adapter.TimeHistoryAdapter
import net.fenvetec.dil.ati_erp.workreport.model.TodayTaskList

class DialogTimeHistory(private val task: TodayTaskList? = null) : DialogFragment(){
    private lateinit var binding : DialogTimeHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built again by the system (rotation, process restore) without the opener's task, so it
        // closes.
        if (task == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTimeHistoryBinding.inflate(layoutInflater)
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        // This must run after binding is assigned, since it reads the RecyclerView from it.
        setRecyclerView()
        return binding.root
    }

    private fun setRecyclerView() {
        val timeHistory = task?.TIME
        val adapter = TimeHistoryAdapter()
        // If TIME is null, ListAdapter treats the null as an empty list, so the dialog opens with
        // no rows.
        adapter.submitList(timeHistory)
        binding.rvTimeHistory.run {
            // requireActivity is safe to call here because onCreateView only runs while the
            // fragment is attached.
            layoutManager = LinearLayoutManager(requireActivity())
            setAdapter(adapter)
        }
    }
}
