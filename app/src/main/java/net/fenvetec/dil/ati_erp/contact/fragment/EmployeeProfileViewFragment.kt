/*
 * Shows one employee's contact card in a full-screen dialog and lets the user call them, text
 * them, email them or send them an in-app notification. onViewCreated copies the employee's
 * details from the arguments bundle into fields, binds the views, and sends all four button clicks
 * to onClick. It also loads the circle-cropped photo and hides any of the name, department or
 * designation labels that has no text. onClick picks its action from the view id; calling checks
 * CALL_PHONE first and asks for it if it is missing. The notification path opens a small form
 * whose submit button builds an EmployeeNotification and hands it to notificationSend, which posts
 * it through Retrofit and reports the result in toasts.
 */
package net.fenvetec.dil.ati_erp.contact.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.HashMap

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.contact.model.EmployeeNotification
import net.fenvetec.dil.ati_erp.contact.model.NotificationReceived
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Log tag used only by the exception branch of notificationSend.
 */
private const val TAG = "EmployeeProfileViewFrag"

class EmployeeProfileViewFragment : DialogFragment(), View.OnClickListener {
    /**
     * Argument strings copied in onViewCreated; each is null when its key is missing from the
     * bundle.
     */
    private var name: String? = null
    private var employeeId: String? = null
    private var number: String? = null
    private var email: String? = null
    private var photo: String? = null
    private var departmentName: String? = null
    private var designationName: String? = null
    /**
     * Push target for the notification; it is copied into the request's `to` field only when it is
     * non-empty.
     */
    private var fcmId: String? = null
    private var bloodGroup: String? = null
    private var shiftName: String? = null
    private var joingingDate: String? = null
    /**
     * Looked up in onViewCreated; each stays null if the layout has no matching id, so each use
     * checks for null first.
     */
    private var call: ImageButton? = null
    private var sms: ImageButton? = null
    private var mail: ImageButton? = null
    private var notifications: ImageButton? = null
    private var employeeName: TextView? = null
    private var department: TextView? = null
    private var designation: TextView? = null
    /**
     * Holds the body of the most recent notification response.
     */
    private var notificationReceived: NotificationReceived? = null
    /**
     * Built in onViewCreated; if ApiClient.getClient() returns null this stays null, and
     * notificationSend then does nothing.
     */
    private var apiInterface: ApiInterface? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results from requestPermission, matched by PERMISSION_REQUEST_CODE, are handled;
        // the call itself is not placed here, so the user taps the call button again.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // CALL_PHONE is seeded as granted, so a result array that does not include it
                // leaves it counted as granted.
                val perms: MutableMap<String, Int?> = HashMap()
                perms[Manifest.permission.CALL_PHONE] =
                    PackageManager.PERMISSION_GRANTED

                // Pairs each permission with its grant result by index and shows the denial toast
                // while CALL_PHONE is recorded as not granted.
                for (i in permissions.indices) {
                    perms[permissions[i]] =
                        grantResults[i]
                    if (perms[Manifest.permission.CALL_PHONE] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.demo_constant_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).supportActionBar?.title = "Employee Contact"
        // A fresh Retrofit service is created each time the view is created.
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
        val imageView = view.findViewById<ImageView>(R.id.photo)
        employeeName = view.findViewById(R.id.nameOfEmployee)
        call = view.findViewById(R.id.button_call)
        sms = view.findViewById(R.id.button_sms)
        mail = view.findViewById(R.id.button_email)
        notifications = view.findViewById(R.id.button_notification)
        department = view.findViewById(R.id.departmentName)
        designation = view.findViewById(R.id.text_designation)

        // requireArguments throws IllegalStateException when the fragment was opened without an
        // arguments bundle.
        name = requireArguments().getString("name")
        employeeId = requireArguments().getString("employeeId")
        number = requireArguments().getString("number")
        email = requireArguments().getString("email")
        photo = requireArguments().getString("photo")
        departmentName = requireArguments().getString("department")
        designationName = requireArguments().getString("designation")
        fcmId = requireArguments().getString("fcmId")
        bloodGroup = requireArguments().getString("bloodGroup")
        shiftName = requireArguments().getString("shiftName")
        joingingDate = requireArguments().getString("joiningDate")

        if (call != null) {
            call!!.setOnClickListener(this)
        }
        if (sms != null) {
            sms!!.setOnClickListener(this)
        }
        if (mail != null) {
            mail!!.setOnClickListener(this)
        }
        if (notifications != null) {
            notifications!!.setOnClickListener(this)
        }
        // The photo argument is appended to a fixed base URL as a relative path.
        var imgPath =
            "http://203.0.113.10/Northwind-Suite2/" + photo

        Glide.with(requireActivity()).load(imgPath)
            .apply(RequestOptions().circleCrop())
            .into(imageView)

        // TextUtils.isEmpty is true for both null and "", so a missing argument hides its label
        // instead of showing it blank.
        if (TextUtils.isEmpty(name)) {
            if (employeeName != null) {
                employeeName!!.visibility = View.GONE
            }
        } else {
            if (employeeName != null) {
                employeeName!!.visibility = View.VISIBLE
            }
            if (employeeName != null) {
                employeeName!!.text = name
            }
        }
        if (TextUtils.isEmpty(departmentName)) {
            if (department != null) {
                department!!.visibility = View.GONE
            }
        } else {
            if (department != null) {
                department!!.visibility = View.VISIBLE
            }
            if (department != null) {
                department!!.text = departmentName
            }
        }
        if (TextUtils.isEmpty(designationName)) {
            if (designation != null) {
                designation!!.visibility = View.GONE
            }
        } else {
            if (designation != null) {
                designation!!.visibility = View.VISIBLE
            }
            if (designation != null) {
                designation!!.text = designationName
            }
        }
    }

