/*
 * Shows the user's scheduled client visits in a list and records a visit attendance from a photo
 * and the device location. Tapping a visit checks camera permission and opens the camera, which
 * writes to a FileProvider URI in the app's external pictures folder. The result callback
 * compresses the photo, keeps it as Base64, deletes the original and starts the location step. If
 * GPS gives non-zero coordinates, an Attendance record is built from preferences, device state and
 * the photo, sent through the view model, and the result shown in a Snackbar. The photo URI is
 * kept in saved state so the camera result can still find its file after the fragment is
 * recreated.
 */
package net.fenvetec.dil.ati_erp.client_visit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.FragmentClientVisitBinding
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.client_visit.adapter.ClientVisitAdapter
import net.fenvetec.dil.ati_erp.client_visit.model.ClientVisit
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.location.GPSTracker
import net.fenvetec.dil.ati_erp.support.NewTicketFragment
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.ExtraUtils
import net.fenvetec.dil.ati_erp.utils.FileUtils
import net.fenvetec.dil.ati_erp.utils.GeoCoderUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

/**
 * Implements MenuProvider only to clear the host's menu while this fragment's view is resumed.
 */
class ClientVisitFragment : Fragment(), MenuProvider {

    private lateinit var binding:FragmentClientVisitBinding
    private lateinit var viewModel:ClientVisitViewModel

    /**
     * Set by openCameraIntent just before the camera launches and read back in the takePicture
     * callback; lateinit, so onSaveInstanceState checks it before saving.
     */
    lateinit var uri:Uri
    /**
     * Filled after compression and read by submitAttendanceData; it is not reset after a submit,
     * so it keeps the last captured photo.
     */
    var base64ImgData:String?=null

    /**
     * Registered at field initialisation because the Activity Result API requires registration
     * before the fragment is created; a grant goes straight on to the camera.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                openCameraIntent()
            } else {
               Snackbar.make(binding.root,"You denied camera permission, you change permission from app setting",Snackbar.LENGTH_SHORT).show()
               return@registerForActivityResult
            }
        }

    /**
     * isSaved is true only when the camera app wrote a picture to uri.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        Log.e(TAG, ":takePicture "+isSaved )
        val context = activity

        // The callback may arrive while the fragment is detached, so the activity is checked
        // before any work that needs a Context.
        if (isSaved && context != null) {
            // Compress the captured photo, attach it as Base64 and submit the visit attendance
            lifecycleScope.launch {
                val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(
                    Date()
                )
                // Produces names like ATTN_ followed by a 14-digit timestamp, an underscore, the
                // employee id and .jpg.
                val imgName = "ATTN_$timeStamp" + "_" + PrefUtils.getPrefEmpId(context) + ".jpg"
                Log.e(TAG, "imgName: "+imgName )

                // Copies the URI's content into a file named imgName, then re-encodes it as JPEG
                // at quality 60 to shrink the upload.
                val compressedImageFile = Compressor.compress(context, FileUtils.convertUriToFile(context, uri, imgName)) {
                    quality(60)
                    format(Bitmap.CompressFormat.JPEG)
                }
                Log.e(TAG, "compressedImageFile: " + FileUtils.getFileSize(compressedImageFile, FileUtils.Companion.Size.KB) + " KB")

                val bitmap = FileUtils.imgFileToBitmap(compressedImageFile)
                // If the compressed file can't be decoded, nothing is submitted and the original
                // photo is left in place.
                if (bitmap != null) {
                    Log.e(TAG, "resultCode: bitmap:" + uri)
                    base64ImgData = NewTicketFragment.getBase64String(bitmap)
                    // Must come after base64ImgData is set, because the attendance record built
                    // further on reads it.
                    onVistClick()

                    // Rebuilds the path of the temp file openCameraIntent created, which sits
                    // directly in the pictures folder under the URI's last segment, so the
                    // uncompressed original can be deleted.
                    val path = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).path
                    if (!TextUtils.isEmpty(path)) {
                        val file = File(path)
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e(TAG, "file Deleted : " + path)
                            } else {
                                Log.e(TAG, "file not Deleted : " + path)
                            }
                        }
                    }
                }
            }

        } else {
            Log.e(TAG, "resultCode: " + "failed")
            Snackbar.make(binding.root, "Failed", Snackbar.LENGTH_SHORT).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending photo URI so a camera result delivered after recreation still
        // points at the right file.
        savedInstanceState?.getParcelable<Uri>(KEY_PHOTO_URI)?.let { uri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::uri.isInitialized) outState.putParcelable(KEY_PHOTO_URI, uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).supportActionBar?.title ="Schedule Visit"
        // Only inflates the layout; the binding is attached in onViewCreated.
        return inflater.inflate(R.layout.fragment_client_visit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentClientVisitBinding.bind(view)
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel= ViewModelProvider(this)[ClientVisitViewModel::class.java]
        (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Shows a short weekday name, a comma, then day-month-year, for example Mon,05-Feb-2024.
        val sdf:SimpleDateFormat = SimpleDateFormat("EEE,dd-MMM-yyyy", Locale.US)
        val currentDate = sdf.format(Date())
        binding.tvCurrentDate.text = currentDate
        getScheduleVisitInfo()

        vpnDetection()


    }

    private fun vpnDetection() {
        if (ExtraUtils.isConnectedWithVpn()){
           DialogUtils.showVpnAlert(requireActivity())
        }
    }

    private fun getScheduleVisitInfo() {
        binding.progress.progress.visibility = View.VISIBLE
        // Each call observes a new LiveData; the spinner hides on the first value, and a null
        // response or missing list shows an empty list.
        viewModel.getScheduleVisit(requireActivity()).observe(viewLifecycleOwner, Observer {
            binding.progress.progress.visibility = View.GONE
            setRecyclerView(it?.clientVisitInfo.orEmpty())
        })
    }

    private fun setRecyclerView(scheduleList:List<ClientVisit>) {

        // A new adapter is made on each load; the face action on any row starts the capture flow.
        val scheduleVisitAdapter = ClientVisitAdapter(faceListener = {
            onFaceClick(it)
        })
        scheduleVisitAdapter.submitList(scheduleList)

        val layoutManager = LinearLayoutManager(activity)
        val rvRegAverage = binding.rvSheduleVisit
        rvRegAverage.layoutManager = layoutManager;
        rvRegAverage.adapter = scheduleVisitAdapter

    }

    /**
     * Every row starts the same permission-then-camera flow.
     */
    internal fun onFaceClick(visit : ClientVisit) {
        checkCamPermission()
    }

