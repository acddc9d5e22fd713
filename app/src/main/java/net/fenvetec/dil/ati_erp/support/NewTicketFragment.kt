/*
 * Builds and submits the form for raising a new support ticket. When the view is created, it
 * fetches one lookup payload and fills the client, project, issue-title and priority spinners from
 * the payload's first element, taking the default type and mode ids from it as well. Each spinner
 * selection is cached in a string field: a client selection narrows the project list, and a
 * project selection narrows the issue titles. Up to six images can be attached. Each tap records a
 * slot index and opens the picker, and one shared result launcher stores the picked bitmap as a
 * Base64 string in that slot. The send menu item validates the cached fields, asks for
 * confirmation, then assembles a TicketInfo from them and posts it.
 */
package net.fenvetec.dil.ati_erp.support

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.github.drjacky.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.model.TicketMailInfoReturn
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.support.model.Attachment
import net.fenvetec.dil.ati_erp.support.model.Clients
import net.fenvetec.dil.ati_erp.support.model.Projects
import net.fenvetec.dil.ati_erp.support.model.TicketAttachment
import net.fenvetec.dil.ati_erp.support.model.TicketInfo
import net.fenvetec.dil.ati_erp.support.model.TicketLookupInfo
import net.fenvetec.dil.ati_erp.support.model.TicketMailInfo
import net.fenvetec.dil.ati_erp.support.model.TicketMode
import net.fenvetec.dil.ati_erp.support.model.TicketPriority
import net.fenvetec.dil.ati_erp.support.model.TicketSubmitGetDetails
import net.fenvetec.dil.ati_erp.support.model.TicketTitle
import net.fenvetec.dil.ati_erp.support.model.TicketType
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.FileUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the six image slots and as the item-selected listener for every
 * spinner, so onClick and onItemSelected both dispatch on the view id to tell their sources apart.
 */
