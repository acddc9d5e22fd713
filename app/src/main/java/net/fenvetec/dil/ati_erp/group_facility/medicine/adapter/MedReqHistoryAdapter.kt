/*
 * Backs an expandable list where each requisition in medRxHx is a group and its MedList entries
 * are children. Group rows show the requisition number and date, details of the first prescription
 * if any, the medicine count, and an icon that hands the whole MedicineInfo to onRxViewClick.
 * Views are reused through convertView and fully rebound each time.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemMedicineFacilityHxBinding
import net.fenvetec.ati_erp.databinding.ItemMedicineHxBinding
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedList
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedicineInfo
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.RxList

class MedReqHistoryAdapter (
    private  val medRxHx:List<MedicineInfo>,
    private val onRxViewClick: (MedicineInfo) -> Unit
) : BaseExpandableListAdapter(){

    override fun getGroupCount(): Int = medRxHx.size

    override fun getChildrenCount(groupPosition: Int): Int =medRxHx[groupPosition].MedList.size

    override fun getGroup(groupPosition: Int): Any = medRxHx[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = medRxHx[groupPosition].MedList[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child IDs restart at zero in every group, so they are not unique across the list, and
     * hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var rView = convertView
        val binding:ItemMedicineHxBinding
        // Inflates only when no recycled view is given, and either way the view is rebound below.
        if(rView==null){
            rView=LayoutInflater.from(parent?.context).inflate(
                R.layout.item_medicine_hx,parent,false
            )
        }
        binding=ItemMedicineHxBinding.bind(rView!!)

        val medInfo=medRxHx[groupPosition]
        val rxList=medInfo.rxList
        val medList=medInfo.MedList

        binding.apply {
            tvReqId.text=medInfo.UDREQSNO?:""
            tvReqDate.text=medInfo.REQSMSTDT?:""

            // Only the first RxList entry is shown, and the else branch clears every field so a
            // recycled row keeps no text from another requisition.
            if(rxList.isNotEmpty()){
                ivRxView.visibility=View.VISIBLE
                val rxObj: RxList = rxList[0]
                tvRxDate.text="Rx Date : ${rxObj.PRESRXDT}"
                tvMedicineFor.text=rxObj.reqsforNm?:""
                tvRelation.text=rxObj.relwreqNm?:""
            }else{
                ivRxView.visibility=View.GONE
                tvRxDate.text=""
                tvMedicineFor.text=""
                tvRelation.text=""
            }

            tvTotalMed.text="${medList.size}"

            // The listener is reset on every bind so the click reports this group's MedicineInfo,
            // not the one the recycled view showed before.
            ivRxView.setOnClickListener {
                onRxViewClick.invoke(medInfo)
            }

        }
        return rView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var rView = convertView
        val binding:ItemMedicineFacilityHxBinding
        if(rView==null){
            rView=LayoutInflater.from(parent?.context).inflate(
                R.layout.item_medicine_facility_hx,parent,false
            )
        }
        binding=ItemMedicineFacilityHxBinding.bind(rView!!)

        val medObj: MedList =medRxHx[groupPosition].MedList[childPosition]
        binding.apply {
            // A null product name or quantity becomes an empty string.
            tvProdName.text=medObj.PRODUCTNM?:""
            tvProdQty.text=medObj.PRODUCTQT?:""
        }
        return rView
    }

    /**
     * All children report selectable, so the list can deliver child clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean  = true

}
