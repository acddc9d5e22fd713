/*
 * Offers a yes/no choice and reports it through ButtonClick. Yes reports (true, "") at once. No
 * swaps the yes/no row for a remarks box and a Submit button, and Submit reports (false, remarks)
 * and closes only when the remarks aren't blank. init must supply the listener before the dialog
 * is shown; otherwise onCreate dismisses it.
 */
package net.fenvetec.dil.ati_erp.meal.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import net.fenvetec.ati_erp.R

class TakenDialog : DialogFragment() {

    private var yesTxt: TextView? = null
    private var noTxt: TextView? = null
    private var submit: TextView? = null
    private var remarks: EditText? = null
    private var yesNoLayout: RelativeLayout? = null
    private var submitLayout: RelativeLayout? = null
    private var remarksVal: String? = null

    private var mContext: Context? = null
    /**
     * Set only through init. The button handlers dereference it with !!.
     */
    private var listener: ButtonClick? = null


    fun init(context: Context, listener: ButtonClick) {
        mContext = context
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built again by the system (rotation, process restore), init has not run and the
        // listener is gone, so it closes before a button can be tapped.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.meal_taken_dialog, container, false)
        initView(view)

        yesTxt?. setOnClickListener {
            Log.d("TAG", "onClick: ")
            // Yes doesn't dismiss the dialog itself.
            listener!!.onClickResponse(true, "")
        }

        noTxt?. setOnClickListener {
            yesNoLayout?. visibility = View.GONE
            remarks?. visibility = View.VISIBLE
            submitLayout?. visibility = View.VISIBLE
        }

        submit?. setOnClickListener {
            // Treats any character up to and including space as blank
            if (TextUtils.isEmpty(remarks?.text.toString().trim { it <= ' ' })) {
                // Blank remarks show an error on the field and keep the dialog open.
                remarks?. error = "Empty"
            } else {
                listener!!.onClickResponse(false, remarks?.text.toString())
                dismiss()
            }
        }

        return view
    }

    private fun initView(root: View) {
        yesTxt = root.findViewById(R.id.btn_yes)
        noTxt = root.findViewById(R.id.btn_close)
        remarks = root.findViewById(R.id.takenRemarks)
        submit = root.findViewById(R.id.btn_submit)
        yesNoLayout = root.findViewById(R.id.yesNoLayout)
        submitLayout = root.findViewById(R.id.submitLayout)
    }

    /**
     * isSuccess is true for Yes and false for a submitted No. `val` carries the remarks, which are
     * empty for Yes.
     */
    interface ButtonClick {
        fun onClickResponse(isSuccess: Boolean, `val`: String)
    }
}