class NewTicketFragment : Fragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Set together from the chosen Clients item and read later by ticketInfos and
     * getAttachmentInfos; both stay null until a client is selected.
     */
    private var clientId: String? = null
    private var companyId: String? = null
    /**
     * Full project list from the lookup, kept so each client selection can filter it. It starts
     * empty, so a client selection before the lookup arrives produces an empty project list.
     */
    private var projectsList: List<Projects> = ArrayList()
    /**
     * Assigned only in the lookup callback, from the mode entry with id "4". It stays null when no
     * entry has that id, and it is sent as the ticket mode.
     */
    private var ticketModeString: String? = null
    private var apiInterface: ApiInterface? = null

    private var progressBar: ProgressBar? = null
    /**
     * Starts as the lookup's default type id and is overwritten whenever spinner_type reports a
     * selection.
     */
    private var ticketTypeString: String? = null
    /**
     * Raw lookup response, of which only element 0 is ever read. It stays null until a successful
     * response arrives.
     */
    private var ticketLookupInfos: List<TicketLookupInfo>? = null

    private var spinnerClient: SearchableSpinner? = null
    private var spinnerProject: SearchableSpinner? = null
    private var spinnerTicketTitle: SearchableSpinner? = null
    private var spinnerPriority: Spinner? = null
    private var editTextTicketTitle: EditText? = null
    private var editTextTicketDesc: EditText? = null
    private var editTextPriority: EditText? = null

    private var textViewRequestMode: TextView? = null
    /**
     * A null value means no project is chosen. isValidate refuses submission in that state, and a
     * client selection resets it to null.
     */
    private var projectStringId: String? = null
    private var projectStringName: String? = null
    /**
     * Id and title of the previous issue chosen in spinnerTicketTitle. Both are cleared on every
     * project selection, so a title from another project is never carried over.
     */
    private var ticketTitleSpinnerId: String? = null
    private var ticketTitleSpinnerName: String? = null
    /**
     * Priority id from spinnerPriority. Ids "1" and "2" additionally require a reason in
     * editTextPriority, both in isValidate and in ticketInfos.
     */
    private var ticketPrioritySpinner: String? = null
    private var textViewTitleCount: TextView? = null
    private var textViewPriorityCount: TextView? = null
    private var linearLayout: LinearLayout? = null
    private var tittleLinearLayout: LinearLayout? = null
    /**
     * When checked, the ticket refers to a previous issue picked from spinnerTicketTitle instead
     * of a typed title; see its click listener and ticketInfos.
     */
    private var chkYes: CheckBox? = null

    private var imageOne: ImageView?= null
    private var imageTwo: ImageView?= null
    private var imageThree: ImageView?= null
    private var imageFour: ImageView?= null
    private var imageFive: ImageView?= null
    private var imageSix: ImageView?= null
    /**
     * Base64 JPEG text for each of the six slots. An empty string marks an empty slot, and
     * getAttachmentImages skips null or empty values.
     */
    private var imageOneTxt: String?= ""
    private var imageTwoTxt: String?= ""
    private var imageThreeTxt: String?= ""
    private var imageFourTxt: String?= ""
    private var imageFiveTxt: String?= ""
    private var imageSixTxt: String?= ""
    /**
     * Slot index 0 to 5, written by onClick and read by the cameraLauncher callback to choose
     * which ImageView and string receive the result. A value outside that range matches no branch
     * there, so the result is dropped.
     */
    private var imageFlag:Int = 0

    private var checkAttachment:CheckBox? = null
    private var ll_attachment_layout: LinearLayout? = null
    /**
     * Absolute path of the last file made by createImageFile.
     */
    private var imageFilePath: String? = null
    private var rootLayout: RelativeLayout? = null
    private var ticketAttachments: List<TicketAttachment>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides any soft keyboard left open by the previous screen before the form appears.
        DialogUtils.hideKeyboard(requireActivity())
        // Needed so that onCreateOptionsMenu runs and the send item appears.
        setHasOptionsMenu(true)

        val root = inflater.inflate(R.layout.fragment_ticket, container, false)
        val textViewDescCount = root.findViewById<TextView>(R.id.textView_desc_count)
        // spinner_type and spinner_mode are held only as locals. Their selections reach
        // onItemSelected, where only spinner_type has a branch.
        val spinner_type = root.findViewById<SearchableSpinner>(R.id.spinner_type)
        val spinner_mode = root.findViewById<SearchableSpinner>(R.id.spinner_mode)
        // Must run before the lines below, because they use the fields this call assigns.
        viewInit(root)

        spinner_type.onItemSelectedListener = this
        spinner_mode.onItemSelectedListener = this

        // Caps the description at 300 characters and keeps textView_desc_count showing the running
        // length.
        textChangeOnType(editTextTicketDesc, 300, textViewDescCount)
        // Starting state matches an unchecked chkYes: the typed title is shown and the
        // previous-issue spinner is hidden.
        editTextTicketTitle?.visibility = View.VISIBLE
        spinnerTicketTitle?.visibility = View.GONE

        // If getClient returns null, apiInterface stays null and every later call made through it
        // with ?. sends nothing, including the lookup and the submission.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
        // Swaps between the two title modes. Checked shows the previous-issue layout and spinner
        // and hides the typed title and its counter; unchecked reverses each of those five
        // visibilities.
        chkYes?.setOnClickListener { v ->
            val checkBox = v as CheckBox
            if (checkBox.isChecked) {
                linearLayout?.visibility = View.GONE
                tittleLinearLayout?.visibility = View.VISIBLE
                editTextTicketTitle?.visibility = View.GONE
                spinnerTicketTitle?.visibility = View.VISIBLE
                textViewTitleCount?.visibility = View.GONE
            } else {
                tittleLinearLayout?.visibility = View.GONE
                linearLayout?.visibility = View.VISIBLE
                editTextTicketTitle?.visibility = View.VISIBLE
                spinnerTicketTitle?.visibility = View.GONE
                textViewTitleCount?.visibility = View.VISIBLE
            }
        }


        // Sent after the listeners above are attached, so the adapters filled in its callback
        // already report their selections to this fragment.
        getTicketLookupInfo()
        // Checking asks for camera and storage permission through checkPermission and shows the
        // image row; unchecking hides the row.
        checkAttachment?.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                checkPermission()
                ll_attachment_layout?.visibility = View.VISIBLE
            }else{
                ll_attachment_layout?.visibility = View.GONE

            }
        }

        return root
    }

    /**
     * Caches every view the fragment reads or toggles, and registers this fragment as the listener
     * for the six image slots and the four spinners it keeps.
     */
    private fun viewInit(view: View) {
        chkYes = view.findViewById(R.id.chkIos)
        textViewRequestMode = view.findViewById(R.id.textView_request_mode)
        textViewTitleCount = view.findViewById(R.id.textView_title_count)
        textViewPriorityCount = view.findViewById(R.id.textView_priority_count)
        spinnerClient = view.findViewById(R.id.spinner_client)
        spinnerProject = view.findViewById(R.id.spinner_project)
        spinnerTicketTitle = view.findViewById(R.id.spinner_ticket_title)
        spinnerPriority = view.findViewById(R.id.spinner_priority)
        editTextTicketTitle = view.findViewById(R.id.edit_text_ticket_title)
        editTextTicketDesc = view.findViewById(R.id.input_desc)
        editTextPriority = view.findViewById(R.id.edit_text_priority)
        progressBar = view.findViewById(R.id.simpleProgressBar)
        imageOne = view.findViewById<ImageView>(R.id.imageOne)
        imageTwo = view.findViewById<ImageView>(R.id.imageTwo)
        imageThree = view.findViewById<ImageView>(R.id.imageThree)
        imageFour = view.findViewById<ImageView>(R.id.imageFour)
        imageFive = view.findViewById<ImageView>(R.id.imageFive)
        imageSix = view.findViewById<ImageView>(R.id.imageSix)
        checkAttachment = view.findViewById<CheckBox>(R.id.checkAttachment)
        ll_attachment_layout = view.findViewById<LinearLayout>(R.id.ll_attachment_layout)
        linearLayout = view.findViewById(R.id.previous_issue_layout)
        tittleLinearLayout = view.findViewById(R.id.tv_issue_title_linear)
        rootLayout = view.findViewById(R.id.rootLayout)
        imageOne?.setOnClickListener(this)
        imageTwo?.setOnClickListener(this)
        imageThree?.setOnClickListener(this)
        imageFour?.setOnClickListener(this)
        imageFive?.setOnClickListener(this)
        imageSix?.setOnClickListener(this)
        spinnerClient?.onItemSelectedListener = this
        spinnerProject?.onItemSelectedListener = this
        spinnerTicketTitle?.onItemSelectedListener = this
        spinnerPriority?.onItemSelectedListener = this

    }

    /**
     * Sends a Clients request built from stored preferences, with the employee id placed in both
     * CLIENTS_ID and EMPLOYE_ID, and fills the form when the answer arrives. With no network it
     * shows a dialog and sends nothing.
     */
    private fun getTicketLookupInfo() {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                val employeeId = PrefUtils.getPrefEmpId(requireActivity())
                val clients = Clients()
                clients.CLIENTS_ID = employeeId
                clients.EMPLOYE_ID = employeeId
                clients.SAUSERS_ID = PrefUtils.getSAUserID(requireActivity())
                clients.ACPINFO_ID = PrefUtils.getAcpInfoId(requireActivity())
                progressBar?.visibility = View.VISIBLE
                val call = apiInterface?.ticketLookupInfos(clients)
                call?.enqueue(object : Callback<List<TicketLookupInfo>?> {
                    @SuppressLint("WrongConstant")
                    override fun onResponse(call: Call<List<TicketLookupInfo>?>?, response: Response<List<TicketLookupInfo>?>?) {
                        // The answer can arrive after the fragment is detached, when
                        // requireActivity would throw, so the callback does nothing in that case.
                        if (!isAdded) return
                        // Only a successful, non-empty list fills the form; a null or empty body
                        // falls to the "No Data Found!" branch below.
                        if (response != null && response.isSuccessful) {
                            ticketLookupInfos = response.body()
                            if (ticketLookupInfos != null && ticketLookupInfos!!.isNotEmpty()) {
                                progressBar?.visibility = View.GONE
                                // Kept so that client selections can filter it later. The project
                                // spinner is first filled with the whole, unfiltered list.
                                projectsList = ticketLookupInfos!![0]!!.projectInfos!!
                                val clientAdapter: ArrayAdapter<*> = ArrayAdapter(
                                    requireActivity(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    ticketLookupInfos!![0]!!.clientInfos!!
                                )
                                // A Spinner normally reports its initial position through
                                // onItemSelected once an adapter is set, so the first client and
                                // project are treated as chosen without a tap.
                                spinnerClient?.adapter = clientAdapter
                                spinnerClient?.setTitle("Select Client")
                                val projectAdapter: ArrayAdapter<*> = ArrayAdapter(
                                    activity!!,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    ticketLookupInfos!![0]!!.projectInfos!!
                                )
                                spinnerProject?.adapter = projectAdapter
                                spinnerProject?.setTitle("Select Project")
                                val ticketTitleAdapter: ArrayAdapter<*> = ArrayAdapter(
                                    activity!!,
                                    R.layout.search_spinner_item,
                                    ticketLookupInfos!![0]!!.ticketTitleInfos!!
                                )
                                spinnerTicketTitle?.adapter = ticketTitleAdapter
                                spinnerTicketTitle?.setTitle("Select Issue Title")
                                // The ticket type with id "2" is used by default
                                val ticketType = TicketType()
                                // Scans every type entry, so if several carry id "2" the last one
                                // wins. If none does, ticketTypeString takes whatever a new
                                // TicketType holds.
                                for (i in 0 until ticketLookupInfos!![0]!!.ticketTypeInfos!!.size) {
                                    if (ticketLookupInfos!![0]?.ticketTypeInfos?.get(i)?.TR_TYPE_ID == "2") {
                                        ticketType.TR_TYPE_ID = ticketLookupInfos!![0]!!.ticketTypeInfos!![i]!!.TR_TYPE_ID
                                        ticketType.T_REQ_TYPE = ticketLookupInfos!![0]!!.ticketTypeInfos!![i]!!.T_REQ_TYPE
                                    }
                                }
                                ticketTypeString = ticketType.TR_TYPE_ID
                                // Priority entries are shown in server order, and the first one is
                                // reported as selected through onItemSelected.
                                spinnerPriority?.prompt = "Select an item"
                                val priorityAdapter: ArrayAdapter<*> = ArrayAdapter(
                                    activity!!,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    ticketLookupInfos!![0]!!.ticketPriorityInfos!!
                                )
                                spinnerPriority?.adapter = priorityAdapter
                                // The request mode with id "4" is used by default
                                val ticketMode = TicketMode()
                                // Same scan as for the type, with mode id "4". The matched mode's
                                // name is shown in textViewRequestMode, and its id becomes
                                // ticketModeString.
                                for (i in 0 until ticketLookupInfos!![0]!!.ticketModeInfos!!.size) {
                                    if (ticketLookupInfos!![0]?.ticketModeInfos?.get(i)?.TR_MODE_ID == "4") {
                                        ticketMode.TR_MODE_ID = ticketLookupInfos!![0]!!.ticketModeInfos!![i]!!.TR_MODE_ID
                                        ticketMode.T_REQ_MODE = ticketLookupInfos!![0]!!.ticketModeInfos!![i]!!.T_REQ_MODE
                                    }
                                }
                                textViewRequestMode?.text = "Request Mode : " + ticketMode.T_REQ_MODE
                                ticketModeString = ticketMode.TR_MODE_ID
                            } else {
                                progressBar?.visibility = View.GONE
                                Toast.makeText(activity, "No Data Found!", Toast.LENGTH_SHORT).show()
                            }
                        } else if (response!!.code() >= 300 && response.code() <= 599) {
                            progressBar?.visibility = View.GONE
                            Toast.makeText(activity, "Request error!", Toast.LENGTH_SHORT).show()
                        } else {
                            progressBar?.visibility = View.GONE
                            Toast.makeText(activity, "Data Not Found", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // A failed request shows a message, and the lookup lists stay empty.
                    override fun onFailure(call: Call<List<TicketLookupInfo>?>?, t: Throwable) {
                        // Cancels the failed call and always hides the progress bar. The toast is
                        // shown only while the fragment is added, because it needs the activity.
                        call?.cancel()
                        progressBar?.visibility = View.GONE
                        if (isAdded) Toast.makeText(activity, "Request failed!", Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.d("Robin Hale", ex.message!!)
            }
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "Permissions granted.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Permissions denied.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items other screens placed in the menu, so only the submit menu's
        // items are shown.
        menu.clear()
        inflater.inflate(R.menu.ticket_submit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id = item.itemId
        // Only button_send has an action, but true is returned for every item, so all menu
        // selections are treated as handled here.
        if (id == R.id.button_send) {
            // isValidate shows its own toast for the first failing check, so no message is needed
            // here.
            if (isValidate) {

                DialogUtils.takeUserDecision(requireActivity(),
                    "Ticket Submission Alert!!!",
                    "Do you want to submit this ticket?",
                    object : DialogUtils.DecisionListener {
                        override fun userDecision(isYesClick: Boolean) {
                            if (isYesClick) {
                              // ticketInfos is read inside submitNewTicket at this moment, so any
                              // field changes made before confirming are included.
                              submitNewTicket()
                            }
                        }
                    })
            }
        }
        return true
    }
    /**
     * One launcher serves both openImagePicker and openCameraIntent. As a property initializer it
     * is registered while the fragment is constructed, which the Activity Result API requires to
     * happen before the fragment is created.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Only results carrying a data URI are handled. If FileUtils.getUriToBitmap gives no
            // bitmap, the slot keeps its previous image and text.
            data?.data?.let { uri ->
                FileUtils.getUriToBitmap(requireActivity(), uri)?.let {
                    // For example, a tap on imageThree sets imageFlag to 2, so the bitmap goes to
                    // imageThree and its Base64 text replaces imageThreeTxt; picking again for a
                    // slot overwrites it.
                    when (imageFlag) {
                        0 -> {
                            imageOne!!.setImageBitmap(it)
                            imageOneTxt = getBase64String(it)
                        }
                        1 -> {
                            imageTwo!!.setImageBitmap(it)
                            imageTwoTxt = getBase64String(it)
                        }
                        2 -> {
                            imageThree!!.setImageBitmap(it)
                            imageThreeTxt = getBase64String(it)
                        }
                        3 -> {
                            imageFour!!.setImageBitmap(it)
                            imageFourTxt = getBase64String(it)
                        }
                        4 -> {
                            imageFive!!.setImageBitmap(it)
                            imageFiveTxt = getBase64String(it)
                        }
                        5 -> {
                            imageSix!!.setImageBitmap(it)
                            imageSixTxt = getBase64String(it)
                        }
                    }
                }
                // Logs slot one's text whichever slot was filled.
                Log.d("TAG", "=========>>>: $imageOneTxt")
            }
        }
    }

    /**
     * imageOne sets the flag after calling openImagePicker and the rest set it before. Either
     * order works because the picker result only arrives after this handler has returned.
     */
    override fun onClick(view: View) {
        // Slot indices here must match the when branches in cameraLauncher: imageOne is 0, and
        // each following slot adds one up to imageSix at 5.
        when(view.id){
            R.id.imageOne ->{openImagePicker()
            imageFlag = 0}
            R.id.imageTwo ->{imageFlag = 1
                openImagePicker()}
            R.id.imageThree ->{imageFlag = 2
                openImagePicker()}
            R.id.imageFour ->{imageFlag = 3
                openImagePicker()}
            R.id.imageFive ->{imageFlag = 4
                openImagePicker()}
            R.id.imageSix ->{imageFlag = 5
                openImagePicker()}
        }
    }

    /**
     * Dispatches on the spinner's id. Each branch casts the selected item to the model type that
     * its spinner's adapter was filled with.
     */
    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
        when (adapterView.id) {
            // Stores the client and company ids, then rebuilds the project spinner with only that
            // client's projects.
            R.id.spinner_client -> {
                val clients = adapterView.getItemAtPosition(i) as Clients
                clientId = clients.CLIENTS_ID
                companyId = clients.COMPANY_ID
                progressBar?.visibility = View.VISIBLE
                // Only PROJECT_ID and PROJT_NAME are copied into the filtered list.
                // projectStringId is cleared here and set again by a project selection, so it
                // stays null when this list comes out empty.
                projectStringId = null
                // For example, if projectsList holds projects for clients A, B and A, choosing A
                // gives a two-item list. The copies carry no CLIENTS_ID.
                val clientProjectList: MutableList<Projects?> = ArrayList()
                for (k in projectsList.indices) {
                    if (projectsList[k].CLIENTS_ID == clients.CLIENTS_ID) {
                        val project = Projects()
                        project.PROJECT_ID = projectsList[k].PROJECT_ID
                        project.PROJT_NAME = projectsList[k].PROJT_NAME
                        clientProjectList.add(project)
                    }
                }
                progressBar?.visibility = View.GONE
                val adapter1: ArrayAdapter<*> = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    clientProjectList
                )
                // The new adapter causes a fresh project selection when the list is not empty,
                // which sets projectStringId again.
                spinnerProject?.adapter = adapter1
                spinnerProject?.setTitle("Select Project")
            }
            // Stores the project, resets the previous-issue choice, and rebuilds the title spinner
            // with that project's titles.
            R.id.spinner_project -> {
                val projects = adapterView.getItemAtPosition(i) as Projects
                projectStringId = projects.PROJECT_ID
                projectStringName = projects.PROJT_NAME
                ticketTitleSpinnerId = null
                ticketTitleSpinnerName = null


                //spinner_ticket_title
                val ticketTitles: MutableList<TicketTitle?> = ArrayList()
                // The project spinner is only given an adapter in the lookup callback or after a
                // client selection, so ticketLookupInfos is already set whenever this branch runs.
                for (k in 0 until ticketLookupInfos!![0]!!.ticketTitleInfos!!.size) {
                    val ticketTitleInfo = ticketLookupInfos!![0]?.ticketTitleInfos?.get(k)
                    // Null project ids compare as "", so a title with no PROJECT_ID matches a
                    // project whose id is null or empty.
                    if ((ticketTitleInfo?.PROJECT_ID ?: "") == (projects.PROJECT_ID ?: "")) {
                        val ticketTitle = TicketTitle()
                        ticketTitle.refctkt_id = ticketTitleInfo?.refctkt_id
                        ticketTitle.CST_TITLES = ticketTitleInfo?.CST_TITLES
                        ticketTitle.CTICKET_ID = ticketTitleInfo?.CTICKET_ID
                        ticketTitles.add(ticketTitle)
                    }
                }
                val adapter2: ArrayAdapter<*> = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    ticketTitles
                )
                spinnerTicketTitle?.adapter = adapter2
                spinnerTicketTitle?.setTitle("Select Problem Title")
            }
            // Stores the chosen previous issue; ticketInfos sends its CTICKET_ID as refctkt_id
            // when chkYes is checked.
            R.id.spinner_ticket_title -> {
                val ticketTitle = adapterView.getItemAtPosition(i) as TicketTitle
                ticketTitleSpinnerId = ticketTitle.CTICKET_ID
                ticketTitleSpinnerName = ticketTitle.CST_TITLES
            }
            R.id.spinner_priority -> {
                val ticketPriority = adapterView.getItemAtPosition(i) as TicketPriority
                ticketPrioritySpinner = ticketPriority.TKT_PRI_ID
                // Ids "1" and "2" reveal the reason field and its counter with a 300-character
                // cap, using a hint for Critical or High. Every other id hides both.
                if (ticketPriority.TKT_PRI_ID == "1" || ticketPriority.TKT_PRI_ID == "2") {
                    editTextPriority?.visibility = View.VISIBLE
                    textViewPriorityCount?.visibility = View.VISIBLE
                    textChangeOnType(editTextPriority, 300, textViewPriorityCount)
                    if (ticketPriority.TKT_PRI_ID == "1") {
                        editTextPriority?.hint = "Why this Critical?"
                    } else if (ticketPriority.TKT_PRI_ID == "2") {
                        editTextPriority?.hint = "Why this High?"
                    }
                } else {
                    editTextPriority?.visibility = View.GONE
                    textViewPriorityCount?.visibility = View.GONE
                }
            }
            // Overrides the default type set from the lookup.
            R.id.spinner_type -> {
                val ticketType = adapterView.getItemAtPosition(i) as TicketType
                ticketTypeString = ticketType.TR_TYPE_ID
            }
        }
    }

    /**
     * Keeps the previously cached ids when a spinner loses its selection.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    /**
     * Replaces the field's input filters with one LengthFilter, so longer input is cut at
     * maxLength. The counter reads "length/max", for example "42/300" for 42 characters, and is
     * first written on the first text change.
     */
    fun textChangeOnType(editText: EditText?, maxLength: Int, textViewCount: TextView?) {
        val filterArray: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
        editText?.filters = filterArray
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val count = charSequence.length.toString() + "/" + maxLength
                textViewCount?.text = count
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Rebuilt from current field values on every read, so it reflects the form at the moment of
     * submission. With chkYes checked, refctkt_id links the chosen previous issue and its title is
     * sent; otherwise refctkt_id is "0" and the typed title is sent.
     */
    private val ticketInfos: TicketInfo
        get() {
            val clients = Clients()
            clients.CLIENTS_ID = clientId
            clients.COMPANY_ID = companyId
            val projects = Projects()
            projects.PROJECT_ID = projectStringId
            projects.PROJT_NAME = projectStringName
            val ticketType = TicketType()
            ticketType.TR_TYPE_ID = ticketTypeString
            val ticketMode = TicketMode()
            ticketMode.TR_MODE_ID = ticketModeString
            val ticketInfo = TicketInfo()
            ticketInfo.clients = clients
            ticketInfo.projects = projects
            val ticketTitle = TicketTitle()
            if (chkYes?.isChecked == true) {
                ticketTitle.refctkt_id = ticketTitleSpinnerId
                ticketInfo.ticketTitle = ticketTitle
                ticketInfo.ticketTitleString = ticketTitleSpinnerName
            } else {
                ticketTitle.refctkt_id = "0"
                ticketInfo.ticketTitle = ticketTitle
                ticketInfo.ticketTitleString = editTextTicketTitle?.text.toString()
            }
            val ticketPriority = TicketPriority()
            // The reason text is sent only for priorities "1" and "2". Any other priority sends an
            // empty reason, even if the hidden field still holds text.
            if (ticketPrioritySpinner == "1" || ticketPrioritySpinner == "2") {
                ticketPriority.TKT_PRI_ID = ticketPrioritySpinner
                ticketInfo.ticketPriority = ticketPriority
                ticketInfo.ticketPriorityString = editTextPriority?.text.toString()
            } else {
                ticketPriority.TKT_PRI_ID = ticketPrioritySpinner
                ticketInfo.ticketPriority = ticketPriority
                ticketInfo.ticketPriorityString = ""
            }
            ticketInfo.ticketType = ticketType
            // User and organisation ids are read from preferences on each access to this property,
            // not cached in the fragment.
            ticketInfo.userCode = PrefUtils.getUserID(activity)
            ticketInfo.COMPANY_ID = PrefUtils.getUserCompanyId(activity)
            ticketInfo.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
            ticketInfo.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
            ticketInfo.PTGUNIT_ID = PrefUtils.getUserParentUnitId(activity)
            ticketInfo.ticketDescString = editTextTicketDesc?.text.toString()
            ticketInfo.ticketMode = ticketMode
            // Every new ticket is sent with status id "1".
            ticketInfo.TKTSTUS_ID = "1"
            // Only the filled image slots are included, in slot order.
            ticketInfo.attatchments = getAttachmentImages()
            return ticketInfo
        }

    /**
     * Builds one TicketAttachment per string, each tagged with the given ticket id, the current
     * client and project, and the stored user id. An empty input list gives an empty result.
     */
    private fun getAttachmentInfos(attachments: List<String>, lastTicketId: String): List<TicketAttachment> {
        val ticketAttachments: MutableList<TicketAttachment> = ArrayList()
        for (i in attachments.indices) {
            val ticketAttachment = TicketAttachment()
            ticketAttachment.ticketId = lastTicketId
            val clients = Clients()
            clients.CLIENTS_ID = clientId
            ticketAttachment.clients = clients
            val projects = Projects()
            projects.PROJECT_ID = projectStringId
            ticketAttachment.projects = projects
            ticketAttachment.userCode = PrefUtils.getUserID(activity)
            ticketAttachment.attachment = attachments[i]
            ticketAttachments.add(ticketAttachment)
        }
        return ticketAttachments
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast, so at most one message
     * appears per press of send.
     */
    private val isValidate: Boolean
        get() {
            if (projectStringId == null) {
                Toast.makeText(activity, "Project not Selected!", Toast.LENGTH_SHORT).show()
                return false
            }
            // Only a length of 0 counts as a missing description.
            if (editTextTicketDesc?.text?.length == 0) {
                Toast.makeText(activity, "Problem Description not Written Down!", Toast.LENGTH_SHORT)
                    .show()
                return false
            }
            if (ticketPrioritySpinner == null) {
                Toast.makeText(activity, "Problem Priority not Selected!", Toast.LENGTH_SHORT).show()
                return false
            }
            // Priorities "1" and "2" also need their reason text, matching what ticketInfos sends.
            if (ticketPrioritySpinner == "1" || ticketPrioritySpinner == "2") {
                if (editTextPriority?.text?.length == 0) {
                    Toast.makeText(activity, "Input Problem Priority!", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            return true
        }

    /**
     * Needs an app that handles ACTION_IMAGE_CAPTURE. It creates a target file, passes its URI as
     * EXTRA_OUTPUT, and launches through cameraLauncher. If no app resolves or the file cannot be
     * created, nothing is launched.
     */
    private fun openCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                var imageUri: Uri? = null
                // API 21 and lower get a plain file URI. Newer versions get a FileProvider URI
                // whose authority, packageName + ".provider", must match a provider declared for
                // the app.
                imageUri = if (Build.VERSION.SDK_INT <= 21) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().packageName + ".provider",
                        photoFile
                    )

                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                cameraLauncher.launch(intent)
            }
        }
    }
    /**
     * Uses the ImagePicker library's dialog to choose a source, with free-style cropping and a 512
     * by 512 result limit. The resulting intent is launched through cameraLauncher, so the image
     * lands in the slot chosen by imageFlag.
     */
    private fun openImagePicker() {
        ImagePicker.with(requireActivity())
            .crop()
            .cropFreeStyle()
            .maxResultSize(512, 512, true)
            .createIntentFromDialog { cameraLauncher.launch(it) }
    }

    /**
     * Names the file "IMG_" plus a yyyyMMdd_HHmmss timestamp plus "_"; createTempFile appends a
     * unique part before ".jpg", so two calls within the same second still get distinct files.
     * When getExternalFilesDir returns null, createTempFile falls back to the default temporary
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp + "_"
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            imageFileName, ".jpg", storageDir
        )
        imageFilePath = imageFile.absolutePath
        return imageFile
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_CODE = 1
        private const val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100
        /**
         * Compresses the bitmap to JPEG at quality 100 and encodes the bytes with Base64.DEFAULT,
         * which inserts line breaks in the output. Any exception is printed, and null is returned.
         */
        fun getBase64String(image: Bitmap): String? {
            var encodedImage: String? = null
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return encodedImage
        }
    }

    /**
     * Turns each filled slot, taken in order from one to six, into an Attachment; empty slots are
     * skipped. For example, with only slots one and four filled, the list has two items. The user
     * code here comes from getSAUserID.
     */
    private fun getAttachmentImages(): MutableList<Attachment> {
        val imagesStrList = ArrayList<Attachment>()
        var image: Attachment
        val userCode = PrefUtils.getSAUserID(requireActivity())
        if (imageOneTxt != null && imageOneTxt != "") {
            image = Attachment()

            image.userCode = userCode
            image.attachment =imageOneTxt
            imagesStrList.add(image)
        }
        if (imageTwoTxt != null && imageTwoTxt != "") {
            image =  Attachment()
            image.userCode = userCode
            image.attachment =imageTwoTxt
            imagesStrList.add(image)
        }
        if (imageThreeTxt != null && imageThreeTxt != "") {
            image = Attachment()
            image.userCode = userCode
            image.attachment =imageThreeTxt
            imagesStrList.add(image)
        }
        if (imageFourTxt != null && imageFourTxt != "") {
            image = Attachment()
            image.userCode = userCode
            image.attachment =imageFourTxt
            imagesStrList.add(image)
        }
        if (imageFiveTxt != null && imageFiveTxt != "") {
            image = Attachment()
            image.userCode = userCode
            image.attachment = imageFiveTxt
            imagesStrList.add(image)
        }
        if (imageSixTxt != null && imageSixTxt != "") {
            image = Attachment()
            image.userCode = userCode
            image.attachment =imageSixTxt
            imagesStrList.add(image)
        }


        return imagesStrList
    }
    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the two checks differs
     * from 0 unless both permissions are held. When both are held, this method does nothing.
     */
    private fun checkPermission() {
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        )
        val storagePermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (cameraPermission + storagePermission != PackageManager.PERMISSION_GRANTED) {
            // Hides the image row while permission is missing.
            ll_attachment_layout?.visibility = View.GONE

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) ||
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Shown when either permission was refused before. OK asks again, and Cancel backs
                // out of attaching.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("Camera and Storage permissions are required to do the task.")
                builder.setTitle("Please grant those permissions")
                builder.setPositiveButton("OK") { dialog, which ->
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        MY_PERMISSIONS_REQUEST_CODE
                    )
                }
                builder.setNeutralButton("Cancel") { dialog, which ->
                    ll_attachment_layout?.visibility = View.GONE
                    // Unchecking also fires the checkbox's change listener, which hides the row as
                    // well.
                    checkAttachment?.isChecked = false
                }
                val dialog = builder.create()
                dialog.show()
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    MY_PERMISSIONS_REQUEST_CODE
                )
            }
        }
    }
    /**
     * Reads ticketInfos once and posts it. A body with status true or false leads to a matching
     * Snackbar. A non-successful response or a null body shows no message, but the progress bar is
     * still hidden.
     */
    private fun submitNewTicket() {
        progressBar?.visibility = View.VISIBLE
        val call = apiInterface?.submitNewTicket(ticketInfos)
        call?.enqueue(object : Callback<TicketSubmitGetDetails?> {
            override fun onResponse(call: Call<TicketSubmitGetDetails?>, response: Response<TicketSubmitGetDetails?>) {
                try {
                    val getDetails = response.body()
                    if (response.isSuccessful && getDetails != null) {
                        if (getDetails.status) {
                            rootLayout?.let { Snackbar.make(it, "Successfully generate ticket", Snackbar.LENGTH_SHORT).show() }
                        } else {
                            rootLayout?.let { Snackbar.make(it, "Failed to generate ticket", Snackbar.LENGTH_SHORT).show() }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while reading the response is logged and reported with a
                    // generic Snackbar.
                    Log.e("TAG", "submitNewTicket onResponse: err ", e)
                    rootLayout?.let { Snackbar.make(it, "Something went wrong",Snackbar.LENGTH_SHORT).show() }
                }
                // Placed after the try and catch, so every onResponse path hides the progress bar.
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<TicketSubmitGetDetails?>, t: Throwable) {
                // On a network or conversion failure, the call is cancelled, the error is logged,
                // and a generic Snackbar is shown.
                call.cancel()
                Log.e("TAG", "submitNewTicket onFailure: ", t)
                progressBar?.visibility = View.GONE
                rootLayout?.let { Snackbar.make(it, "Something went wrong",Snackbar.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * Posts the ticket id to sendTicketMail. On a successful response it toasts and starts
     * MainActivity. If the fragment has no activity at that point, requireNonNull throws, and the
     * inner catch shows "Ticket Not Send." instead.
     */
    private fun sendEmail(ticketId: String?) {
        val ticketMailInfo = TicketMailInfo()
        ticketMailInfo.CTICKET_ID = ticketId
        try {

            val call = apiInterface?.sendTicketMail(ticketMailInfo)
            call?.enqueue(object : Callback<TicketMailInfoReturn?> {
                override fun onResponse(call: Call<TicketMailInfoReturn?>, response: Response<TicketMailInfoReturn?>) {
                    try {
                        if (response.isSuccessful) {
                            Toast.makeText(activity, "Ticket Save and Send Mail", Toast.LENGTH_SHORT)
                                .show()
                            Objects.requireNonNull(getActivity())!!.startActivity(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                )
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Toast.makeText(activity, "Ticket Not Send.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<TicketMailInfoReturn?>, t: Throwable) {
                    // A failed mail request only cancels the call and toasts; no navigation
                    // happens.
                    call.cancel()
                    Toast.makeText(activity, "Ticket Not Send. Failed to send.", Toast.LENGTH_SHORT)
                        .show()
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
