/*
 * Full-screen dialog for building and submitting a medicine requisition. The user fills an
 * in-memory cart with products and quantities, can attach up to two prescription images from the
 * camera or gallery, and sets the relation, patient name, age and RX date; on confirmation the
 * request is sent. onViewCreated starts three view-model observations: guardians fill the
 * `guardians` list, relations fill the relation spinner (whose selection reads `guardians` to fill
 * the name), and products fill the medicine spinner. For images, a button sets selectedCam, then
 * checkCamPermission, openCameraIntent and a launcher run, and imageProcessing shows the image and
 * stores its encoded string in base64ImgData or base64ImgData2. prepareRequisitionData copies all
 * of this into a MedMst and, on a Success result, calls the callback with true and dismisses.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.dialog

import android.Manifest
import android.app.DatePickerDialog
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
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogMedicinRequisionBinding
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.group_facility.medicine.adapter.MedAdapter
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.DILProductElement
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Guardian
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.ImgUrlLink
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedMst
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedRequisitionItem
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Relation
import net.fenvetec.dil.ati_erp.group_facility.medicine.viewmodel.DialogMedicineRequisitionViewModel
import net.fenvetec.dil.ati_erp.repo.remote.GuardianParam
import net.fenvetec.dil.ati_erp.support.NewTicketFragment
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.FileUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

/**
 * The callback is invoked only with true, and only after the server reports success; this class
 * never calls it with false.
 */