    /**
     * Expects gps.canGetLocation() to be true, which onVistClick checks first.
     */
    private fun submitAttendanceData(gps: GPSTracker) {
        val context = requireActivity()

        val latitude = gps.latitude
        val longitude = gps.longitude

        // A fix of exactly 0,0 is treated as no location, and nothing is sent.
        if (latitude == 0.0 && longitude == 0.0) {
            Snackbar.make(binding.root, "Proper location not found, Please try again", Snackbar.LENGTH_SHORT).show()
            return
        }

        val altitude = gps.altitude.toFloat()
        val accuracy  = gps.accuracy.toFloat()
        val getCompleteAddressString = GeoCoderUtils.getCompleteAddressString(context,latitude,longitude)
        // The same device timestamp is used for both attendanceRecordDateTime and gisDateTime.
        val deviceDateTime = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US).format(Date())


        val activityAttendance = Attendance()
        activityAttendance.saUserid = PrefUtils.getSAUserID(context)
        activityAttendance.udUserNo = ""
        activityAttendance.employeeId = PrefUtils.getPrefEmpId(context)
        activityAttendance.userDempNo = ""
        activityAttendance.attendanceRecordType = 0
        val time = SimpleDateFormat("hh:mm a", Locale.US).format(Date())
        // Time is taken at minute precision and turned into seconds since midnight, e.g. 02:30 PM
        // gives 52200.
        activityAttendance.attendanceRecordTime = hourToSec(time)
        activityAttendance.attendanceRecordDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        activityAttendance.attendanceRecordDateTime = deviceDateTime
        activityAttendance.companyId =  PrefUtils.getUserCompanyId(context)
        activityAttendance.branchId = PrefUtils.getUserCompanyBranchId(context)
        activityAttendance.branchUnitId = PrefUtils.getUserCompanyBranchUnitId(context)
        activityAttendance.parentUnitId = PrefUtils.getUserParentUnitId(context)
        activityAttendance.lat = latitude.toFloat()
        activityAttendance.lng = longitude.toFloat()
        activityAttendance.altitude = altitude
        activityAttendance.accuracy = accuracy
        activityAttendance.geoAdress = getCompleteAddressString
        activityAttendance.locationTypeId = 3
        activityAttendance.betteryPercentage = ExtraUtils.getBatteryPercentage(context).toString()
        activityAttendance.networkType =  NetworkUtils.getConnectionType(context)
        activityAttendance.gisDateTime = deviceDateTime
        // Sends an empty string when no photo has been captured.
        activityAttendance.P_AREC_LIMG = base64ImgData ?: ""