    /**
     * Each button shares this one listener, and the branch is chosen by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_call -> {
                // ACTION_CALL dials straight away and needs CALL_PHONE; without it the permission
                // is requested and nothing else happens on this tap.
                if (checkPermission()) {
                    val intent = Intent(Intent.ACTION_CALL)
                    // For example, a number of 5551234 gives the URI "tel:5551234".
                    intent.data = Uri.parse("tel:$number")
                    startActivity(intent)
                } else {
                    requestPermission()
                }
            }

            // Uri.fromParts encodes the number as the scheme-specific part, so an SMS app opens
            // with it as the recipient.
            R.id.button_sms ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)))


            R.id.button_email -> {
                val uri = "mailto:$email"
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject is
                // passed as an empty string.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                startActivity(intent)
            }

            R.id.button_notification -> {
                // A new dialog is built on every tap; setContentView runs before the findViewById
                // calls so they can find the form's views.
                val notificationSend = Dialog(requireActivity())
                notificationSend.requestWindowFeature(Window.FEATURE_NO_TITLE)
                notificationSend.setContentView(R.layout.dialog_send_notification)
                notificationSend.show()
                // This local shadows the employeeName field and refers to the label inside the
                // form.
                val employeeName = notificationSend.findViewById<TextView>(R.id.employeeName)
                val title = notificationSend.findViewById<EditText>(R.id.notificationTitle)
                val description = notificationSend.findViewById<EditText>(R.id.notificationDescription)
                val cancel = notificationSend.findViewById<Button>(R.id.cancel)
                val submit = notificationSend.findViewById<Button>(R.id.submit)
                employeeName?.text = name

                cancel.setOnClickListener {
                    notificationSend.dismiss()
                }

                submit.setOnClickListener {
                    // The dialog is dismissed first, but its views still hold their text, so title
                    // and description can be read afterwards.
                    notificationSend.dismiss()
                    val notification = EmployeeNotification()
                    // When fcmId is null or empty, the toast is shown and `to` is left unset.
                    if (TextUtils.isEmpty(fcmId)) {
                        Toast.makeText(activity,"This user did not use Northwind Suite apps yet",Toast.LENGTH_SHORT).show()
                    } else {
                        notification.to = fcmId
                    }
                    notification.message_title = title?.text.toString()
                    notification.message = description?.text.toString()
                    // The sender is the logged-in user, read from preferences; the receiver is the
                    // employee shown on this card.
                    notification.employee_id = PrefUtils.getUserID(activity)
                    notification.receiver_Id = employeeId
                    notificationSend(notification)
                }
            }
            else -> {}
        }
    }


    /**
     * Asks the host activity whether CALL_PHONE is granted right now.
     */
    private fun checkPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // The fragment's requestPermissions sends the result back to this fragment's
        // onRequestPermissionsResult with the same request code.
        requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Sends the request asynchronously; the safe calls skip it when apiInterface is null, and the
     * try only catches exceptions thrown while building or enqueuing the call.
     */
    private fun notificationSend(message: EmployeeNotification) {
        try {
            val idCall = apiInterface?.sendNotificationInfo(message)
            idCall?.enqueue(object : Callback<NotificationReceived> {
                override fun onResponse(
                    call: Call<NotificationReceived>,
                    response: Response<NotificationReceived>
                ) {
                    // A non-2xx response shows nothing; the success toast appears only when the
                    // body's success value equals "true".
                    if (response.isSuccessful) {
                        notificationReceived = response.body()
                        if (notificationReceived?.success.equals("true")) {
                            // `activity ?: return` skips the toast when the fragment is no longer
                            // attached by the time the response arrives.
                            Toast.makeText(
                                activity ?: return,
                                "Notification send Successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationReceived>, error: Throwable) {
                    // Network or parsing failures land here; the error message and a failure toast
                    // are shown only while an activity is attached.
                    call.cancel()
                    activity?.let { Toast.makeText(it, error.message, Toast.LENGTH_LONG).show() }
                    Log.d(
                        "Testing..... + ",
                        error.message ?: ""
                    )
                    activity?.let { Toast.makeText(it, "Notification Not Send.", Toast.LENGTH_SHORT).show() }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "notificationSend: ", e)
            // The catch runs on the calling thread during the tap, so activity is normally still
            // present for this toast.
            Toast.makeText(activity, "Notification Not Send.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        // permission code
        private const val PERMISSION_REQUEST_CODE = 200
    }
}
