/*
 * Shows a form for adding or editing one past-employment record, fills it from
 * MyApplication.selectedPastExperince when that is set, and submits every field as query
 * parameters of one GET request through Volley. init wires the buttons, radio groups and text
 * checks when the view is created. Dates arrive through the shared-preferences listener registered
 * in onResume, and the sector text is read back from MyApplication.dropDownPastExperice on each
 * resume. An optional image from the camera or gallery is compressed to JPEG and handed to
 * UploadImage, and its generated name and extension go into the later request, whose XML reply is
 * converted to JSON and shown in a dialog.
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
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.ChooseSectorTypeActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentEditPastExperinceBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.UploadImage
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.cameraImage
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.pickImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import org.json.JSONObject
import unnamed.ResultTableList

/**
 * Acts as its own scroll listener, which turns the pull-to-refresh layout on only at the top, and
 * as its own preference listener, which copies picked dates into the form.
 */
class EditPastExperinceFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private var _binding: FragmentEditPastExperinceBinding? = null
    /**
     * Read once when the fragment object is built; the same object is handed to each date picker
     * and is the one whose changes are observed, so both sides share the DateOFJoin and
     * DateOFResign keys.
     */
    val sharedPreferences: SharedPreferences? = getEncryptedPrefs()
    var majorCode: String = ""
    /**
     * Hold the text sent for the indemnity and fund questions; they start at the No value, and
     * only the exact Yes string checks the Yes buttons in validateChecks.
     */
    var selectedCorrection: String = "لا"
    var selectedFund: String = "لا"
    private var statusCodeSpose: Any? = null
    /**
     * Preference keys, also passed to the date picker as its fieldValue argument, that tell
     * onSharedPreferenceChanged which field to fill.
     */
    val DateOFJoin = "DateOFJoin"
    val DateOFResign = "DateOFResign"
    /**
     * Throws if read while _binding is null, that is before onCreateView; most code here goes
     * through _binding?. instead and quietly does nothing in that case.
     */
    val binding: FragmentEditPastExperinceBinding get() = _binding!!
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Pushes the two stored answers onto the radio buttons; any value other than the Yes string,
     * including empty text, checks No, so exactly one button per group ends checked.
     */
    fun validateChecks() {
        if (selectedCorrection == "نعم") {
            _binding?.radioCorrectionYes?.isChecked = true
            _binding?.radioCorrectionNO?.isChecked = false
        } else {
            _binding?.radioCorrectionYes?.isChecked = false
            _binding?.radioCorrectionNO?.isChecked = true
        }

        if (selectedFund == "نعم") {
            _binding?.radioFundYes?.isChecked = true
            _binding?.radioFundNO?.isChecked = false
        } else {
            _binding?.radioFundYes?.isChecked = false
            _binding?.radioFundNO?.isChecked = true
        }
    }


    /**
     * True only when the whole Arabic name consists of characters in the range U+0621 to U+064A,
     * whitespace, ASCII digits or underscores; an empty field fails because the pattern needs at
     * least one character.
     */
    fun isArabicCorrect(): Boolean {
        val regex = "^[\\u0621-\\u064A\\s0-9_ ]+\$"
        return (_binding?.arabicEmployeeName?.text.toString().matches(regex.toRegex()))
    }

    /**
     * Allows ASCII letters, digits, underscores and spaces only; for example Bank 2 passes, while
     * Bank-2 or an empty field fails.
     */
    fun isEnglishCorrect(): Boolean {
        val regex = "^[a-zA-Z0-9_ ]+\$"
        return (_binding?.name?.text.toString().matches(regex.toRegex()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // filename and fileExtension are cleared before init so a file chosen on an earlier visit
        // is not sent with this form; they stay empty unless onActivityResult sets them.
        _binding = FragmentEditPastExperinceBinding.inflate(inflater, container, false)
        filename = ""; fileExtension = ""
        init()
        return binding.root

    }

    fun init() {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        // Initialize Layout
        _binding?.SRLHolidays?.isEnabled = false
        // Refreshing starts off here; onScrollChanged later enables the layout only when the
        // scroll view is at the top.
        _binding?.SRLHolidays?.isRefreshing = false
        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding?.viewSelector?.setOnClickListener {
            startActivity(Intent(activity, ChooseSectorTypeActivity::class.java))
        }
        _binding?.viewResign?.setOnClickListener {
            showDatePickerDialogGraduction(it, DateOFResign)
        }
        _binding?.viewJoinDate?.setOnClickListener {
            showDatePickerDialogGraduction(it, DateOFJoin)
        }
        _binding?.openFileBtn?.setOnClickListener {

            // The chooser opens only when Constants.checkAndRequestPermissions returns true;
            // otherwise the tap does nothing more here.
            if (Constants.checkAndRequestPermissions(activity)) {
                activity?.let { it1 ->
                    chooseImage(it1)
                }

            }
        }
        // Both groups ignore checkedId and rederive the stored answer from whether the Yes button
        // is checked, so the string follows the buttons after a user tap or validateChecks.
        _binding?.radioGroupFund?.setOnCheckedChangeListener { group, checkedId ->
            selectedFund = if (_binding?.radioFundYes?.isChecked == true) {
                "نعم"
            } else {
                "لا"
            }

        }
        _binding?.radioGroupCorrection?.setOnCheckedChangeListener { group, checkedId ->
            selectedCorrection = if (_binding?.radioCorrectionYes?.isChecked == true) {
                "نعم"
            } else {
                "لا"
            }
        }
        // Runs after the text watchers above are attached, so values loaded for an edit pass
        // through them too, and a stored name that fails its pattern shows its toast straight
        // away.
        getchildList()
        // Warns on every edit that leaves the English name outside the pattern of
        // isEnglishCorrect, including clearing the field, but never changes the text.
        _binding?.name?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val regex = "^[a-zA-Z0-9_ ]+\$"
                _binding?.name?.text.toString().apply {
                    if (!this.matches(regex.toRegex())) {
                        Log.v(
                            "tafsss",
                            this.replace("[\\u0621-\\u064A\\u0660-\\u0669]", "")
                        );
                        Toast.makeText(
                            context,
                            "الرجاء إدخال الاسم باللغة الإنجليزية",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }


            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Same warning for the Arabic name, using the pattern of isArabicCorrect.
        _binding?.arabicEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val regex = "^[\\u0621-\\u064A\\s0-9_ ]+\$"
                _binding?.arabicEmployeeName?.text.toString().apply {
                    if (!this.matches(regex.toRegex())) {
                        Toast.makeText(
                            context,
                            "الرجاء الإدخال باللغة العربية",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }


            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Submits only when both names pass; if both fail, the Arabic message is shown because it
        // is assigned last.
        _binding?.btnUpdate?.setOnClickListener {
            if (isArabicCorrect() && isEnglishCorrect()) {
                updateDataApi()
            } else {
                var message = ""
                if (!isEnglishCorrect()) {
                    message = "الرجاء إدخال الاسم باللغة الإنجليزية"
                }
                if (!isArabicCorrect()) {
                    message = "الرجاء الإدخال باللغة العربية"
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

        }

    }

    override fun onStart() {

        super.onStart()
    }

    /**
     * Copies the stored date into the matching field when one of the two keys changes; other keys
     * are ignored, and a missing value shows as empty text.
     */
    override fun onSharedPreferenceChanged(p0: SharedPreferences?, key: String?) {

        if (key.equals(DateOFJoin)) {
            binding.dateOfJoin.text = sharedPreferences?.getString(DateOFJoin, "") ?: ""
        }

        if (key.equals(DateOFResign)) {
            binding.DateofResignation.text = sharedPreferences?.getString(DateOFResign, "") ?: ""
        }

    }

    /**
     * Builds a new ChooseDatePickerFragment on each tap, with the shared preferences and the key
     * to fill passed as the fieldValue argument; nothing is shown when the fragment has no
     * activity.
     */
    fun showDatePickerDialogGraduction(v: View, key: String) {
        var newFragment = activity?.let { ChooseDatePickerFragment(it, sharedPreferences) }
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val bundle = Bundle()
            bundle.putString("fieldValue", key)
            newFragment?.arguments = bundle
            if (newFragment != null) {
                newFragment.show(fragmentManager, "datePicker")
            }
        }

    }

    /**
     * The listener registered here is removed only in onDestroy, so it stays active while the
     * fragment is paused. The selector is refreshed from MyApplication.dropDownPastExperice on
     * every resume, so a value placed there while another screen was open replaces the text, and a
     * null governmentalJob leaves it unchanged.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)

        MyApplication.dropDownPastExperice?.governmentalJob?.let {
            _binding?.selector?.setText(it.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * The chosen label decides the action, and the request codes cameraImage and pickImage used
     * here must match the ones tested in onActivityResult.
     */
    private fun chooseImage(context: Context) {
        val optionsMenu = arrayOf<CharSequence>(
            "Take Photo", "Choose from Gallery",
            "Exit"
        )

        val builder = AlertDialog.Builder(context)
        builder.setItems(
            optionsMenu
        ) { dialogInterface: DialogInterface, i: Int ->
            when {
                optionsMenu[i] == "Take Photo" -> {
                    val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    startActivityForResult(takePicture, cameraImage)
                }
                optionsMenu[i] == "Choose from Gallery" -> {
                    val pickPhoto = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickPhoto, pickImage)
                }
                optionsMenu[i] == "Exit" -> dialogInterface.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Both branches run only for RESULT_OK, so a cancelled pick leaves the earlier preview,
     * filename and extension untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK && requestCode == pickImage) {
            imageUri = intent?.data
            _binding?.imageViewUpload?.visibility = View.VISIBLE
            _binding?.imageViewUpload?.setImageURI(imageUri)
            // The name is a random signed long plus .jpg, so -4721 becomes -4721.jpg; the same
            // name is uploaded here and later sent as the bytes parameter in updateDataApi.
            filename = SecureRandom().nextLong().toString() + ".jpg";
            fileExtension = ".jpg"

            val bitmap = MediaStore.Images.Media.getBitmap(
                activity?.contentResolver,
                Uri.parse(imageUri.toString())
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Re-encodes at JPEG quality 50 whatever the source format, which is why fileExtension
            // is fixed to .jpg.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
            val compressedImage = byteArrayOutputStream.toByteArray()
            activity?.let { UploadImage(compressedImage, filename, it) }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == cameraImage) {
            // The camera returns a thumbnail bitmap in "data", not a Uri
            imageUri = intent?.extras?.get("data") as? Uri
            _binding?.imageViewUpload?.visibility = View.VISIBLE
            // Both the preview and the upload use the Bitmap from the data extra, not imageUri.
            _binding?.imageViewUpload?.setImageBitmap(intent?.extras?.get("data") as? Bitmap)
            filename = SecureRandom().nextLong().toString() + ".jpg";
            fileExtension = ".jpg"

            val bundle: Bundle? = intent?.getExtras()

            val imageBitmap = bundle!!.get("data") as Bitmap?
            val byteArrayOutputStream = ByteArrayOutputStream()
            imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
            val compressedImage = byteArrayOutputStream.toByteArray()
            activity?.let { UploadImage(compressedImage, filename, it) }


        }
    }

    /**
     * Reads every field as text at call time and builds one GET URL in which each value is
     * URI-encoded. The image itself is not sent here; it is referred to only by the filename and
     * extension set earlier.
     */
    fun updateDataApi() {
        binding.progressBr.visibility = View.VISIBLE
        val arabicEmployeeName = binding?.arabicEmployeeName?.text.toString()
        val englishEmployerName = binding?.name?.text.toString()
        val joinDate = binding?.dateOfJoin?.text
        val resignDate = binding?.DateofResignation?.text.toString()
        val governmentalJob = binding?.selector?.text.toString()
        val gradeNo = binding?.rank?.text.toString()
        val grossSalary = binding?.totalSalary?.text.toString()
        val noOfAllowances = binding?.numberOfAllowances?.text.toString()
        val jobTitle = binding?.career?.text.toString()
        val excludedDays = binding?.excludedDays?.text.toString()
        // Never changed before the request, so every submission sends the No value for this
        // parameter.
        var excludeFromIndemnity = "لا"
        var peId = ""
        // Without a selected record peId stays empty, which is the add case set up by
        // getchildList; with a list id such as [7, 42], the value 42 is sent.
        MyApplication.selectedPastExperince?.let {
            val selectedId = it.id!!
            // The id is either a list holding the value at index 1, or the value itself
            peId = if (selectedId is ArrayList<*>) selectedId[1].toString() else selectedId.toString()
        }

        val fixedUrl =
            "https://portal.example/app/service.asmx/createEmployeePreviousEmploymentModificationRequest?_loginName=${Uri.encode(sharedPreferences?.getString("user_name", ""))}&_peId=${Uri.encode(peId)}&_arabicEmployerName=${Uri.encode(arabicEmployeeName)}&_englishEmployerName=${Uri.encode(englishEmployerName)}&_joinDateText=${Uri.encode(joinDate.toString())}&_resignDateText=${Uri.encode(resignDate)}&_GovernmentalJob=${Uri.encode(governmentalJob)}&_KuwaitFundJob=${Uri.encode(selectedFund)}&_gradeNo=${Uri.encode(gradeNo)}&_grossSalary=${Uri.encode(grossSalary)}&_noOfAllowances=${Uri.encode(noOfAllowances)}&_jobTitle=${Uri.encode(jobTitle)}&_applyIndemnitySystem=${Uri.encode(selectedCorrection)}&_excludeFromIndemnity=${Uri.encode(excludeFromIndemnity)}&_excludedDays=${Uri.encode(excludedDays)}&_fileExtention=${Uri.encode(fileExtension)}&bytes=${Uri.encode(filename)}"
            .replace(" ", "%20")
        Log.v("getInsuranceProgramsDataTable", fixedUrl)
        // The raw XML body arrives in the success callback as a string, and both callbacks hide
        // the progress bar before anything else.
        val jsonObjectRequest = StringRequest(
            Request.Method.GET, fixedUrl,
            { response: String ->
                binding.progressBr.visibility = View.GONE
                Log.v("XML", "" + response);

                try {
                    val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    val json: String = xmlToJsonConverter.convert(response)
                    val text = json.replace("\r\n", "\n")
                    val result = JSONObject(text).getJSONObject("string")
                    val resultString = result.getString("")
                    Log.v("JSON", "" + resultString);
                    // A reply without the letter R is passed to AlertDialogMessageWithAction. A
                    // reply containing it is shown with AlertDialogMessage after every R is
                    // removed, so R123 is shown as 123.
                    if (!resultString.contains("R")) {
                        Constants.AlertDialogMessageWithAction(
                            requireActivity(),
                            resultString
                        )
                    } else {
                        Constants.AlertDialogMessage(
                            activity,
                            resultString.replace("R", "").toString()
                        )
                    }


                } catch (e: Exception) {
                    // Any parse failure, such as a reply with no string element, ends in the
                    // generic retry toast instead of a dialog.
                    Log.e("JSON exception", e.message ?: e.toString());
                    activity?.let {
                        Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show()
                    }
                    e.printStackTrace();
                }
            }
        )
        { error ->

            binding.progressBr.visibility = View.GONE
            // Network errors give the same toast as parse errors; activity?.let skips it once the
            // fragment has no activity.
            activity?.let {
                Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show()
            }
        }
        // Queued on the shared Volley queue from MySingleton; the call returns at once, and the
        // callbacks above run later.
        MySingleton.getInstance(activity)?.addToRequestQueue(jsonObjectRequest)


    }

    /**
     * Switches the form to edit mode: the header, every field and both radio answers come from the
     * given row. That row then becomes MyApplication.dropDownPastExperice, so onResume shows its
     * governmentalJob in the selector.
     */
    fun getAdapterLoad(table: ResultTableList) {
        _binding?.headerText?.text = "تعديل الخبرات السابقة"
        _binding?.apply {
            arabicEmployeeName.setText(table.arabicEmployerName.toString().trim())
            name.setText(table.englishEmployerName.toString())
            dateOfJoin.setText(table.joinDate.toString())
            DateofResignation.setText(table.resignDate.toString())
            selector.setText(table.governmentalJob.toString())
            rank.setText(table.gradeNo.toString())
            totalSalary.setText(table.grossSalary.toString())
            numberOfAllowances.setText(table.noOfAllowances.toString())
            career.setText(table.jobTitle.toString())
            excludedDays.setText(table.excludedDays.toString())
            // Trimmed before validateChecks, so a stored value with surrounding spaces still
            // checks Yes.
            selectedCorrection = table.applyIndemnitySystem.toString().trim()
            selectedFund = table.kuwaitFundJob.toString().trim()
            validateChecks()
        }

        MyApplication.dropDownPastExperice = table

    }

    /**
     * Sets the add header and an empty ResultTableList parsed from an empty JSON object, then
     * hands over to getAdapterLoad when a record is selected, which overwrites both.
     */
    fun getchildList() {
        _binding?.headerText?.text = "اضافة الخبرات السابقة"
        // In add mode the sector picker writes into a blank row; getAdapterLoad replaces it with
        // the selected employment.
        MyApplication.dropDownPastExperice = Gson().fromJson("{}", ResultTableList::class.java)

        MyApplication.selectedPastExperince?.let {
            getAdapterLoad(it)
        }

    }

    /**
     * Enables the refresh layout only at the top: a scrollY of 0, or no scroll view, enables it,
     * and any other offset disables it.
     */
    override fun onScrollChanged() {
        val scrollY: Int? = _binding?.scrollView?.scrollY // For ScrollView
        val scrollX: Int? = _binding?.scrollView?.scrollX
        if (scrollY != null && scrollY != 0) {
            _binding?.SRLHolidays?.isEnabled = false
        } else {
            _binding?.SRLHolidays?.isEnabled = true
        }
    }


}
