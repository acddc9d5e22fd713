package net.fenvetec.dil.ati_erp.group_facility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.FragmentGroupFacilityBinding
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.group_facility.medicine.fragment.MedicineFragment

/**
 * The group's facilities, opened from the dashboard. Its medicine-facility button is the only way
 * to the medicine requisition screen.
 */
class GroupFacilityFragment : Fragment() {

    private lateinit var binding: FragmentGroupFacilityBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).supportActionBar?.title = "Group Facility"
        binding = FragmentGroupFacilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnMedicineFacility.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frame, MedicineFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
