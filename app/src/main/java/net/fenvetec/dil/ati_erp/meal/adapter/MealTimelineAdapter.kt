/*
 * Shows each EmployeeMealInfo as a row with its date, meal type, request status and taken status,
 * using the item_meal_new view binding. The adapter works out today and tomorrow once, in
 * "dd-MMM-yyyy" form, when it is built. A record's MEALSNX_DT is replaced by "Today" or "Tomorrow"
 * only when it equals one of those strings exactly.
 */
package net.fenvetec.dil.ati_erp.meal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemMealNewBinding
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo

class MealTimelineAdapter(private val mealInfoList: List<EmployeeMealInfo>)
    : RecyclerView.Adapter<MealTimelineAdapter.MealViewHolder>() {

    /**
     * These are set only in init, so an adapter kept past midnight still compares dates against
     * the day it was created.
     */
    private var today : String = ""
    private var tomorrow : String = ""

    init {
        val instance = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        today = simpleDateFormat.format(instance.time)
        instance.add(Calendar.DAY_OF_YEAR, 1)
        tomorrow = simpleDateFormat.format(instance.time)
    }

    inner class MealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once for each inflated view and reused on every bind.
         */
        val binding: ItemMealNewBinding = ItemMealNewBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_meal_new, parent, false)
        return MealViewHolder(view)
    }

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        val mealInfo = mealInfoList[position]

        var mealDate = mealInfo.MEALSNX_DT
        var mealType = mealInfo.MEALSNXTYP
        var takenStatus = mealInfo.TKN_STATUS
        var mealStatus = if (mealInfo.REQ_STATUS == null) "N/D" else mealInfo.REQ_STATUS

        // This is plain string equality, so a date in any other form, or null, is shown as it is.
        if (today == mealDate)
            mealDate = "Today"
        else if (tomorrow == mealDate)
            mealDate = "Tomorrow"


        // Use View Binding to set data
        with(holder.binding) {
            tvMealDate.text = mealDate
            tvMealType.text = mealType
            tvMealStatus.text = mealStatus
            tvMealTakenStatus.text = takenStatus
        }
    }

    override fun getItemCount(): Int {
        return mealInfoList.size
    }
}
