/*
 * Runs the daily activity screen: it shows the signed-in user's name, today's schedule read from
 * preferences, a fixed sample bar chart and today's activity log, and lets the user record an
 * attendance event with a photo and a GPS fix. Pressing and releasing the fingerprint area starts
 * a chain: a camera permission check, a photo capture into a temp file whose Uri is kept in uri,
 * compression and Base64 encoding into base64ImgData, and then attendanceClick, which offers the
 * events held in msgList and submits the chosen one. msgList is filled only after
 * getAttendanceHistory has reduced today's history to the highest record type in eventTypeId and
 * passed it to getActivityEventMsg, so history must load before events are queried. A successful
 * submission reloads history, which in turn reloads the allowed events.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.FragmentDailyActivityBinding
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.dailyactivity.adapter.DailyActivityAdapter
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.dailyactivity.viewmodel.ActivityAttendanceViewModel
import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo
import net.fenvetec.dil.ati_erp.location.GPSTracker
import net.fenvetec.dil.ati_erp.support.NewTicketFragment
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.ExtraUtils
import net.fenvetec.dil.ati_erp.utils.FileUtils
import net.fenvetec.dil.ati_erp.utils.GeoCoderUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

class DailyActivityFragment : Fragment() {

    private lateinit var binding: FragmentDailyActivityBinding
    private lateinit var viewModel: ActivityAttendanceViewModel
    /**
     * Events the server allows next, replaced on every getActivityEventMsg result; attendanceClick
     * builds its dialog from it and maps indexes 0 and 1 to its two buttons.
     */
    private val msgList = mutableListOf<Attendance>()
    /**
     * Highest A_REC_TYPE seen in history replies; it is only ever raised and never reset, so a
     * later reply with lower values keeps the old maximum. Example: types "1", "3", "2" give 3.
     */
    private var eventTypeId = 0
    /**
     * Event type id picked in the decision dialog and sent as attendanceRecordType; it becomes 0
     * when the picked event has no id.
     */
    private var upComingEventTypeId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDailyActivityBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(ActivityAttendanceViewModel::class.java)
        (requireActivity() as MainActivity).supportActionBar?.title = "Daily Activity"
        val userFullName = PrefUtils.getUserFullName(requireActivity())
        binding.tvUserName.text = userFullName
        // Touch handling is attached before vpnDetection may disable the area;
        // getAttendanceHistory starts the chain that fills msgList.
        setAnim()
        vpnDetection()
        showBarChart()
        getAttendanceHistory()
        configSwipeRefresh()
        getActivityLogData()

        // Today's schedule is cached as a JSON array of ScheduleInfo under "SchTodayAll"; when it
        // is absent or empty, the schedule text stays blank and the fingerprint area keeps the
        // visibility set in the layout.
        val data = PrefUtils.init(requireActivity()).getStringData("SchTodayAll")
        val out_time = StringBuilder()
        if (!TextUtils.isEmpty(data)) {
            val arrayListType = object : TypeToken<List<ScheduleInfo>>() {}.type
            val list: List<ScheduleInfo>? = Gson().fromJson(data, arrayListType)
            if (list != null && list.isNotEmpty()) {
                for (s in list) {
                    val ews_sfm_tm = s.EWS_SFM_TM ?: ""
                    val ews_eto_tm = s.EWS_ETO_TM ?: ""
                    val workingPlaceTitle = s.P_WKGPLNAME ?:""
                    // One line per shift: start 09:00, end 17:00 and place P give "09:00 to 17:00
                    // -> P"; missing parts become empty strings.
                    out_time.append("$ews_sfm_tm to $ews_eto_tm -> $workingPlaceTitle")
                    out_time.append("\n")
                }
                // Only the first schedule entry decides: working place type "1" hides the
                // attendance area, and any other value shows it.
                if ("1" == list[0].WKGPLTP_ID) {
                    binding.fingerprintLayout.visibility = View.GONE
                } else {
                    binding.fingerprintLayout.visibility = View.VISIBLE
                }

            }

        }

        binding.tvScheduleTime.text = out_time
        return binding.root
    }

    /**
     * Content Uri of the photo being captured; it is set in openCameraIntent or restored in
     * onCreate, and the capture callback reads it to find the image.
     */
    internal lateinit var uri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture Uri when the fragment is recreated while the camera app is open, so
        // the result callback can still locate the photo.
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_URI)?.let { uri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // uri stays unset until the first capture, and reading an uninitialized lateinit property
        // would throw.
        if (this::uri.isInitialized) {
            outState.putParcelable(KEY_CAMERA_URI, uri)
        }
    }

    /**
     * Creates an empty temp file named IMG_ plus a random part and .jpg in the app-specific
     * pictures directory, exposes it through the FileProvider authority "<package>.provider", and
     * asks the camera to write into it. The Uri has to be stored in uri before launch, because the
     * result only reports whether the image was saved.
     */
    private fun openCameraIntent() {
        val file = File.createTempFile(
            "IMG_",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            file
        )
        takePicture.launch(uri)
    }

    /**
     * Registered as a property so it exists before the fragment is started, as the activity result
     * API requires. On success it turns the photo into base64ImgData and opens the event dialog;
     * if nothing was saved or the fragment is detached, it only shows "Failed".
     */
    private val takePicture =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { isSaved ->
            Log.e(TAG, ":takePicture $isSaved")
            val fragmentActivity = activity
            if (isSaved && fragmentActivity != null) {
                lifecycleScope.launch {
                    // Name pattern is ATTN_<yyyyMMddHHmmss>_<employee id>.jpg, formatted with
                    // Locale.US so the digits stay ASCII.
                    val imgName = "ATTN_" +
                            SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(
                                Date()
                            ) + "_" + PrefUtils.getPrefEmpId(fragmentActivity) + ".jpg"
                    Log.e(TAG, "imgName: $imgName")
                    val sourceFile = FileUtils.convertUriToFile(fragmentActivity, uri, imgName)

                    // Compressor.compress is a suspend call, which is why this work runs inside
                    // lifecycleScope.launch; the result is re-encoded as JPEG at quality 60.
                    val compressedImageFile =
                        Compressor.compress(fragmentActivity, sourceFile) {
                            quality(60)
                            format(Bitmap.CompressFormat.JPEG)
                        }

                    Log.e(
                        TAG,
                        "compressedImageFile: ${FileUtils.getFileSize(compressedImageFile, FileUtils.Companion.Size.KB)} KB"
                    )

                    val bitmap = FileUtils.imgFileToBitmap(compressedImageFile)
                    // When the compressed file can't be decoded, nothing more happens: no dialog
                    // opens and the temp file is kept.
                    bitmap?.let { mBitmap ->
                        Log.e(TAG, "resultCode: bitmap:$uri")
                        // Set before attendanceClick, because submitAttendanceData reads this
                        // field later when the user picks an event.
                        base64ImgData = NewTicketFragment.getBase64String(mBitmap)

                        attendanceClick()
                        // Deletes the camera's temp file, looked up by the Uri's last segment in
                        // the same pictures directory. The dialog is already showing and the image
                        // now lives in base64ImgData, so the submission no longer needs this file.
                        val path = File(fragmentActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).path
                        if (!TextUtils.isEmpty(path)) {
                            val file = File(path)
                            if (file.exists()) {
                                val b: Boolean = file.delete()
                                if (b) {
                                    Log.e(TAG, "file Deleted : $path")
                                } else {
                                    Log.e(TAG, "file not Deleted : $path")
                                }
                            }
                        }
                    }

                }
            } else {
                Log.e(TAG, "resultCode: failed")
                Snackbar.make(binding.root, "Failed", Snackbar.LENGTH_SHORT).show()
            }
        }

    /**
     * Three outcomes: if access is already granted, the camera opens; if it was denied before and
     * a rationale is due, a dialog offers this app's settings page; otherwise the system prompt
     * appears and its answer arrives in requestPermissionLauncher.
     */
    private fun checkCamPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // You can use the API that requires the permission.
            openCameraIntent()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Permission was denied before, offer to open the app settings.
            val message =
                "Need Camera Access Permission For Remote Attendance Functionality." + " Do " +
                        "You Want to Allow Permission From Settings?"
            DialogUtils.takeUserDecision(
                requireActivity(),
                "Permission Needed!!",
                message,
                "Go To Settings",
                listener = object : DialogUtils.DecisionListener {
                    override fun userDecision(isYesClick: Boolean) {
                        if (isYesClick && activity != null) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", activity?.packageName, null)
                            startActivity(intent)
                        }
                    }
                }
            )
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Opens the camera when the user grants access; a refusal only shows a Snackbar, and the next
     * press asks again or shows the rationale.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                openCameraIntent()
            } else {
                Snackbar.make(
                    binding.root,
                    "You denied camera permission, you change permission from app setting",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Pull-to-refresh reloads only history and, through it, the allowed events; the activity log
     * list is not reloaded here.
     */
    private fun configSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            getAttendanceHistory()
        }
    }

    /**
     * On a VPN the attendance area is disabled, and a disabled view doesn't pass touches to its
     * OnTouchListener, so the camera flow can't start from it. The check runs once per view
     * creation.
     */
    private fun vpnDetection() {
        if (ExtraUtils.isConnectedWithVpn()) {
            binding.fingerprintLayout.isEnabled = false
            DialogUtils.showVpnAlert(requireActivity())
        }
    }

    /**
     * Loads today's activity log, with the date in dd-MMM-yyyy using Locale.US month
     * abbreviations. A failed or empty reply shows the no-data animation and an empty list.
     */
    private fun getActivityLogData() {
        val param = ActivityLogParam()
        param.PCOMPANYID = PrefUtils.getUserCompanyId(context)
        param.PCBRANCHID = PrefUtils.getUserCompanyBranchId(context)
        param.PCOBUNITID = PrefUtils.getUserCompanyBranchUnitId(context)
        param.PPTGUNITID = PrefUtils.getUserParentUnitId(context)
        param.EMPLOYEID = PrefUtils.getPrefEmpId(context)
        param.PEMPSTSDT = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())
        binding.progress.progress.visibility = View.VISIBLE
        viewModel.getActivityEventLog(param).observe(viewLifecycleOwner) {
            val isSuccess = it?.success ?: false
            val result = it?.result
            val resultList = mutableListOf<ActivityDataLog>()
            if (isSuccess) {
                if (result != null && result.isNotEmpty()) {
                    resultList.addAll(result)
                }
            }
            if (resultList.isEmpty()) {
                binding.lottieNoData.visibility = View.VISIBLE
            } else {
                binding.lottieNoData.visibility = View.GONE
            }
            // A new adapter is set for every reply instead of updating the existing one.
            setRecyclerView(resultList)
            binding.progress.progress.visibility = View.GONE
        }
    }

    /**
     * Queries today's history, using the same yyyy-MM-dd date as start and end, and keeps the
     * highest record type in eventTypeId before asking which events may follow. The progress bar
     * and refresh indicator are cleared here, before the event reply arrives.
     */
    private fun getAttendanceHistory() {
        val attendance = Attendance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = format.format(Date())
        attendance.employeeId = PrefUtils.getPrefEmpId(requireActivity())
        attendance.saUserid = PrefUtils.getSAUserID(requireActivity())
        attendance.udUserNo = ""
        attendance.userDempNo = ""
        attendance.SFRMST_DT = today
        attendance.sendToDate = today
        attendance.companyId = PrefUtils.getUserCompanyId(requireActivity())
        attendance.branchId = PrefUtils.getUserCompanyBranchId(requireActivity())
        attendance.branchUnitId = PrefUtils.getUserCompanyBranchUnitId(requireActivity())
        attendance.parentUnitId = PrefUtils.getUserParentUnitId(requireActivity())
        binding.progress.progress.visibility = View.VISIBLE
        viewModel.getActivityEventHistory(attendance).observe(viewLifecycleOwner) {
            val result = it?.result ?: mutableListOf()
            result.forEach {
                var number = 0
                // Empty or null record types count as 0, so they never raise the maximum.
                if (!TextUtils.isEmpty(it.A_REC_TYPE)) {
                    number = it.A_REC_TYPE!!.toInt()
                }
                if (number > eventTypeId) {
                    eventTypeId = number
                }
            }
            // Chained here so the event query always uses the eventTypeId updated by this reply.
            getActivityEventMsg()
            binding.progress.progress.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Sends the highest record type as eventType together with today's date. The reply replaces
     * msgList entirely, and a null or empty reply leaves it empty, so attendanceClick then reports
     * that no event was found.
     */
    private fun getActivityEventMsg() {
        val attendance = Attendance()
        attendance.employeeId = PrefUtils.getPrefEmpId(requireActivity())
        attendance.saUserid = PrefUtils.getSAUserID(requireActivity())
        attendance.udUserNo = ""
        attendance.userDempNo = ""
        attendance.eventType = eventTypeId.toString()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        attendance.EVNT_DATE = today
        attendance.companyId = PrefUtils.getUserCompanyId(requireActivity())
        attendance.branchId = PrefUtils.getUserCompanyBranchId(requireActivity())
        attendance.branchUnitId = PrefUtils.getUserCompanyBranchUnitId(requireActivity())
        attendance.parentUnitId = PrefUtils.getUserParentUnitId(requireActivity())
        viewModel.getActivityEvent(attendance).observe(viewLifecycleOwner) {
            val result = it?.result
            msgList.clear()
            if (result != null && result.isNotEmpty()) {
                msgList.addAll(result)
            }
        }

    }

    private fun setRecyclerView(attendanceList: List<ActivityDataLog>) {
        val activityAdapter = DailyActivityAdapter(attendanceList)
        val recyclerView = binding.rvDailyActivity
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = activityAdapter
    }

    /**
     * A press shows and animates the scanning bar; a release hides it and starts the permission
     * and camera flow. Returning true on ACTION_DOWN is what lets the view receive the matching
     * ACTION_UP; other actions return false and leave the bar as it is.
     */
    private fun setAnim() {
        val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.scanning_anim)
        binding.fingerprintLayout.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                binding.bar.visibility = View.VISIBLE
                binding.bar.startAnimation(anim)
                Log.d(TAG, "setAnim: down")
                return@setOnTouchListener true
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.bar.clearAnimation()
                binding.bar.visibility = View.GONE
                checkCamPermission()
                Log.d(TAG, "setAnim: ACTION_UP")
                return@setOnTouchListener true
            }
            false
        }
    }

    /**
     * Base64 text of the latest compressed photo, set in the capture callback and sent as
     * P_AREC_LIMG; when null, an empty string is sent.
     */
    internal var base64ImgData: String? = null

    /**
     * Without a location provider it shows the GPS settings alert and stops; otherwise it builds a
     * decision dialog from msgList. In this class it is called only after a photo has been
     * encoded.
     */
    internal fun attendanceClick() {
        val activity: Context = requireActivity()
        val gps: GPSTracker = GPSTracker(activity)
        val canGetLocation = gps.canGetLocation()
        if (canGetLocation) {
            if (msgList.isNotEmpty()) {
                val dialogBuilder = AlertDialog.Builder(activity)
                val inflater = LayoutInflater.from(activity)
                val dialogView =
                    inflater.inflate(R.layout.dialog_attendance_decision, binding.root, false)

                dialogBuilder.setView(dialogView)
                val alertDialog = dialogBuilder.create()
                val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
                val tvCancel = dialogView.findViewById<ImageButton>(R.id.btn_close)
                val tvMsg = dialogView.findViewById<TextView>(R.id.tv_msg)
                val btnCancel = dialogView.findViewById<MaterialButton>(R.id.btn_cancel)
                val btnOne = dialogView.findViewById<MaterialButton>(R.id.btn_one)
                val btnTwo = dialogView.findViewById<MaterialButton>(R.id.btn_two)

                // With one event, only btnTwo gets a label; with two or more, btnOne shows
                // msgList[0] and btnTwo shows msgList[1]. Events past index 1 appear in the text
                // but get no button.
                if (msgList.size == 1) {
                    val eventTypeName = msgList[0].eventTypeName
                    btnTwo.text = eventTypeName ?: ""
                } else if (msgList.size > 1) {
                    btnOne.visibility = View.VISIBLE
                    val preLogTitle = msgList[1].eventTypeName
                    val nextLogTitle = msgList[0].eventTypeName
                    btnTwo.text = preLogTitle ?: ""
                    btnOne.text = nextLogTitle ?: ""
                }

                val stringBuilderTitle = StringBuilder()
                val stringBuilderMsg = StringBuilder()
                // The title joins event names with " Or " and ends with "Alert": events In and Out
                // give "In Or Out Alert", and a single In gives "In Alert". iterator is 1-based,
                // so only the last name is followed by a plain space.
                var iterator = 1
                msgList.forEach {
                    stringBuilderTitle.append(it.eventTypeName)
                    if (msgList.size > 1 && iterator < msgList.size) {
                        stringBuilderTitle.append(" Or ")
                    } else {
                        stringBuilderTitle.append(" ")
                    }
                    // Each event message goes on its own line.
                    stringBuilderMsg.append(it.eventMsg)
                    stringBuilderMsg.append("\n")
                    iterator++
                }
                stringBuilderTitle.append("Alert")
                tvTitle.text = stringBuilderTitle
                tvMsg.text = stringBuilderMsg

                // msgList is read when the button is clicked, not when the dialog was built; a
                // missing id becomes 0.
                btnOne.setOnClickListener {
                    val id = msgList[0].eventTypeId
                    upComingEventTypeId = id ?: 0
                    submitAttendanceData(gps)
                    alertDialog.dismiss()
                }

                // Maps to index 0 when there is one event and to index 1 when there are more,
                // matching the labels set above.
                btnTwo.setOnClickListener {
                    if (msgList.size == 1) {
                        val id = msgList[0].eventTypeId
                        upComingEventTypeId = id ?: 0
                    } else if (msgList.size > 1) {
                        val id = msgList[1].eventTypeId
                        upComingEventTypeId = id ?: 0
                    }

                    submitAttendanceData(gps)
                    alertDialog.dismiss()
                }

                tvCancel.setOnClickListener {
                    alertDialog.dismiss()
                }

                btnCancel.setOnClickListener {
                    alertDialog.dismiss()
                }

                alertDialog.show()
            } else {
                Snackbar.make(binding.root, "No Event Found For Operate !!!", Snackbar.LENGTH_SHORT)
                    .show()
            }

        } else {
            gps.showSettingsAlert()
        }

    }

    /**
     * When both coordinates are exactly 0.0, this is treated as no fix and nothing is sent.
     * Otherwise it assembles the record from the GPS reading, the geocoded address, device state,
     * stored user ids, the chosen event type and the photo, and then submits it.
     */
    private fun submitAttendanceData(gps: GPSTracker) {
        val activity: Context = requireActivity()
        val latitude = gps.getLatitude()
        val longitude = gps.getLongitude()
        if (latitude == 0.0 && longitude == 0.0) {
            Snackbar.make(
                binding.root,
                "Proper location not found, Please try again",
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            val altitude = gps.altitude.toFloat()
            val accuracy = gps.accuracy.toFloat()
            val locationName = GeoCoderUtils.getCompleteAddressString(activity, latitude, longitude)
            // Readable timestamp, also reused as gisDateTime.
            val format = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US)
            val currentDateString = format.format(Date())
            val attendance = Attendance()
            attendance.saUserid = PrefUtils.getSAUserID(activity)
            attendance.udUserNo = ""
            attendance.employeeId = PrefUtils.getPrefEmpId(activity)
            attendance.userDempNo = ""
            attendance.attendanceRecordType = upComingEventTypeId
            // Record time is sent as seconds since midnight at minute precision: 02:30 PM becomes
            // (14*60+30)*60 = 52200.
            val recordStringHr = SimpleDateFormat("hh:mm a", Locale.US).format(Date())
            val seconds = hourToSec(recordStringHr)
            attendance.attendanceRecordTime = seconds
            val recTimeDB = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            attendance.attendanceRecordDate = recTimeDB
            attendance.attendanceRecordDateTime = currentDateString
            attendance.companyId = PrefUtils.getUserCompanyId(activity)
            attendance.branchId = PrefUtils.getUserCompanyBranchId(activity)
            attendance.branchUnitId = PrefUtils.getUserCompanyBranchUnitId(activity)
            attendance.parentUnitId = PrefUtils.getUserParentUnitId(activity)
            attendance.lat = latitude.toFloat()
            attendance.lng = longitude.toFloat()
            attendance.altitude = altitude
            attendance.accuracy = accuracy
            attendance.geoAdress = locationName
            attendance.locationTypeId = 3
            attendance.betteryPercentage = ExtraUtils.getBatteryPercentage(activity).toString()
            attendance.networkType = NetworkUtils.getConnectionType(activity)
            attendance.gisDateTime = currentDateString
            attendance.P_AREC_LIMG = base64ImgData ?: ""
            binding.progress.progress.visibility = View.VISIBLE
            // On success, history is reloaded, which re-queries the allowed events so the next
            // dialog reflects the new record; the activity log list is not reloaded.
            viewModel.submitActivityAttendance(attendance).observe(viewLifecycleOwner) {
                val isSuccess = it?.success ?: false
                if (isSuccess) {
                    Snackbar.make(binding.root, "Successfully send", Snackbar.LENGTH_SHORT).show()
                    getAttendanceHistory()
                } else {
                    Snackbar.make(binding.root, "Submit failed", Snackbar.LENGTH_SHORT).show()
                }
                binding.progress.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Converts a 12-hour "hh:mm a" string to seconds since midnight by reformatting it as 24-hour
     * "HH:mm". Example: "12:05 AM" becomes "00:05", which gives 300. Empty input or a parse
     * failure returns 0 and is only logged.
     */
    private fun hourToSec(string: String): Long {
        var amount: Long = 0
        try {
            if (!TextUtils.isEmpty(string)) {
                val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
                val date = outputFormat.parse(string)
                val outputFormatH = SimpleDateFormat("HH:mm", Locale.US)
                var strin: String? = null
                if (date != null) {
                    strin = outputFormatH.format(date)
                }
                if (strin != null) {
                    val strInt = strin.split(":").toTypedArray()

                    val s0 = strInt[0]
                    val s1 = strInt[1]
                    val hour = if (TextUtils.isEmpty(s0)) 0 else s0.toInt()
                    val min = if (TextUtils.isEmpty(s1)) 0 else s1.toInt()
                    amount = ((hour * 60 + min) * 60).toLong()

                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "hourToSec: ", e)
        }
        return amount
    }

    /**
     * Draws six fixed bars with values i * 100.1 for i from 0 to 5, which runs from 0 to 500.5;
     * the values are not loaded from anywhere. The legend is replaced by two custom circular
     * entries, Attendance in yellow and Work Report in red.
     */
    private fun showBarChart() {
        val yVal: MutableList<Double> = ArrayList()

        val yVals1: MutableList<BarEntry> = ArrayList()

        for (i in 0..5) {
            yVal.add(i * 100.1)
        }

        for (i in yVal.indices)
            yVals1.add(BarEntry(i.toFloat(), yVal[i].toFloat(), Color.YELLOW))

        val set = BarDataSet(yVals1, "Daily Activity Status")
        val data = BarData(set)

        val legend: Legend = binding.chart1.legend
        val entries: MutableList<LegendEntry> = ArrayList()
        entries.add(
            LegendEntry(
                "Attendance",
                Legend.LegendForm.CIRCLE,
                10f,
                2f,
                null,
                Color.YELLOW
            )
        )
        entries.add(
            LegendEntry(
                "Work Report",
                Legend.LegendForm.CIRCLE,
                10f,
                2f,
                null,
                Color.RED
            )
        )
        legend.setCustom(entries)

        with(binding.chart1) {
            setData(data)
            setDrawGridBackground(false)
            // The bars grow along the Y axis over 1500 ms.
            animateY(1500)
            getLegend().setEnabled(true)
            invalidate()
        }

    }

    /**
     * KEY_CAMERA_URI is the Bundle key under which uri survives recreation.
     */
    companion object {
        private const val TAG = "DailyActivityFragment"
        private const val KEY_CAMERA_URI = "camera_uri"
    }

}