        binding.progress.progress.visibility = View.VISIBLE
        // Each submit adds its own observer; the spinner stays visible until the response arrives.
        viewModel.submitActivityAttendance(activityAttendance).observe(viewLifecycleOwner, Observer {
            // A null response counts as a failure.
            val isSuccess = it?.success ?: false
            if (isSuccess){
                Snackbar.make(binding.root,"Successfully send",Snackbar.LENGTH_SHORT).show()
            }else{
                Snackbar.make(binding.root,"Submit failed",Snackbar.LENGTH_SHORT).show()
            }
            binding.progress.progress.visibility = View.GONE
        })
    }

    /**
     * Parses a 12-hour time, reformats it as 24-hour HH:mm, then returns (hours*60+minutes)*60.
     * For example 12:05 AM becomes 00:05, which gives 300. Null, empty or unparseable input logs
     * the exception and returns 0.
     */
    private fun hourToSec(time: String?): Long {
        try {
            if (time != null && !TextUtils.isEmpty(time)) {
                val sdf: java.text.SimpleDateFormat =
                    java.text.SimpleDateFormat("hh:mm a", Locale.US)
                var desiredHourMin = sdf.parse(time)
                var hourMin:String?= null
                desiredHourMin?.let{ hourMin = java.text.SimpleDateFormat("HH:mm", Locale.US).format(it)}
                hourMin?.let {
                    val splitArray = hourMin!!.split(":").toTypedArray()
                    val hour = splitArray[0]
                    val minuit = splitArray[1]
                    val hr = if (TextUtils.isEmpty(hour)) 0 else hour.toInt()
                    val min = if (TextUtils.isEmpty(minuit)) 0 else minuit.toInt()
                    return ((hr * 60 + min) * 60).toLong()
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "hourToSec: ", e)
        }
        return 0L
    }

    private fun openCameraIntent() {
        // createTempFile adds a unique part between the prefix and suffix, so each capture gets
        // its own file in the app's external pictures folder.
        val image = File.createTempFile(
            "IMG_",  /* prefix */
            ".jpg",  /* suffix */
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)       /* directory */
        )


        // The authority, the package name plus .provider, must match the FileProvider declared for
        // the app, or getUriForFile throws.
        uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName.toString() + ".provider",
            image
        )

        // The camera app writes the full-size picture to this URI; the result arrives in
        // takePicture.
        takePicture.launch(uri)

    }


    /**
     * If permission is already granted, the camera opens. If the user declined before, a dialog
     * offers the app settings page instead. Otherwise the system prompt is shown and its answer
     * goes to requestPermissionLauncher.
     */
    private fun checkCamPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCameraIntent()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            DialogUtils.takeUserDecision(requireActivity(), "Permission Needed!!", "Need Camera Access Permission For Remote Attendance Functionality. Do You Want to Allow Permission From Settings?", "Go To Settings", listener = object :
                DialogUtils.DecisionListener {
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick && activity!=null){
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A package URI makes the settings intent open this app's own details
                        // page.
                        val uri = Uri.fromParts("package", activity?.packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            })
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }


    companion object {
        private const val TAG = "ClientVisitFragment"
        /**
         * Bundle key for the pending photo URI between onSaveInstanceState and onCreate.
         */
        private const val KEY_PHOTO_URI = "photo_uri"
    }

    internal fun onVistClick() {
        // A new tracker is made for each attempt; if location can't be read, the settings alert is
        // shown and nothing is submitted, though base64ImgData keeps the photo.
        val gps:GPSTracker = GPSTracker(requireActivity())
        if (gps.canGetLocation()) {
            submitAttendanceData(gps)
        } else {
            gps.showSettingsAlert()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Removes all items the host activity put in the menu while this fragment is shown.
        menu.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
       // Returns false, so no item selection is handled here.
       return false
    }


}
