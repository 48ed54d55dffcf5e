/*
 * Shows a form for a child's names, civil number, birth and disability dates, gender, disability
 * type and an image attachment, and sends it to a web service. When a child is already held in
 * MyApplication.selectedChild, the form is prefilled from it. Dates come back through shared
 * preferences: each date picker is given the preferences and a key, writes the picked date under
 * that key, and onSharedPreferenceChanged copies it into the field. The disability type comes back
 * through MyApplication.selectedChildStatus, which onResume reads. A picked image is compressed,
 * uploaded at once under a random name kept in file-level upload state, and updateDataApi later
 * sends that same name with the form fields.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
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
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.ChooseDisabilityActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentEditChildStatusBinding
import dps.Kuwaitfunds.fragments.filename as uploadFilename
import dps.Kuwaitfunds.fragments.fileExtension as uploadFileExtension
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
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
 * Listens to preference changes so that date picker results reach the form; the scroll role only
 * toggles swipe-to-refresh.
 */
class EditChildStatusFragment : Fragment(),
    ViewTreeObserver.OnScrollChangedListener, SharedPreferences.OnSharedPreferenceChangeListener
{
    // Set in onCreateView; callbacks that may run without a view go through _binding?. and do
    // nothing when it is null.
    private var _binding: FragmentEditChildStatusBinding? = null
    // Throws when _binding is null, so it is read only where a view is expected: onResume,
    // onSharedPreferenceChanged and updateDataApi.
    val binding: FragmentEditChildStatusBinding get() = _binding!!
    // Gallery result Uri, or the camera "data" extra cast to Uri; used only to show and load the
    // picked image.
    private var imageUri: Uri? = null

    // Obtained when the fragment is constructed and handed to every date picker, which writes
    // chosen dates into it.
    val sharedPreferences: SharedPreferences? = getEncryptedPrefs()
    var filename = "";
    // Receives the id of the disability status picked in ChooseDisabilityActivity, in onResume.
    private var statusCodeSpose: Any? = null;
    var fileExtension = "";

    // Each key serves twice: it is the "fieldValue" argument telling the picker which key to
    // write, and the preference key watched in onSharedPreferenceChanged.
    val DateOFBirth = "DateOFBirth"
    val DateOFDisability = "DateOFDisability"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Resets the shared upload state and the selected status before wiring the form, so nothing
    // from an earlier screen is shown or sent.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentEditChildStatusBinding.inflate(inflater, container, false)
        // These are file-level values that outlive the fragment; without this reset, updateDataApi
        // could send an attachment name uploaded from a previous form.
        uploadFilename = ""; uploadFileExtension = ""
        // Cleared so that onResume shows only a disability type picked on this form.
        MyApplication.selectedChildStatus = null
        // Must follow the inflate above, since init reaches every view through _binding?. and
        // would skip all wiring while it is null.
        init()
        val root: RelativeLayout = binding.root

        return root
    }

    fun init(){
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        // Refresh starts disabled; onScrollChanged turns it on only when the scroll view is at the
        // top.
        _binding?.SRLHolidays?.isEnabled=false
        _binding?.SRLHolidays?.isRefreshing=false
        _binding?.btnBack?.setOnClickListener { activity?.onBackPressed() }

       // The chosen type is not returned as a result; onResume reads it from
       // MyApplication.selectedChildStatus.
       _binding?.disabilityView?.setOnClickListener {
           startActivity(Intent(activity, ChooseDisabilityActivity::class.java))
       }

        _binding?.dateOfBirthView?.setOnClickListener {
            showDatePickerDialogDateOfbirth(it)
        }

        _binding?.DisabilityDateView?.setOnClickListener {
            showDatePickerDialogDisability(it)
        }

        // genderTV mirrors the spinner, and it is genderTV, not the spinner, that updateDataApi
        // sends.
        _binding?.genderSp?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                _binding?.genderTV?.text = parent?.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Runs after the gender listener is set, so the spinner selection made while prefilling is
        // mirrored into genderTV.
        getchildList()

        // These watchers only warn with a toast after each edit; input is not blocked, and the
        // update button repeats the same checks before sending.
        _binding?.englishEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                var data = _binding?.englishEmployeeName?.text.toString()
                // Allows ASCII letters, digits, underscore and space, at least one character: "Ali
                // 2" passes, "Ali-2" fails, and clearing the field also triggers the toast.
                val pattern = "^[a-zA-Z0-9_ ]+\$"

                if (!Regex(pattern).matches(data)) {
                    Log.v("tafsss", data.replace("[\\u0621-\\u064A\\u0660-\\u0669]", ""))
                    Toast.makeText(
                        context,
                        "الرجاء إدخال الاسم باللغة الإنجليزية",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        _binding?.arabicEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                var data = _binding?.arabicEmployeeName?.text.toString()
                val pattern = "^[\\u0621-\\u064A\\s0-9_ ]+\$"

                if(!Regex(pattern).matches(data)){
                    Toast.makeText(context, "الرجاء الإدخال باللغة العربية", Toast.LENGTH_SHORT).show()
                }
            }
        })


        // Sends only when both names, civil number and birth date are non-empty and both name
        // patterns match; gender, disability fields and the attachment are not required.
        _binding?.btnUpdate?.setOnClickListener {
            if (_binding?.arabicEmployeeName?.text?.isNotEmpty() == true && _binding?.englishEmployeeName?.text?.isNotEmpty() == true && _binding?.civilNumber?.text?.isNotEmpty() == true && _binding?.dateOfBirth?.text?.isNotEmpty() == true && isArabicCorrect() && isEnglishCorrect()) {
                updateDataApi()
            } else {
                // Empty-field notes are appended line by line, but a failed pattern check replaces
                // the whole text, and the Arabic check runs last. Example: both names empty makes
                // both checks fail, so only the Arabic message is shown.
                var text = ""
                if (_binding?.arabicEmployeeName?.text?.isEmpty() == true) {
                    text = "الرجاء الإدخال باللغة العربية"
                }
                if (_binding?.englishEmployeeName?.text?.isEmpty() == true) {
                    text += "\n الرجاء إدخال الاسم باللغة الإنجليزية"
                }
                if (_binding?.civilNumber?.text?.isEmpty() == true) {
                    text += "\nالرجاء إدخال الرقم المدني"
                }
                if (_binding?.dateOfBirth?.text?.isEmpty() == true) {
                    text += "\nالرجاء ادخال جميع الحقول"
                }
                if (!isEnglishCorrect()) {
                    text = "الرجاء إدخال الاسم باللغة الإنجليزية"
                }
                if (!isArabicCorrect()) {
                    text = "الرجاء الإدخال باللغة العربية"
                }
                Toast.makeText(
                    activity,
                    text,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        _binding?.openFileBtn?.setOnClickListener {
            // When the permission check returns false nothing opens on this tap.
            if (Constants.checkAndRequestPermissions(activity)) {
                activity?.let { chooseImage(it) }
            }

        }
    }

    override fun onStart() {
        super.onStart()
    }

    // Same pattern as the Arabic watcher; an empty field returns false because the pattern needs
    // at least one character.
    fun isArabicCorrect():Boolean
    {
        var data = _binding?.arabicEmployeeName?.text.toString()
        val pattern = "^[\\u0621-\\u064A\\s0-9_ ]+\$"

        if (Regex(pattern).matches(data)) {
            return true
        }else{
            return false
        }
    }

    // Same pattern as the English watcher; an empty field returns false.
    fun isEnglishCorrect():Boolean
    {
        var data = _binding?.englishEmployeeName?.text.toString()
        val pattern = "^[a-zA-Z0-9_ ]+\$"

        if (Regex(pattern).matches(data)) {
            return true
        }else{
            return false
        }
    }

    // Copies the changed date into its field; other keys are ignored. Values are read through this
    // fragment's sharedPreferences, not the prefs argument.
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if(key == DateOFDisability){
            binding.disabilityDateTv.text = sharedPreferences?.getString(DateOFDisability, "") ?: ""
        }
        if(key == DateOFBirth){
            binding.dateOfBirth.text = sharedPreferences?.getString(DateOFBirth, "") ?: ""
        }
    }

    // Nothing is shown when the fragment has no activity. Both pickers share the tag "datePicker"
    // and differ only in the key passed as "fieldValue".
    fun showDatePickerDialogDateOfbirth(v: View) {
        val newFragment = activity?.let { ChooseDatePickerFragment(it, sharedPreferences) }

        val fragmentManager = activity?.supportFragmentManager;
        fragmentManager?.let {
            val bundle = Bundle()
            bundle.putString("fieldValue", DateOFBirth)
            newFragment?.arguments = bundle
            newFragment?.show(fragmentManager, "datePicker")
        }

    }

    // Same as the birth date picker but with the disability date key, so the result lands in
    // disabilityDateTv.
    fun showDatePickerDialogDisability(v: View) {
        val newFragment = activity?.let { ChooseDatePickerFragment(it, sharedPreferences) }

        val fragmentManager = activity?.supportFragmentManager;
        fragmentManager?.let {
            val bundle = Bundle()
            bundle.putString("fieldValue", DateOFDisability)
            newFragment?.arguments = bundle
            newFragment?.show(fragmentManager, "datePicker")
        }
    }

    // Registration here pairs with unregistration in onDestroy, so picker writes are seen while
    // the fragment exists.
    override fun onResume() {
        super.onResume()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this);
        // onCreateView cleared this value, so only a type chosen from this form is shown.
        if(MyApplication.selectedChildStatus != null){
            var childStatus = MyApplication.selectedChildStatus
            childStatus?.let {
                binding.typeOfDisabilityTv.text = it.name.toString()
                statusCodeSpose = childStatus?.id!!
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this);
    }

    // Choices are matched by their label text, so renaming a label means changing its comparison
    // too. The request codes route the result in onActivityResult.
    private fun chooseImage(context: Context) {

        val optionsMenu = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Exit"
        ) // create a menuOption Array

        // create a dialog for showing the optionsMenu
        val builder = AlertDialog.Builder(context)
        builder.setItems(optionsMenu as Array<CharSequence?>, { dialogInterface, i -> // handle your menuOptions clicks
            if (optionsMenu[i] == "Take Photo") {
                // Open the camera and get the photo
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePicture, cameraImage)
            } else if (optionsMenu[i] == "Choose from Gallery") {
                // choose from the gallery
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(pickPhoto, pickImage)
            } else if (optionsMenu[i] == "Exit") {
                dialogInterface.dismiss();

            }
        })
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving any earlier attachment in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImage) {
                imageUri = data?.data;
                _binding?.imageViewUpload?.visibility = View.VISIBLE;
                _binding?.imageViewUpload?.setImageURI(imageUri);
                // The name is a random Long plus ".jpg", which may be negative: nextLong() of -42
                // gives "-42.jpg".
                val random = SecureRandom()
                var randomNum = random.nextLong();
                // the upload name is kept in the shared file-level upload state
                uploadFilename = "" + randomNum + ".jpg"
                uploadFileExtension = ".jpg"
                // The gallery image is loaded at full size from its Uri, then compressed to JPEG
                // at quality 50.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    activity?.contentResolver,
                    Uri.parse(imageUri.toString())
                )
                val stream = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                val byteArray = stream.toByteArray()
                // Upload starts as soon as an image is picked, not when Update is tapped;
                // updateDataApi only sends the name.
                activity?.let { UploadImage(byteArray, uploadFilename, it) }
            }

            if (requestCode == cameraImage) {
                // The camera branch uses the Bitmap in the "data" extra, not a file, for both
                // preview and upload.
                imageUri = data?.extras?.get("data") as? Uri
                _binding?.imageViewUpload?.visibility = View.VISIBLE;
                _binding?.imageViewUpload?.setImageBitmap(data?.extras?.get("data") as? Bitmap);
                val random = SecureRandom()
                var randomNum = random.nextLong();
                uploadFilename = "" + randomNum + ".jpg"
                uploadFileExtension = ".jpg"
                val bitmap = data?.extras!!["data"] as Bitmap?
                val stream = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                val byteArray = stream.toByteArray()
                activity?.let { UploadImage(byteArray, uploadFilename, it) }
            }
        }
    }

    // Shows the progress bar, reads trimmed field values, builds a GET URL with every value passed
    // through Uri.encode, and queues it on the shared Volley queue; both listeners hide the
    // progress bar.
    fun updateDataApi(){

        binding?.progressBr?.visibility = View.VISIBLE

        var arabicName = binding.arabicEmployeeName.text.toString().trim()
        var englishName = binding.englishEmployeeName.text.toString().trim()
        var childId = binding.civilNumber.text.toString().trim()
        var dateOfBirth = binding.dateOfBirth.text.toString().trim()
        var typeOfDisability = binding.typeOfDisabilityTv.text.toString().trim()
        var genderTv = binding.genderTV.text.toString().trim()
        var disabilityDate = binding.disabilityDateTv.text.toString().trim()

        // Empty when no child is selected. If the id is a list, element at index 1 is sent: a list
        // [a, 5] gives "5"; otherwise its string form is used.
        var originSpouseId= if(MyApplication.selectedChild == null) ""
        else if (MyApplication.selectedChild?.id is ArrayList<*>) (MyApplication.selectedChild?.id as ArrayList<*>)[1].toString() else MyApplication.selectedChild?.id.toString();

        // The login name comes from the "user_name" preference, or empty when it is missing.
        var restUrl = "https://service.example/api/service.asmx/createEmployeeChildrenModificationRequest?" +
                "_loginName=${Uri.encode(sharedPreferences?.getString("user_name", "") ?: "")}&" +
                "_childId=${Uri.encode(originSpouseId)}&" +
                "_childArabicName=${Uri.encode(arabicName)}&"+
                "_childEnglishName=${Uri.encode(englishName)}&"+
                "_childCivilID=${Uri.encode(childId)}&"+
                "_childBirthDateText=${Uri.encode(dateOfBirth)}&"+
                "_childGender=${Uri.encode(genderTv)}&"+
                "_childDisabilityDate=${Uri.encode(disabilityDate)}&"+
                "_childDisabilityType=${Uri.encode(typeOfDisability)}&"+
                "_fileExtention=${Uri.encode(uploadFileExtension)}&"+
                "bytes=${Uri.encode(uploadFilename)}&"+
                "bytes=${Uri.encode(uploadFilename)}"
        restUrl = restUrl.replace(" ","%20")
        Log.v("getInsuranceProgramsDataTable",restUrl)
        val stringRequest: StringRequest =
            StringRequest(Request.Method.GET, restUrl,
                Response.Listener { response: String? ->
                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("XML", ""+response);
                    try {
                        // The XML reply is converted to JSON, CRLF line ends are normalized, and
                        // the message is read from the "string" object.
                        val converter = XmlToJsonConverter(false);
                        val json = response?.let { converter.convert(it) };
                        val replaced =
                            json!!.replace("\r\n", "\n");
                        val stringObject = JSONObject(replaced).getJSONObject("string")
                        val displayMessage = stringObject.getString("");
                        Log.v("JSON",""+displayMessage);

                        // A message containing "R" goes to the plain dialog with every "R"
                        // removed, so "R Saved" becomes " Saved"; any other message goes to the
                        // dialog with an action.
                        if(displayMessage.contains("R"))
                        {
                            Constants.AlertDialogMessage(activity, displayMessage.replace("R",""));
                        }
                        else{
                            activity?.let { Constants.AlertDialogMessageWithAction(it, displayMessage) };
                        }



                    } catch (e: Exception) {
                        Log.e("JSON exception", "" + e.message)
                        e.printStackTrace()
                        activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
                    }
                },
                Response.ErrorListener { error: VolleyError? ->
                    _binding?.progressBr?.visibility = View.GONE
                    activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
                })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    // Fills every field from the table, sets the edit header, and selects the gender by its index
    // in R.array.genders. The table is stored back as the selected child, which updateDataApi
    // reads for the child id.
    fun getAdapterLoad(table: ResultTableList){
        _binding?.headerText?.text = "تعديل بيانات الاطفال"
        _binding?.let {
            it.arabicEmployeeName.setText(table.arabicName.toString())
            it.englishEmployeeName.setText(table.englishName.toString())
            it.civilNumber.setText(table.childCivilID.toString())
            it.dateOfBirth.setText(table.childBirthDate.toString())
            it.disabilityDateTv.setText(table.childDisabilityDate.toString())
            it.typeOfDisabilityTv.setText(table.childDisabilityType.toString())
            it.genderSp.setSelection(resources.getStringArray(R.array.genders).indexOf(table.gender))
        }
        MyApplication.selectedChild = table;
    }
    // Sets the add header first; getAdapterLoad replaces it when a child is selected, so the
    // header tells which mode the form is in.
    fun getchildList(){
        _binding?.headerText?.text = "اضافة  بيانات الاطفال"
        val listMarriedStatusDataTable = MyApplication.selectedChild;
        if(listMarriedStatusDataTable != null) {
            getAdapterLoad(listMarriedStatusDataTable);
        }
    }

    override fun onScrollChanged() {
        val scrollY: Int? = _binding?.scrollView?.scrollY
        val scrollX: Int? = _binding?.scrollView?.scrollX
        // Swipe-to-refresh is enabled only at vertical position 0, or when the scroll view is
        // absent and scrollY is null.
        if (scrollY != null && scrollY != 0) {
            _binding?.SRLHolidays?.isEnabled=false
        } else {
            _binding?.SRLHolidays?.isEnabled=true
        }
    }



}