class DialogMedicineRequisition(
    private val onRequisitionSubmit: ((Boolean) -> Unit)? = null
) : DialogFragment() {

    companion object {
        private const val TAG = "DialogMedicineRequest"
    }

    /**
     * Latest capture target, assigned in openCameraIntent before either launcher starts;
     * takePicture's callback and clearImage read it, so both rely on openCameraIntent having run
     * at least once.
     */
    private lateinit var uri: Uri
    lateinit var binding: DialogMedicinRequisionBinding
    // 1/2: camera for first/second RX image, 3/4: gallery for first/second RX image
    var selectedCam = 1
    /**
     * Encoded first and second RX images: null until one is picked, and set to an empty string
     * when cleared. prepareRequisitionData skips both null and empty.
     */
    var base64ImgData: String? = null
    var base64ImgData2: String? = null
    private lateinit var viewModel: DialogMedicineRequisitionViewModel

    /**
     * Cart of chosen products; the same list is resubmitted to a new MedAdapter after each add or
     * removal and becomes medList of the request.
     */
    private val prodList = mutableListOf<MedRequisitionItem>()
    /**
     * Guardians of the current employee, filled by generateMedicineForSpinner and searched by
     * reltionID when a relation other than Self or Others is chosen; a selection made before this
     * fills leaves the name editable.
     */
    val guardians: MutableList<Guardian> = mutableListOf()
    /**
     * Gallery picker; a cancelled pick gives null and is ignored. The picked URI goes straight to
     * imageProcessing, which uses selectedCam 3 or 4 to place it.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { imageProcessing(it) }
        }
    /**
     * Gallery buttons also go through checkCamPermission, so this prompt gates both paths; a
     * refusal only shows a message and opens nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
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
     * The result is true when the camera saved a photo to uri; the activity check skips processing
     * when the fragment is no longer attached.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            Log.e(TAG, ":takePicture $result")
            if (result && activity != null) {
                imageProcessing(uri)
            } else {
                Log.e(TAG, "resultCode: failed")
                Snackbar.make(binding.root, "Failed", Snackbar.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the full screen style
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // Built again by the system (rotation, process restore) without the opener's callback, so
        // it closes.
        if (onRequisitionSubmit == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_medicin_requision, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment. Both it and binding are set before the generate calls below,
        // because their observers use both.
        viewModel = ViewModelProvider(this)[DialogMedicineRequisitionViewModel::class.java]
        binding = DialogMedicinRequisionBinding.bind(view)

        // The three loads are independent and may finish in any order; the relation listener copes
        // with guardians arriving late by leaving the name editable.
        generateMedicineForSpinner()
        generateRelationSpinner()
        generateMedicineSpinner()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Each image button records its slot before the permission check, because openCameraIntent
        // and imageProcessing read it later to choose camera or gallery and the first or second
        // view.
        binding.btnRxCapture.setOnClickListener {
            selectedCam = 1
            checkCamPermission()
        }

        binding.btnRxCapture2.setOnClickListener {
            selectedCam = 2
            checkCamPermission()
        }
        binding.btnRxCaptureGallery.setOnClickListener {
            selectedCam = 3
            checkCamPermission()
        }
        binding.btnRxCaptureGallery2.setOnClickListener {
            selectedCam = 4
            checkCamPermission()
        }

        binding.tvRxDate.setOnClickListener {
            showDatePicker()
        }

        // The clear buttons reuse selectedCam to choose the slot; clearImage treats any value
        // other than 1 as the second image.
        binding.btnClear.setOnClickListener {
            selectedCam = 1
            clearImage()
        }

        binding.btnClear2.setOnClickListener {
            selectedCam = 2
            clearImage()
        }
        binding.btnAddProb.setOnClickListener {
            addProduct()
        }

        binding.fabSend.setOnClickListener {
            prepareRequisitionData()
        }
    }

    /**
     * Nothing is sent while the cart is empty. Images, relation, RX date and age are all optional
     * here; only the cart is checked.
     */
    private fun prepareRequisitionData() {
        if (prodList.isEmpty()) {
            Snackbar.make(binding.root, "Please add medicine in cart", Snackbar.LENGTH_SHORT).show()
        } else {
            // Only slots holding a non-empty encoded image are added, so the list has zero, one or
            // two entries. Clearing the first image and keeping the second sends one entry.
            val rxLst = mutableListOf<ImgUrlLink>()
            if (base64ImgData.isNullOrEmpty().not()) {
                val img = ImgUrlLink()
                img.imgUrlLink = base64ImgData
                rxLst.add(img)
            }

            if (base64ImgData2.isNullOrEmpty().not()) {
                val img = ImgUrlLink()
                img.imgUrlLink = base64ImgData2
                rxLst.add(img)
            }
            // If the label still reads the "RX Date" placeholder, no date was picked and an empty
            // string is sent; a picked date arrives in dd-MMM-yyyy form from showDatePicker.
            val rxDate = binding.tvRxDate.text?.run {
                takeIf {
                    "RX Date" != this.toString()
                }?.toString()
            } ?: ""
            // Without a loaded relation list the spinner holds nothing, and no relation is sent.
            val selectedGuardian = binding.spRelationWith.selectedItem as? Relation

            val requestModel = MedMst()
            // createdBy and udCreatedBy both take the same user id, while empId comes from the
            // separate employee-id preference.
            requestModel.createdBy = PrefUtils.getSAUserID(activity)
            requestModel.empId = PrefUtils.getPrefEmpId(activity)
            requestModel.rxDate = rxDate
            requestModel.rxList = rxLst
            // requestId 0 and gropeTypeId "1" are fixed for every request made from this dialog.
            requestModel.requestId = 0
            requestModel.gropeTypeId = "1"
            requestModel.medList = prodList
            requestModel.requestForName = binding.etPatientName.text?.run {
                this.toString()
            } ?: ""
            requestModel.udCreatedBy = PrefUtils.getSAUserID(activity)
            requestModel.relwreqId = selectedGuardian?.reltionID
            requestModel.relationName = selectedGuardian?.reltnName
            // Each flag follows its own checkbox: 1 when checked, otherwise 0.
            requestModel.referenceId = if (binding.cbMedUse.isChecked) 1 else 0
            requestModel.genSuggestFg = if (binding.cbGenSug.isChecked) 1 else 0
            // Today's date in the same dd-MMM-yyyy pattern as the RX date; Locale.US keeps the
            // month as an English three-letter abbreviation on any device language.
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val date = Date()
            requestModel.requestDate = dateFormat.format(date)
            // An empty age field gives an empty string, not "0"; the "0" fallback applies only
            // when the field's text is null.
            val year = binding.etYear.text?.run {
                binding.etYear.text.toString()
            } ?: "0"
            val month = binding.etMonth.text?.run {
                binding.etMonth.text.toString()
            } ?: "0"
            val day = binding.etDay.text?.run {
                binding.etDay.text.toString()
            } ?: "0"
            requestModel.ageYear = year
            requestModel.ageMonth = month
            requestModel.ageDay = day

            // The request is sent only on Submit; Cancel leaves the form and cart as they are.
            DialogUtils.takeUserDecision(
                activity,
                "Requisition Submission Alert !!",
                "Do you want to submit this requisition?",
                "Submit", "Cancel", object : DialogUtils.DecisionListener {
                    override fun userDecision(isYesClick: Boolean) {
                        if (isYesClick) {
                            // Each Submit calls sendMedicineRequisition again and observes what it
                            // returns for as long as the view lives.
                            viewModel.sendMedicineRequisition(requestModel).observe(viewLifecycleOwner) { result ->
                                when {
                                    result is NetworkResult.Error -> {
                                        Snackbar.make(
                                            binding.root,
                                            result.message ?: "Failed",
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }
                                    result is NetworkResult.Loading -> {
                                        // This is the same progress view the product load uses; a
                                        // LoadingFinished from either call hides it.
                                        binding.progress.progress.visibility = View.VISIBLE
                                    }

                                    result is NetworkResult.LoadingFinished -> {
                                        binding.progress.progress.visibility = View.GONE
                                    }

                                    // Only success notifies the opener and closes the dialog; on
                                    // error the dialog stays open, so the user can submit again.
                                    result is NetworkResult.Success -> {
                                        Snackbar.make(
                                            binding.root,
                                            result.message ?: "Success",
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                        onRequisitionSubmit?.invoke(true)
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * The quantity text is trimmed and parsed: "5" gives 5, empty gives 0, and "abc" gives null
     * from toIntOrNull. Both 0 and null are rejected below.
     */
    private fun addProduct() {
        val qty = binding.etQty.text?.run {
            if (TextUtils.isEmpty(binding.etQty.text.toString().trim())) {
                0
            }else {
                binding.etQty.text.toString().trim().toIntOrNull()
            }
        } ?: 0
        // Position 0 is the "Select Medicine" placeholder added in generateMedicineSpinner, so it
        // has no product code. Without a loaded product list nothing is selected (position -1).
        val selectedProduct = binding.spMedicine.selectedItem as? DILProductElement
        // Duplicates are matched by udProductCode against each cart item's udProdNo; a product
        // with a null or empty code never counts as present.
        var isPresent = false
        if (prodList.isNotEmpty()) {
            prodList.forEach { item ->
                selectedProduct?.udProductCode?.let { prodNo ->
                    if (TextUtils.isEmpty(prodNo).not()) {
                        if (prodNo == item.udProdNo) {
                            isPresent = true
                        }
                    }
                }
            }
        }
        when {
            // This check comes first, so the placeholder or an empty spinner reports a missing
            // product even when the quantity is also empty.
            binding.spMedicine.selectedItemPosition <= 0 -> {
                Snackbar.make(binding.root, "Please select product", Snackbar.LENGTH_SHORT).show()
            }
            isPresent -> {
                Snackbar.make(
                    binding.root,
                    "You already added this product",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            qty == null || qty == 0 -> {
                Snackbar.make(binding.root, "Please enter quantity", Snackbar.LENGTH_SHORT).show()
            }

            else -> {
                // After a successful add, the form returns to the placeholder with an empty
                // quantity, and the list is rebuilt from prodList.
                val prod = MedRequisitionItem()
                prod.udProdNo = selectedProduct?.udProductCode
                prod.productName = selectedProduct?.brandName
                prod.productQt = qty
                prodList.add(prod)
                clearForm()
                setProdRecyclerview()
            }
        }
    }

    /**
     * Position 0 is the "Select Medicine" placeholder, so the next addProduct fails until another
     * product is chosen.
     */
    private fun clearForm() {
        binding.spMedicine.setSelection(0)
        binding.etQty.text?.clear()
    }

    /**
     * Builds a new adapter and layout manager on every call and submits prodList itself, so the
     * list is redrawn from the cart's current contents.
     */
    private fun setProdRecyclerview() {
        val adapter = MedAdapter { pos ->
            onItemRemove(pos)
        }
        adapter.submitList(prodList)

        binding.rvProd.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    /**
     * pos comes from the adapter made in setProdRecyclerview and indexes prodList directly; the
     * item is removed only after the user confirms, then the list is rebuilt.
     */
    fun onItemRemove(pos: Int) {
        DialogUtils.takeUserDecision(
            activity,
            "Item Remove Alert!!",
            "Do you want remove item from cart?", "Remove", "No",
            object : DialogUtils.DecisionListener {
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick) {
                        prodList.removeAt(pos)
                        setProdRecyclerview()
                    }
                }
            })
    }

    /**
     * After confirmation, empties the slot chosen by selectedCam and hides its clear button, then
     * tries to delete the file at the path of the latest capture uri.
     */
    private fun clearImage() {
        DialogUtils.takeUserDecision(activity,
            "RX Clear Alert!!!", "Do you want to clear this image?", "Clear", "No", object : DialogUtils.DecisionListener {
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick) {
                        if (selectedCam == 1) {
                            binding.ivRxView.setImageBitmap(null)
                            binding.btnClear.visibility = View.GONE
                            // An empty string rather than null; prepareRequisitionData treats both
                            // as "no image".
                            base64ImgData = ""
                        } else {
                            binding.ivRxView2.setImageBitmap(null)
                            binding.btnClear2.visibility = View.GONE
                            base64ImgData2 = ""
                        }
                        // The path comes from uri, the latest capture target, whichever slot is
                        // being cleared.
                        val imageFilePath = uri.path ?: ""
                        if (TextUtils.isEmpty(imageFilePath).not()) {
                            val file = File(imageFilePath)
                            if (file.exists()) {
                                if (file.delete()) {
                                    Log.e(TAG, "file Deleted : $imageFilePath")
                                } else {
                                    Log.e(TAG, "file not Deleted : $imageFilePath")
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Orders the spinner as Self, then the server's relations, then Others. For example, server
     * items A and B give Self, A, B, Others.
     */
    private fun generateRelationSpinner() {
        viewModel.getRelationInfo.observe(viewLifecycleOwner) { result ->
            when {
                result is NetworkResult.Loading -> {
                    Log.d(TAG, "generateRelationSpinner: loading....")
                }
                result is NetworkResult.Success -> {
                    val list = result.data as MutableList<Relation>?
                    list?.run {
                        // Self is recognised below by position 0 and Others by reltionID "0"; any
                        // server item with id "0" behaves like Others.
                        val self = Relation()
                        self.reltionID = "1"
                        self.reltnName = "Self"
                        val others = Relation()
                        others.reltionID = "0"
                        others.reltnName = "Others"
                        // list is result.data itself, so these inserts also change the list held
                        // by the result.
                        list.add(0, self)
                        list.add(others)
                        val arrayAdapter = context?.let {
                            ArrayAdapter(
                                it,
                                android.R.layout.simple_list_item_1,
                                list
                            )
                        }
                        binding.spRelationWith.adapter = arrayAdapter
                        // Android calls onItemSelected for the initial selection as well, so the
                        // patient name is filled with the user's own name as soon as the list
                        // appears.
                        binding.spRelationWith.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    p0: AdapterView<*>?,
                                    p1: View?,
                                    position: Int,
                                    p3: Long
                                ) {
                                    // Cleared first, so switching relation always discards a name
                                    // typed earlier.
                                    binding.etPatientName.setText("")
                                    val guardianInfo = p0?.adapter?.getItem(position) as? Relation
                                    val selectedReltnID = guardianInfo?.reltionID ?: "0"
                                    when {
                                        // Self: the name is locked to the logged-in user's full
                                        // name from preferences.
                                        position == 0 -> {
                                            binding.etPatientName.isEnabled = false
                                            binding.etPatientName.setText(
                                                PrefUtils.getUserFullName(activity)
                                            )

                                        }
                                        // Others, or an item without reltionID: the name stays
                                        // empty and editable.
                                        selectedReltnID == "0" -> {
                                            binding.etPatientName.isEnabled = true
                                        }
                                        else -> {
                                            // For any other relation, the first guardian with the
                                            // same reltionID fills the name and locks it; if none
                                            // matches, the field stays empty and editable.
                                            binding.etPatientName.isEnabled = true
                                            guardians?.run {
                                                for (g in guardians) {
                                                    if (selectedReltnID == g?.reltionID) {
                                                        binding.etPatientName.apply {
                                                            isEnabled = false
                                                            setText(g?.gurdnName ?: "")
                                                        }
                                                        break
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                                override fun onNothingSelected(p0: AdapterView<*>?) {}
                            }
                    }
                }
                result is NetworkResult.Error -> {
                    Log.d(TAG, "generateRelationSpinner: error: ${result.message}")
                }
                result is NetworkResult.LoadingFinished -> {
                    Log.d(TAG, "generateRelationSpinner: load finished")
                }
            }
        }
    }

    /**
     * Loads the guardians of the current employee into guardians. The list is a fragment field
     * that outlives the view, so it is cleared first to avoid duplicates when the view is
     * recreated.
     */
    private fun generateMedicineForSpinner() {
        guardians?.clear()
        val guardianParam = GuardianParam()
        guardianParam?.empId = PrefUtils.getPrefEmpId(activity)
        viewModel.getGuardians(guardianParam).observe(viewLifecycleOwner) { result ->
            when {
                result is NetworkResult.Loading -> {
                    Log.d(TAG, "generateMedicineForSpinner: loading....")
                }
                result is NetworkResult.Success -> {
                    val list = result.data

                    list?.let {
                        // Only appended here; the spinner is not touched, and the relation
                        // listener reads this list when a relation is picked.
                        guardians.addAll(list)
                    }

                }
                result is NetworkResult.Error -> {
                    Log.d(TAG, "generateMedicineForSpinner: error: ${result.message}")
                }
                result is NetworkResult.LoadingFinished -> {
                    Log.d(TAG, "generateMedicineForSpinner: load finished")
                }
            }
        }
    }

    /**
     * Adds a "Select Medicine" placeholder at position 0. An empty or missing product list leaves
     * the spinner without an adapter, so addProduct then reports that no product is selected.
     */
    private fun generateMedicineSpinner() {
        viewModel.getProductList.observe(viewLifecycleOwner) { result ->
            when {
                result is NetworkResult.Success -> {
                    if (result.data?.isNotEmpty() == true) {
                        // The placeholder has no product code, which also keeps it out of
                        // addProduct's duplicate check.
                        val dummy = DILProductElement()
                        dummy.brandName = "Select Medicine"
                        result.data?.add(0, dummy)
                        val arrayAdapter = context?.let {
                            ArrayAdapter(
                                it,
                                android.R.layout.simple_list_item_1,
                                result.data as List<DILProductElement>
                            )
                        }
                        binding.spMedicine.adapter = arrayAdapter
                    }

                }
                result is NetworkResult.Error -> {
                    // Unlike the relation and guardian loads, a failed product load is shown to
                    // the user, because the cart cannot be filled without it.
                    Snackbar.make(binding.root, result.message.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                result is NetworkResult.Loading -> {
                    binding.progress.progress.visibility = View.VISIBLE
                    Log.e(TAG, "generateMedicineSpinner: ...................")
                }
                result is NetworkResult.LoadingFinished -> {
                    binding.progress.progress.visibility = View.GONE
                    Log.e(TAG, "generateMedicineSpinner: ......Finished.............")
                }
            }
        }
    }

    /**
     * There are three paths. If the permission is already granted, the picker opens at once. If
     * the system says a rationale is due, the app settings screen is offered. Otherwise the system
     * prompt is shown and its answer goes to requestPermissionLauncher.
     */
    private fun checkCamPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCameraIntent()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            DialogUtils.takeUserDecision(
                requireActivity(),
                "Permission Needed!!",
                "Need Camera Access Permission For Remote Attendance Functionality. " +
                        "Do You Want to Allow Permission From Settings?",
                "Go To Settings",
                listener = object : DialogUtils.DecisionListener {
                    override fun userDecision(isYesClick: Boolean) {
                        if (isYesClick) {
                            activity?.run {
                                // The settings screen is aimed at this app through a package: URI
                                // built from its package name.
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", activity?.packageName, null)
                                intent.data = uri
                                this@DialogMedicineRequisition.startActivity(intent)
                                activity?.startActivity(intent)
                            }
                        }
                    }
                })
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }


    /**
     * Always creates an empty temporary JPEG in the app's external Pictures folder and its
     * FileProvider URI, even when the gallery is chosen; only slots 1 and 2 give that URI to the
     * camera.
     */
    private fun openCameraIntent() {
        val imageFile = File.createTempFile(
            "IMG_",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared by the app, or getUriForFile throws.
        uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName.toString() + ".provider",
            imageFile
        )

        if (selectedCam == 3 || selectedCam == 4) {
            getContent.launch("image/*")
        } else {
            takePicture.launch(uri)
        }
    }

    /**
     * Copies the image to a file named RX_, a timestamp from year down to seconds, _, the employee
     * id and .jpg, then compresses it to JPEG at quality 60. It then shows the result and stores
     * its encoded string in the slot chosen by selectedCam.
     */
    private fun imageProcessing(url: Uri) {
        activity?.let {
            // lifecycleScope is cancelled when the fragment is destroyed, so compression still in
            // progress at that point stops with it.
            lifecycleScope.launch {
                val imgName = ("RX_" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
                        + "_" + PrefUtils.getPrefEmpId(it) + ".jpg")
                Log.e(TAG, "imgName: $imgName")
                // file creation
                val file = FileUtils.convertUriToFile(it, url, imgName)
                // image compression
                val compressedImageFile = Compressor.compress(it, file) {
                    quality(60)
                    format(Bitmap.CompressFormat.JPEG)
                }
                Log.e(
                    TAG,
                    "compressedImageFile: ${FileUtils.getFileSize(compressedImageFile, FileUtils.Companion.Size.KB)} KB"
                )
                // If the compressed file cannot be decoded, nothing is shown or stored, and the
                // slot keeps its previous image.
                val bitmap = FileUtils.imgFileToBitmap(compressedImageFile)
                if (bitmap != null) {
                    Log.e(TAG, "resultCode: bitmap:${url}")
                    // Slots 1 and 3 (camera or gallery) go to the first image, and slots 2 and 4
                    // go to the second.
                    if (selectedCam == 1 || selectedCam == 3) {
                        binding.ivRxView.setImageBitmap(bitmap)
                        binding.btnClear.visibility = View.VISIBLE
                        base64ImgData = NewTicketFragment.getBase64String(bitmap)
                    } else {
                        binding.ivRxView2.setImageBitmap(bitmap)
                        binding.btnClear2.visibility = View.VISIBLE
                        base64ImgData2 = NewTicketFragment.getBase64String(bitmap)
                    }
                    // Only camera captures try to delete their source file afterwards; gallery
                    // sources are never touched.
                    if (selectedCam == 1 || selectedCam == 2) {
                        val imageFilePath = url.path ?: ""
                        if (imageFilePath.isNullOrEmpty().not()) {
                            val file = File(imageFilePath)
                            if (file.exists()) {
                                if (file.delete()) {
                                    Log.e(TAG, "file Deleted : $imageFilePath")
                                } else {
                                    Log.e(TAG, "file not Deleted : $imageFilePath")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The picker starts at today and its maxDate is today, so no future RX date can be chosen. The
     * chosen date replaces the "RX Date" placeholder that prepareRequisitionData checks.
     */
    private fun showDatePicker() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val mDatePicker = context?.let { ctx ->
            DatePickerDialog(
                ctx, { _, selectedYear, selectedMonth, selectedDay ->
                    val mCalendar = Calendar.getInstance()
                    // Sets year, month (zero-based, as the picker supplies it) and day; the time
                    // of day stays as now and is dropped by the format.
                    mCalendar[selectedYear, selectedMonth] = selectedDay
                    val mDate =
                        SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(mCalendar.time)
                    binding.tvRxDate.setText(mDate)
                }, year, month, day
            )
        }
        val timeInMillis = c.timeInMillis
        mDatePicker?.datePicker?.maxDate = timeInMillis
        mDatePicker?.show()
    }
}
