/*
 * Shows a form for adding or editing one qualification record (level, major, graduation date,
 * institution, grade, GPA and an attached photo) and submits it to a web service. onCreateView
 * inflates the layout and calls init, which wires the click handlers and calls getchildList; that
 * method places either a blank row or the selected qualification in
 * MyApplication.dropDownQualification. The picker activities fill that shared row, and onResume
 * copies its non-null fields back into the views. The date picker writes to sharedPreferences, and
 * this fragment's change listener shows the new date. A chosen image is compressed and uploaded
 * under a random filename, and updateDataApi later sends that name with the form values as a GET
 * query.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.ChooseEducationNameActivity
import dps.Kuwaitfunds.activities.ChooseEducationTypeActivity
import dps.Kuwaitfunds.activities.ChooseGradeActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentEditQualificationStatusBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.encryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.UploadImage
import dps.Kuwaitfunds.utils.cameraImage
import dps.Kuwaitfunds.utils.pickImage
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import java.io.ByteArrayOutputStream
import java.security.SecureRandom

import org.json.JSONObject

import unnamed.ResultTableList

/**
 * Acts as its own scroll listener, which turns the swipe layout on only at the top, and its own
 * preference listener, which receives the picked graduation date.
 */
class EditQualificationStatusFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set in onResume from the id of the shared qualification row.
     */
    private var statusCodeSpose: Any? = null

    private var imageUri: Uri? = null
    /**
     * The same preferences object is handed to the date picker, so the date written there reaches
     * onSharedPreferenceChanged.
     */
    var sharedPreferences: SharedPreferences? = encryptedPrefs
    /**
     * Null until onCreateView; binding throws if it is read while this is null, so handlers that
     * use binding rely on the view still existing.
     */
    private var _binding: FragmentEditQualificationStatusBinding? = null


    val binding: FragmentEditQualificationStatusBinding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditQualificationStatusBinding.inflate(inflater, container, false)
        // Clears the upload name and extension, so a photo picked on an earlier visit is not sent
        // with this form.
        filename = ""; fileExtension = ""
        // Must run after the inflate, because every handler it installs goes through _binding.
        init()


        val view: View = binding.root
        return view
    }

    /**
     * Filled in onResume from majorTypeCode and sent as both _majorType and _majorCode.
     */
    var majorCode = ""
    /**
     * Used both as the "fieldValue" argument for the date picker and as the preference key watched
     * in onSharedPreferenceChanged.
     */
    val DateOFGra = "DateOFGra"

    fun init() {

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }


        // Swipe refresh starts off; onScrollChanged turns it back on only when the page is
        // scrolled to the top.
        _binding?.SRLHolidays?.setEnabled(false)
        _binding?.SRLHolidays?.setRefreshing(false)
        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }


        // Picking a new level clears the major text, its tag, majorCode and the stored major, so a
        // major chosen for the previous level is not sent with the new one.
        _binding?.LevelView?.setOnClickListener {

            binding!!.educationType.tag = ""
            majorCode = ""
            binding!!.educationType.text = ""
            MyApplication.dropDownQualification?.apply { majorName = null; majorTypeCode = null }
            val intent = Intent(activity, ChooseEducationNameActivity::class.java)
            startActivity(intent)
        }


        _binding?.educationTypeView?.setOnClickListener {
            val intent = Intent(activity, ChooseEducationTypeActivity::class.java)
            startActivity(intent)
        }


        _binding?.QualificationDateView?.setOnClickListener { v: View ->
            showDatePickerDialogGraduction(
                v
            )
        }

        _binding?.gradeView?.setOnClickListener {
            val intent = Intent(activity, ChooseGradeActivity::class.java)
            startActivity(intent)
        }

        // The major picker stays dimmed and disabled until onResume finds a level name in the
        // shared row.
        _binding?.EductionTypeImage?.setAlpha(.5f)
        _binding?.educationTypeView?.setEnabled(false)



        getchildList()


        _binding?.openFileBtn?.setOnClickListener {
            // The chooser opens only when the permission check passes; otherwise the tap only
            // leads to the permission request.
            if (Constants.checkAndRequestPermissions(activity)) {
                activity?.let { it1 ->
                    chooseImage(
                        it1
                    )
                }
            }
        }
        _binding?.btnUpdate?.setOnClickListener {
            updateDataApi()
        }


    }


    /**
     * The choice comes back through onActivityResult under the request code cameraImage or
     * pickImage.
     */
    private fun chooseImage(context: Context) {
        val optionsMenu = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Exit"
        ) // create a menuOption Array
        // create a dialog for showing the
        // optionsMenu
        val builder = AlertDialog.Builder(context)
        // set the items in builder
        builder.setItems(
            optionsMenu,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    // Options are matched by their label text, so these strings must stay the same
                    // as the ones in optionsMenu.
                    if (optionsMenu[i] == "Take Photo") { // Open the camera and get the photo
                        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        startActivityForResult(takePicture, cameraImage)
                    } else if (optionsMenu[i] == "Choose from Gallery") { // choose from the gallery
                        val pickPhoto = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        startActivityForResult(pickPhoto, pickImage)
                    } else if (optionsMenu[i] == "Exit") {
                        dialogInterface.dismiss()
                    }
                }
            })
        builder.show()
    }


    /**
     * Results other than RESULT_OK are ignored, which keeps the previous filename and preview.
     * Both branches compress at JPEG quality 50 and pick a fresh name from a random long, e.g.
     * 123456789 gives "123456789.jpg"; negative values keep their minus sign.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == pickImage) {
                imageUri = data?.data
                _binding?.imageViewUpload?.setVisibility(View.VISIBLE)
                _binding?.imageViewUpload?.setImageURI(imageUri)


                filename = SecureRandom().nextLong().toString() + ".jpg"
                fileExtension = ".jpg"
                // Decodes the full picked image from its content URI before compressing it into
                // memory.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    activity?.contentResolver,
                    Uri.parse(imageUri.toString())
                )
                // Compress the picture to JPEG
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val byteArray = baos.toByteArray()
                activity?.let {
                    // The same filename is later sent twice as the bytes parameter by
                    // updateDataApi.
                    UploadImage(
                        byteArray,
                        filename,
                        it
                    )
                }
            }
            if (requestCode == cameraImage) {
                imageUri =
                    if (data != null && data.extras != null) data.extras!!["data"] as? Uri else null
                _binding?.imageViewUpload?.setVisibility(View.VISIBLE)
                _binding?.imageViewUpload?.setImageURI(imageUri)
                filename = SecureRandom().nextLong().toString() + ".jpg"
                fileExtension = ".jpg"
                // The !! throws when the camera result has no extras bundle; the Bitmap is read
                // from the "data" extra.
                val bitmap =
                    (if (data != null) data.extras else null)!!["data"] as Bitmap? // get the photo as a Bitmap
                // Open an output stream and specify to write and compress file to it
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val byteArray = baos.toByteArray()
                activity?.let {
                    UploadImage(
                        byteArray,
                        filename,
                        it
                    )
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Shows the picked graduation date in the Qualification Date field.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // A null key gives false here. The value is read from this.sharedPreferences, not from the
        // parameter.
        if (key.equals(DateOFGra)) {
            binding.QualificationDate.text = this.sharedPreferences?.getString(
                DateOFGra,
                ""
            ) ?: ""
        }
    }


    /**
     * The view argument is not read. When the fragment has no activity, no picker is created or
     * shown.
     */
    fun showDatePickerDialogGraduction(v: View) {
        val newFragment = activity?.let {
            ChooseDatePickerFragment(
                it,
                sharedPreferences
            )
        }

        activity?.apply {
            // The picker is shown through the activity's fragment manager under the tag
            // "datePicker", not as a child of this fragment.
            val mFragmentManager = supportFragmentManager
            val bundle = Bundle()
            bundle.putString(
                "fieldValue",
                DateOFGra
            )
            newFragment?.arguments = bundle
            newFragment?.show(
                mFragmentManager,
                "datePicker"
            )
        }

    }


    override fun onResume() {
        super.onResume()

        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        Log.v("tDDD", " ${MyApplication.dropDownQualification}")
        // Only fields that are not null overwrite the views, so a picker that returns nothing
        // leaves earlier text in place. A level name also enables the major picker.
        MyApplication.dropDownQualification?.let { it ->
            it.A_EDUCATIONAL_NAME?.let {
                binding.LevelName.text = it.toString()
                _binding?.EductionTypeImage?.setAlpha(1f)
                _binding?.educationTypeView?.setEnabled(true)
            }
            it.majorName?.let {
                binding.educationType.text = it.toString()
            }
            it.majorTypeCode?.let {
                binding.educationType.tag = it.toString()
                majorCode = it.toString()
            }

            it.EDUCATIONAL_LEVEL?.let {
                // This tag, not the visible level text, is what updateDataApi sends as
                // _educationalLevel.
                binding.LevelName.tag = it.toString()
            }
            it.grade?.let {
                binding.grade.text = it.toString()
            }
            // Runs on every resume, so it always matches the row currently held in MyApplication.
            statusCodeSpose = it.id

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Reads the trimmed form values, builds the query, shows the progress bar, and hides it again
     * in both response callbacks.
     */
    fun updateDataApi() {
        binding.progressBr?.visibility = View.VISIBLE
        // LevelName's tag is set from EDUCATIONAL_LEVEL in onResume. If it was never set, no level
        // is sent.
        var educationLevelq: String = (binding.LevelName.getTag() ?: "").toString().trim()
        var educationTypeq: String = binding.educationType.text.toString().trim()
        var graduationDate: String = binding.QualificationDate.text.toString().trim()
        var instituionName: String = binding.insitutationName.text.toString().trim()
        var grade: String = binding.grade.text.toString().trim()
        var gpa: String = binding.gpa.text.toString().trim()

        // When the id is a list, the element at index 1 is used, e.g. [7, 42] gives "42", and a
        // shorter list throws. With no selected qualification the id is "".
        val qualificationId = MyApplication.selectedQualification?.let {
            if (it.id is ArrayList<*>){
                val arrayList = it.id as ArrayList<*>
                arrayList[1].toString()
            }else{
                it.id.toString()
            }
        } ?: ""

        // The user name, date, institution name, grade and GPA are percent-encoded; any other
        // space in the query string is encoded as %20.
        val url = ("https://api-server.example/service/service.asmx/createEmployeeQualificationModificationRequest?" + "_loginName=" + Uri.encode(sharedPreferences?.getString("user_name", "")) + "&_qualificationId=" + qualificationId + "&_educationalLevel=" + educationLevelq + "&_majorType=" + majorCode + "&_majorCode=" + majorCode + "&_graduationDateText=" + Uri.encode(graduationDate) + "&_institutionName=" + Uri.encode(instituionName) + "&_grade=" + Uri.encode(grade) + "&_gpa=" + Uri.encode(gpa) + "&_fileExtention=" + fileExtension + "&bytes=" + filename+ "&bytes=" + filename)
            .replace(" ", "%20")
        Log.v("getInsuranceProgramsDataTable", url)

        val stringRequest = StringRequest(
                Request.Method.GET,
                url,
                Response.Listener<String> { response ->
                    binding.progressBr?.visibility = View.GONE
                    Log.v("XML", "" + response)
                    try {
                        val converter = XmlToJsonConverter()
                        // The XML reply is turned into JSON, and the text stored under the empty
                        // key inside "string" is the server's message.
                        val converted = response?.let { converter.convert(it) }
                        val Jobj =
                            JSONObject(converted!!.replace("\r\n", "\n")).getJSONObject("string")
                        val getString = Jobj.getString("")
                        Log.v("JSON", "" + getString)
                        // Any text containing R is shown as a plain alert with every R removed, so
                        // "R12" shows "12". Other text goes to the alert that has an action.
                        if (getString.contains("R")) {
                            Constants.AlertDialogMessage(
                                activity,
                                getString.replace("R", "")
                                    .toString()
                            )
                        } else {
                            Constants.AlertDialogMessageWithAction(requireActivity(), getString)
                        }

                    } catch (e: Exception) {
                        Log.e("JSON exception", e.message ?: e.toString())
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error -> //This code is executed if there is an error.
                    binding.progressBr?.visibility = View.GONE
                    Log.e("updateDataApi", error.toString())
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                })
        // The request runs on the shared queue, and its callbacks use binding, so they expect the
        // view to still exist when the reply arrives.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * Fills the form with the given qualification and keeps it as the current selection.
     */
    fun getAdapterLoad(table: ResultTableList) {
        // Switches the header to edit mode. The string templates turn null fields into the text
        // "null".
        _binding?.headerText?.text = "تعديل المؤهلات العلمية"

        _binding?.let {
            it.LevelName.setText("${table.educationName}")
            it.educationType.setText("${table.majorName}")
            it.QualificationDate.setText("${table.graduationDate}")
            it.insitutationName.setText("${table.institutionName}")
            it.grade.setText("${table.grade}")
            it.gpa.setText("${table.gpa}")
        }

        // Makes this row the target that the pickers and onResume read and write, replacing the
        // blank row made by getchildList.
        MyApplication.dropDownQualification = table


    }

    fun getchildList() {
        // The add-mode title is set first, and getAdapterLoad overwrites it when a qualification
        // is selected.
        _binding?.headerText?.text = "اضافة المؤهلات العلمية"
        // In add mode the pickers write their choices into a blank row; getAdapterLoad replaces it
        // with the selected qualification.
        MyApplication.dropDownQualification = Gson().fromJson("{}", ResultTableList::class.java)

        // A selected qualification switches the form to edit mode and prefills every field.
        MyApplication.selectedQualification?.let {
            getAdapterLoad(it)
        }
    }


    /**
     * Refresh is enabled only when the vertical scroll is 0. If the binding is gone, scroll is
     * null and refresh is enabled.
     */
    override fun onScrollChanged() {
        val scroll = _binding?.scrollView?.scrollY
        val vel = _binding?.scrollView?.scrollX
        if (scroll != null && scroll != 0){
            _binding?.SRLHolidays?.setEnabled(false)
        }else{
            _binding?.SRLHolidays?.setEnabled(true)
        }


    }

}
