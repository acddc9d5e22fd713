/*
 * Shows the signed-in employee's medicine requisition history in an expandable list, loaded
 * through MedicineViewModel using the employee id read from preferences. Tapping an entry's view
 * action opens a dialog that pages through the prescription images built from that entry's rx
 * list. A toolbar add item opens the requisition dialog, and a successful submit reloads the
 * history. The view model and binding are set in onViewCreated, and the loading, the expand
 * listener and the menu handling all rely on that having run first.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogRxViewBinding
import net.fenvetec.ati_erp.databinding.FragmentMedicineBinding
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.customview.viewpager.ViewPagerAdapter
import net.fenvetec.dil.ati_erp.customview.viewpager.ViewPagerData
import net.fenvetec.dil.ati_erp.group_facility.medicine.adapter.MedReqHistoryAdapter
import net.fenvetec.dil.ati_erp.group_facility.medicine.dialog.DialogMedicineRequisition
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.HxResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedicineInfo
import net.fenvetec.dil.ati_erp.group_facility.medicine.viewmodel.MedicineViewModel
import net.fenvetec.dil.ati_erp.repo.remote.HxParam
import net.fenvetec.dil.ati_erp.utils.PrefUtils

/**
 * Acts as its own MenuProvider, so the add item is attached through the activity's menu host.
 */
class MedicineFragment : Fragment(), MenuProvider {

    private lateinit var viewModel: MedicineViewModel
    private lateinit var binding: FragmentMedicineBinding
    /**
     * -1 means no group has been expanded yet; otherwise it holds the index of the group opened
     * last.
     */
    private var lastExpandedPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).supportActionBar?.title = "Medicine Facility"
        // Only inflates the layout; the binding is created later in onViewCreated from this view.
        return inflater.inflate(R.layout.fragment_medicine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[MedicineViewModel::class.java]
        binding = FragmentMedicineBinding.bind(view)

        // Tied to viewLifecycleOwner at RESUMED, so the menu is present only while the view is
        // resumed and is removed when it drops below that state.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        getHistory()
        configureExpandGroup()
    }

    // Keeps only one group expanded at a time
    private fun configureExpandGroup() {
        binding.elvHxList.setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                binding.elvHxList.collapseGroup(lastExpandedPosition)
                // The packed group position is converted to a flat position because
                // smoothScrollToPosition counts the child rows of expanded groups too.
                binding.elvHxList.smoothScrollToPosition(binding.elvHxList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)))
            }
            lastExpandedPosition = groupPosition
        })
    }

    private fun getHistory() {
        val hxParam = HxParam()
        // The employee id from preferences is the only field set on the request.
        hxParam.empId = PrefUtils.getPrefEmpId(activity as Context)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.getMedicineRequisitionInfo(hxParam).observe(viewLifecycleOwner) {
            it.let {
                // Every Error shows the same fixed message; Loading and LoadingFinished only
                // toggle the progress view.
                when (it) {
                    is NetworkResult.Error -> Snackbar.make(binding.root,"No Data Found",Snackbar.LENGTH_SHORT).show()
                    is NetworkResult.Loading -> binding.progress.progress.visibility = View.VISIBLE
                    is NetworkResult.LoadingFinished -> binding.progress.progress.visibility = View.GONE
                    is NetworkResult.Success -> {
                        val responseBody: HxResponse? = it.data
                        // A null body or null medicineInfo leaves the previous adapter in place,
                        // so the list is not cleared.
                        responseBody?.medicineInfo?.let { medicineInfo ->
                            val adapter = MedReqHistoryAdapter(medicineInfo) { clickedMedicineInfo -> onRxViewClick(clickedMedicineInfo) }
                            // A new adapter is built on each success, and its click callback
                            // routes entries to onRxViewClick.
                            binding.elvHxList.setAdapter(adapter)
                        }
                    }
                }
            }
        }
    }

    private fun onRxViewClick(medicineInfo: MedicineInfo) {
        val dialogBuilder = AlertDialog.Builder(activity as Context)
        val inflater = LayoutInflater.from(activity as Context)
        // binding.root supplies layout params only; attachToRoot is false, so the dialog takes
        // ownership of the view.
        val dialogView = inflater.inflate(R.layout.dialog_rx_view, binding.root, false)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        val dialogBinding = DialogRxViewBinding.bind(dialogView)

        val viewPagerDataList: ArrayList<ViewPagerData> = ArrayList()

        // Entries whose IMGURLLNK is null or empty are skipped, so the pager can have fewer pages
        // than rxList has entries, or none at all.
        medicineInfo.rxList.let { rxList ->
            if (rxList.isNotEmpty()) {
                for (n in rxList) {
                    n.IMGURLLNK?.let {
                        if (!TextUtils.isEmpty(it)) {
                            val viewPagerData = ViewPagerData()
                            // The relative link is appended to a fixed server base path to form
                            // the full image path.
                            viewPagerData.imgPath = "http://203.0.113.10/erp-app/" + it
                            viewPagerDataList.add(viewPagerData)
                        }
                    }
                }
            }
        }

        val viewPagerAdapter = ViewPagerAdapter(viewPagerDataList,requireActivity(),object : ViewPagerAdapter.ImageListener{
            override fun onImageClick(info: ViewPagerData?) {
                // Image taps are only logged.
                Log.d("TAG", "onImageClick: ${info?.imgPath}")
            }
        })
        dialogBinding.viewPager.adapter = viewPagerAdapter

        // The close button only dismisses the dialog; the dialog is shown after its pager adapter
        // is set.
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first drops any items already in the menu before the add item is inflated.
        menu.clear()
        menuInflater.inflate(R.menu.menu_add, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.menu_add -> {
                // The dialog's callback reports whether a requisition was submitted.
                DialogMedicineRequisition {
                    onRequisitionSubmit(it)
                }.show(childFragmentManager,"")
                return true
            }
        }
        // Returning false lets other menu handlers process any item other than add.
        return false
    }

    private fun onRequisitionSubmit(isSubmitted: Boolean) {
        // Only a submitted requisition triggers a reload; a false result does nothing.
        if (isSubmitted) getHistory()
    }

}
