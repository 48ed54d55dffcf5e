/*
 * Shows a form for adding or editing a spouse's marital data and sends it as one GET request
 * through the Volley queue. When MyApplication.selectedSpouse is set, the form is prefilled from
 * it and switches to edit mode. Dates come back through encryptedPrefs and
 * onSharedPreferenceChanged, and the spouse status comes back through
 * MyApplication.selectedSposeStatus, which onResume reads after ChooseSpouseStatusActivity
 * returns. An attached image is compressed and passed to UploadImage under a random name, and the
 * top-level filename and fileExtension carry that name into the request. Pressing update checks
 * every field and both name patterns before updateDataApi runs; updateDataApi turns the XML reply
 * into a dialog.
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
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

import dps.Kuwaitfunds.activities.ChooseSpouseStatusActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentEditMaritalStatusBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.cameraImage
import dps.Kuwaitfunds.utils.encryptedPrefs
import dps.Kuwaitfunds.utils.pickImage
import dps.Kuwaitfunds.utils.UploadImage

import java.io.ByteArrayOutputStream
import java.security.SecureRandom

import org.json.JSONObject

import unnamed.ResultTableList

/**
 * Shared by the personal-data forms. Each form clears it when opened; it stays empty until an image
 * is picked, and an empty value is then sent as-is in the update request.
 */
var filename: String = ""
/**
 * Set to ".jpg" whenever an image is picked or taken, and cleared together with filename in
 * onCreateView.
 */
var fileExtension: String = ""

/**
 * Implements two listeners. The preference listener is registered in onResume and unregistered in
 * onDestroy, so date changes reach the form only while that registration holds.
 */
class EditMaritalStatusFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private var _binding: FragmentEditMaritalStatusBinding? = null

    /**
     * Throws when _binding is null. Most click handlers and watchers use _binding?. to skip that
     * case, but onResume, onSharedPreferenceChanged, updateDataApi and the Volley callbacks go
     * through binding directly.
     */
    val binding get() = _binding!!



    /**
     * Set from the gallery result's data URI. In the camera branch it is set from an as? Uri cast
     * of the "data" extra.
     */
    private var imageUri: Uri? = null

    /**
     * Also handed to each ChooseDatePickerFragment. The ?. calls on it allow it to be null.
     */
    val sharedPreferences = encryptedPrefs

    /**
     * Each key is used twice: as the "fieldValue" argument given to the date picker, and as the
     * preference key that onSharedPreferenceChanged matches to pick a field.
     */
    val DateOFBirth = "DateOFBirth"
    val DateOFMarriage = "DateOFMarriage"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        _binding = FragmentEditMaritalStatusBinding.inflate(inflater, container, false)
        // The reset must come before init(). init calls getSpouseList, which may set this value
        // again from the stored spouse; resetting it afterwards would drop the stored status.
        MyApplication.selectedSposeStatus=null
        filename = ""; fileExtension = ""

        init()


        return binding.root
    }

    fun init()
    {
         /// Init PUll to refresh Action

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        // Pull-to-refresh starts switched off; onScrollChanged is the only code shown that turns
        // it back on.
        _binding?.SRLHolidays?.isEnabled=false

        _binding?.SRLHolidays?.isRefreshing=false

        _binding?.btnBack?.setOnClickListener {
            getActivity()?.onBackPressed()

        }
        // The status chosen in that activity is picked up in onResume when this fragment comes
        // back to the front.
        _binding?.wifeStatusView?.setOnClickListener {
            startActivity(Intent(activity, ChooseSpouseStatusActivity::class.java))

        }




        _binding?.dateOfBirthView?.setOnClickListener {
            showDatePickerDialogDateOfbirth(it)
        }

        _binding?.MarriageDateVIew?.setOnClickListener {

            showDatePickerDialogMarriageDate(it)
        }



        // This runs before the text watchers below are attached, so the setText calls made while
        // prefilling do not trigger their toasts.
        getSpouseList()


        _binding?.englishEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {


                // Regular expression for English characters
                val arabicPattern: String = "^[a-zA-Z0-9_ ]+$"
                // matches tests the whole text. It accepts ASCII letters, digits, underscore and
                // space, and because of + the text must not be empty. For example, "Ali 2" passes,
                // while "علي" or an emptied field shows the toast.
                if (!_binding?.englishEmployeeName?.text.toString().matches(Regex(arabicPattern))) {


                    Log.v("tafsss",_binding?.englishEmployeeName?.text.toString().replace("[\\u0621-\\u064A\\u0660-\\u0669]", ""))
                    Toast.makeText(context, "الرجاء إدخال الاسم باللغة الإنجليزية", Toast.LENGTH_SHORT).show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        _binding?.arabicEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val input = _binding?.arabicEmployeeName?.text.toString()


                // Regular expression for Arabic characters

                val arabicPattern: String = "^[\\u0621-\\u064A\\s0-9_ ]+$"
                // The range U+0621 to U+064A, whitespace, digits and underscore are accepted over
                // the whole text. For example, "محمد 1" passes, while "Ali" or an empty field
                // fails and shows the Arabic toast.
                if (!input.matches(Regex(arabicPattern))) {
                    Toast.makeText(context, "الرجاء الإدخال باللغة العربية", Toast.LENGTH_SHORT).show()
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        _binding?.btnUpdate?.setOnClickListener(View.OnClickListener {
            val officeArabicName = _binding?.arabicEmployeeName?.text
            val officeEnglishName = _binding?.englishEmployeeName?.text
            val officeBlockName = _binding?.civilNumber?.text
            val officeStreet = _binding?.dateOfBirth?.text
            val officeAddress = _binding?.status?.text
            val notesExtraInfo = _binding?.dateOfMarriage?.text

            // All six texts must be non-null and non-empty, and both names must pass
            // isArabicCorrect and isEnglishCorrect. Only then is the request sent.
            if (officeArabicName != null && officeArabicName.length > 0 && officeEnglishName != null && officeEnglishName.length > 0 && officeBlockName != null && officeBlockName.length > 0 && officeStreet != null && officeStreet.length > 0 && officeAddress != null && officeAddress.length > 0 && notesExtraInfo != null && notesExtraInfo.length > 0 &&  isArabicCorrect() && isEnglishCorrect()) {

                updateDataApi()
            } else {
                var title = ""

                // Each empty field appends its own message on a new line. The date and status
                // fields share one generic message, so if both dates are empty that message
                // appears twice in the toast.
                if(officeArabicName?.length==0)
                {
                    title+="الرجاء الإدخال باللغة العربية"
                }
                if (officeEnglishName?.length==0)
                {
                    title+="\n الرجاء إدخال الاسم باللغة الإنجليزية"
                }
                if (officeBlockName?.length==0)
                {
                    title+="\nالرجاء إدخال الرقم المدني"
                }
                if (officeStreet?.length==0)
                {
                    title+="\nالرجاء ادخال جميع الحقول"
                }
                if (officeAddress?.length==0)
                {
                    title+="\nالرجاء ادخال جميع الحقول"
                }
                if (notesExtraInfo!=null && notesExtraInfo?.length == 0 ) {
                    title+="\nالرجاء ادخال جميع الحقول"
                }



                Toast.makeText(activity, title, Toast.LENGTH_LONG).show()
            }
        })


        _binding?.openFileBtn?.setOnClickListener {
            // chooseImage runs only when checkAndRequestPermissions returns true. Otherwise this
            // handler does nothing more.
            if (Constants.checkAndRequestPermissions(activity)) {
                activity?.let { it1 -> chooseImage(it1) }
            }
        }
    }
    override fun onStart() {
        super.onStart()

    }

    /**
     * Uses the same pattern as the Arabic name watcher. The update guard relies on it, and empty
     * text returns false.
     */
    fun isArabicCorrect(): Boolean {

        val input = _binding?.arabicEmployeeName?.text.toString()
        // Regular expression for Arabic characters
        val arabicPattern: String = "^[\\u0621-\\u064A\\s0-9_ ]+$"
        if (!input.matches(Regex(arabicPattern))) {
            return false
        } else {
            return true
        }

    }

    /**
     * Uses the same pattern as the English name watcher. Empty text returns false.
     */
    fun isEnglishCorrect(): Boolean {
        val input = _binding?.englishEmployeeName?.text.toString()
        val arabicPattern: String = "^[a-zA-Z0-9_ ]+$"
        if (!input.matches(Regex(arabicPattern))) {
            return false
        } else {
            return true
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // A write under either date key copies the stored value into the matching field, and a
        // missing value becomes "". Any other key, including null, is ignored.
        if (key.equals(DateOFMarriage)) {
           binding.dateOfMarriage.setText(sharedPreferences?.getString(DateOFMarriage, "") ?: "")

        }
        if (key.equals(DateOFBirth)) {
            binding.dateOfBirth.setText(sharedPreferences?.getString(DateOFBirth, "") ?: "")
        }
    }

    fun showDatePickerDialogDateOfbirth(v: View) {
        // No dialog appears when the fragment has no activity. The picked date returns only
        // through the preference listener, under the key passed as "fieldValue".
        val newFragment: ChooseDatePickerFragment? = getActivity()?.let { ChooseDatePickerFragment(it,sharedPreferences) }
        getActivity()?.getSupportFragmentManager()?.let {

            val bundle = Bundle()
            bundle.putString("fieldValue", DateOFBirth)
            newFragment?.setArguments(bundle)

            newFragment?.show(
                it,
                "datePicker"
            )
        }

    }


    fun showDatePickerDialogMarriageDate(v: View) {

        val newFragment: ChooseDatePickerFragment? = getActivity()?.let { ChooseDatePickerFragment(it,sharedPreferences) }

        getActivity()?.getSupportFragmentManager()?.let {

            val bundle = Bundle()
            bundle.putString("fieldValue", DateOFMarriage)
            newFragment?.setArguments(bundle)

            newFragment?.show(
                it,
                "datePicker"
            )
        }

    }


    /**
     * Registration happens on every resume, so the date listener is active again after the date
     * dialog and the status activity close.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        if(MyApplication.selectedSposeStatus!=null) {
            MyApplication.selectedSposeStatus?.let {
                // A name whose toString is "null" leaves the current status text unchanged, but
                // the id is still stored.
                if (it.name.toString() != "null") {
                    binding.status.setText(it.name.toString())

                }

                // Assigning the lateinit here keeps the read in updateDataApi from throwing. A
                // null id throws at the !! instead.
                statusCodeSpose= it.id!!
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun chooseImage(context: Context) {
        val optionsMenu =
            arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Exit") // create a menuOption Array
        // create a dialog for showing the optionsMenu
        val builder = AlertDialog.Builder(context)
        // set the items in builder
        builder.setItems(optionsMenu) { dialogInterface, i ->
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
                dialogInterface.dismiss()
            }
        }
        builder.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches require RESULT_OK, so a cancelled camera or gallery leaves the preview,
        // filename and fileExtension as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImage) {
                imageUri = data?.data
                _binding?.imageViewUpload?.visibility = View.VISIBLE
                _binding?.imageViewUpload?.setImageURI(imageUri)
                // The name is a random signed long plus ".jpg"; for example, 123456789 gives
                // "123456789.jpg", and a negative value keeps its leading minus. The same filename
                // is later put into the update URL, so it only matches the uploaded file if the
                // image was attached before update.
                filename = SecureRandom().nextLong().toString() +".jpg"
                fileExtension = ".jpg"
                val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, Uri.parse(imageUri.toString()))
                val baos = ByteArrayOutputStream()
                // The image is re-encoded as JPEG at quality 50 before the bytes go to
                // UploadImage.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val bytes = baos.toByteArray()
                activity?.let { UploadImage(bytes,filename, it) }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraImage) {
                // Without EXTRA_OUTPUT, the camera puts a small Bitmap under "data". So this as?
                // cast gives null, and the preview shows the bitmap instead. That bitmap is what
                // gets uploaded. Nothing happens when the camera returns no data or no extras.
                val bitmap = data?.extras?.get("data") as? Bitmap ?: return
                imageUri= data?.extras?.get("data") as? Uri
                _binding?.imageViewUpload?.visibility = View.VISIBLE
                _binding?.imageViewUpload?.setImageBitmap(bitmap)
                filename =  SecureRandom().nextLong().toString()+".jpg"
                fileExtension = ".jpg"

                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val bytes = baos.toByteArray()
                activity?.let { UploadImage(bytes,filename, it) }

            }

        }
    }

    /**
     * Holds whatever was assigned last: the status id from onResume or the stored status code
     * from getAdapterLoad. Reading it before either assignment throws.
     */
    private lateinit var statusCodeSpose: Any
    /**
     * Reads the trimmed field texts and then builds the query string. The local statusCodeSpose
     * declared below shadows the property, so the status sent comes from
     * MyApplication.selectedSposeStatus rather than the lateinit field.
     */
    fun updateDataApi()
    {
        binding.progressBr?.visibility = View.VISIBLE

        val spouseArabicName = binding.arabicEmployeeName.text.toString().trim()

        val spouseEnglishName = binding.englishEmployeeName.text.toString().trim()
        val spouseCivilID= binding.civilNumber.text.toString().trim()
        val spouseBirthDateText= binding.dateOfBirth.text.toString().trim()

        // Fails when no spouse status has been chosen yet
        statusCodeSpose

        val statusDateText= binding.dateOfMarriage.text.toString().trim()
        // When id is an ArrayList, the element at index 1 is sent; for example, [7, "X"] gives
        // "X". A scalar such as 42 gives "42", and with no selected spouse the value is "".
        val spouseId= MyApplication.selectedSpouse?.let {
            if (it.id is ArrayList<*>) {
                val idList = it.id as ArrayList<Any>
                idList[1].toString()
            } else {
                it.id.toString()
            }
        }?:""
        // In edit mode, getAdapterLoad stored a copy whose id is the stored spouseStatus. In that
        // case the stored code is sent unless another status was picked in the meantime.
        val statusCodeSpose= MyApplication.selectedSposeStatus?.let {
            if (it.id is ArrayList<*>) {
                val idList = it.id as ArrayList<Any>
                idList[1].toString()
            } else {
                it.id.toString()
            }
        }?:""
        Log.v("TafstatusCodeSpose", " $statusCodeSpose")
        // Each value is passed through Uri.encode before it is joined, so Arabic names and dates
        // reach the query in percent-encoded form.
        var url = "https://services.example/api/service.asmx/createEmployeeSpouseModificationRequest?" + "_loginName=" + Uri.encode(sharedPreferences?.getString("user_name","")) + "&_spouseId=" + Uri.encode(spouseId) + "&_spouseArabicName=" + Uri.encode(spouseArabicName) + "&_spouseEnglishName=" + Uri.encode(spouseEnglishName) + "&_spouseCivilID=" + Uri.encode(spouseCivilID) + "&_spouseBirthDateText=" + Uri.encode(spouseBirthDateText) + "&_spouseStatus=" + Uri.encode(statusCodeSpose) + "&_statusDateText=" + Uri.encode(statusDateText) +  "&_fileExtention="+ Uri.encode(fileExtension) +"&bytes="+ Uri.encode(filename) +"&bytes="+ Uri.encode(filename)
        url = url.replace(" ", "%20")

        Log.v("getInsuranceProgramsDataTable",url)
        // Volley delivers both callbacks on the main thread, so they can update the views
        // directly.
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->
                binding.progressBr?.visibility = View.GONE

                Log.v("XML",""+response)

                try {


                    // Any failure in the conversion, a missing "string" object or a missing inner
                    // key lands in the catch. There it is only logged, so the user sees no dialog.
                    val rawJSONData= XmlToJsonConverter(false,false,false)
                    val data = rawJSONData.convert(response)!!.replace("\r\n", "\n")

                    val jsonObj = JSONObject(data)
                    val testObject = jsonObj.getJSONObject("string")

                    val msgRequestStatus = testObject.getString("")
                    Log.v("JSON",""+ msgRequestStatus)


                    // A reply that contains "R" has every "R" removed and is shown in a plain
                    // alert; for example, "R Failed" is shown as " Failed". Any other reply goes
                    // to the dialog that has an action.
                    if(msgRequestStatus!!.contains("R"))
                    {
                        Constants.AlertDialogMessage(activity, msgRequestStatus.replace("R","").toString())

                    }
                    else
                    {

                        Constants.AlertDialogMessageWithAction(
                            requireActivity(),msgRequestStatus)
                    }




                } catch (e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()
                }
            },
            { volleyError ->

                binding.progressBr?.visibility = View.GONE
                Log.e("updateDataApi", volleyError.toString())
                // The toast is skipped when the fragment is no longer attached and context is
                // null.
                context?.let { Toast.makeText(it, "تعذر إرسال الطلب، الرجاء المحاولة مرة أخرى", Toast.LENGTH_LONG).show() }

            })
        // The request is queued on the app-wide singleton queue and not on a queue owned by this
        // fragment.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)


    }

    fun getAdapterLoad(table:ResultTableList)
    {




        // Replaces the add-mode header that getSpouseList set just before.
        _binding?.headerText?.setText("تعديل بيانات الزواج")


        _binding?.let {
            // These setText calls run before the watchers are attached, so prefilled values raise
            // no toasts.
            it.arabicEmployeeName.setText(table.spouseArabicName.toString())
            it.englishEmployeeName.setText(table.spouseEnglishName.toString())
            it.civilNumber.setText(table.spouseCivilID.toString())
            it.dateOfBirth.setText(table.spouseBirthDate.toString())
            it.dateOfMarriage.setText(table.statusDate.toString())
            it.status.setText(table.spouseStatusLabel.toString())
            // The stored status code, so updateDataApi's guard passes even if no status is picked.
            statusCodeSpose = table.spouseStatus.toString()
        }
        // Stored as the selected status, a copy carrying the stored status code and label, so
        // onResume shows this label and updateDataApi sends this code unless a status is picked.
        MyApplication.selectedSposeStatus = table.copy(id = table.spouseStatus, name = table.spouseStatusLabel.toString())

    }
    /**
     * Starts in add mode. Only when a spouse is selected does it switch to edit mode through
     * getAdapterLoad. With no selected spouse the form stays empty, and the lateinit status stays
     * unassigned until a status is chosen.
     */
    fun getSpouseList()
    {
        _binding?.headerText?.setText("اضافة بيانات الزواج")
        MyApplication.selectedSpouse?.let { getAdapterLoad(it) }


    }
    /**
     * Pull-to-refresh is enabled only when scrollY is 0, meaning the view is at the top; any other
     * vertical offset disables it.
     */
    override fun onScrollChanged() {
        val topScroll = _binding?.scrollView?.scrollY
        val bottomScroll = _binding?.scrollView?.scrollX
        if (topScroll != null && topScroll != 0) {
            _binding?.SRLHolidays?.isEnabled=false

        } else {
            _binding?.SRLHolidays?.isEnabled=true
        }

    }
}
