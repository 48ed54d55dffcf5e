/*
 * Shows the signed-in employee's address and phone numbers in a form, lets them attach a photo,
 * and sends the edited values back as a modification request. onCreateView inflates the binding,
 * clears the shared upload name, wires the buttons in init and starts getDataApi. getDataApi turns
 * the XML reply into JSON, parses it with Gson and fills the fields. A chosen image is compressed
 * and passed to UploadImage under a random name, held in the package-level filename and
 * fileExtension. updateDataApi sends that name with the trimmed field values and shows the
 * server's reply in a dialog.
 */
@file:JvmName("EditBasicAddressFragmentKt")

package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentEditBasicAddressBinding
import dps.Kuwaitfunds.fragments.fileExtension as uploadFileExtension
import dps.Kuwaitfunds.fragments.filename as uploadFilename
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
import unnamed.Diffgram2
import unnamed.ResultTable
import unnamed.UserModel2

/**
 * Also registered as a scroll listener type, but onScrollChanged has an empty body, so scrolling
 * triggers nothing here.
 */
class EditBasicAddressFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Read from the arguments bundle in onCreate under ARG_PARAM1 and ARG_PARAM2; both stay null
     * when the fragment has no arguments.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set only in onCreateView. The binding getter's !! throws if it is read before then, while
     * init and onActivityResult use _binding?. and simply skip the view when it is null.
     */
    private var _binding: FragmentEditBasicAddressBinding? = null
    val binding:FragmentEditBasicAddressBinding get() = _binding!!
    /**
     * Holds the image last returned by the gallery or camera, and is only used to preview it.
     */
    private var imageUri: Uri? = null
    /**
     * These members are separate from the package-level filename and fileExtension imported as
     * uploadFilename and uploadFileExtension, which onActivityResult writes and updateDataApi
     * sends.
     */
    var filename = ""
    var fileExtension = ""
    private var selectedPDFURL = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Inflate the layout for this fragment
        _binding = FragmentEditBasicAddressBinding.inflate(inflater, container, false)
        // Clears the shared upload name so that an update sends empty file values unless an image
        // is picked after this view is created.
        uploadFilename = ""; uploadFileExtension = ""
        // init runs before getDataApi so the buttons are wired before the request starts.
        init()
        getDataApi()
        return binding.root
    }
    /**
     * Offers three labelled choices, and the click handler matches on the label text, so the array
     * and the if checks must change together.
     */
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
                // cameraImage and pickImage are nullable request codes; !! throws if they are
                // null. onActivityResult compares requestCode against the same two values.
                startActivityForResult(takePicture, cameraImage!!)
            } else if (optionsMenu[i] == "Choose from Gallery") {
                // choose from external storage
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(pickPhoto, pickImage!!)
            } else if (optionsMenu[i] == "Exit") {
                // Only closes the dialog; no activity is started.
                dialogInterface.dismiss()
            }
        }
        builder.show()
    }
    /**
     * Acts only on RESULT_OK for one of the two request codes, so a cancelled pick leaves the
     * preview and the upload name unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        var extras: Bundle
        var bitmap: Bitmap?
        var stream: ByteArrayOutputStream
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        // Gallery path: the picked image's content URI arrives as the intent's data.
        if (resultCode == Activity.RESULT_OK && requestCode == pickImage) {
            imageUri = imageReturnedIntent?.data
            _binding?.imageViewUpload?.setVisibility(View.VISIBLE)
            _binding?.imageViewUpload?.setImageURI(imageUri)
            // The name is a random signed long plus ".jpg", e.g. nextLong() = -123 gives
            // "-123.jpg".
            uploadFilename = ((SecureRandom().nextLong().toString()) + ".jpg")
            uploadFileExtension =".jpg";

            // compress the picked image before uploading it
            var bitmap = MediaStore.Images.Media.getBitmap(activity?.getContentResolver(), Uri.parse(imageUri.toString()))
            stream = ByteArrayOutputStream()
            // Quality 50 of 100. If the bitmap is null, compress is skipped and an empty byte
            // array is uploaded.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            val byte_arr = stream.toByteArray()
            // The upload starts only while the fragment is attached, because UploadImage needs the
            // activity.
            activity?.let {
                UploadImage(
                    byte_arr, uploadFilename,
                    it
                )
            }
        }
        // Camera path: with no output URI requested, the camera returns a small Bitmap under the
        // "data" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == cameraImage) {
            imageUri = if (imageReturnedIntent != null && imageReturnedIntent.getExtras() != null)
                imageReturnedIntent!!.getExtras()!!["data"] as? Uri
            else
                null
            _binding?.imageViewUpload?.setVisibility(View.VISIBLE)
            _binding?.imageViewUpload?.setImageURI(imageUri)
            uploadFilename= (SecureRandom().nextLong().toString())  + ".jpg";

            uploadFileExtension =".jpg";
            // !! throws if the camera returned no intent or no extras. The "data" Bitmap read here
            // is what gets previewed and uploaded.
            extras = imageReturnedIntent!!.extras!!
            bitmap = extras.get("data") as Bitmap?
            _binding?.imageViewUpload?.setImageBitmap(bitmap)
            stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            val byte_arr = stream.toByteArray()
            activity?.let { UploadImage(byte_arr, uploadFilename, it) }
        }
    }


    /**
     * Every listener is attached through _binding?., so calling this before inflation does
     * nothing.
     */
    fun init() {
        // Tapping the background dismisses the soft keyboard.
        _binding?.base?.setOnClickListener {
            hide()
        }

        _binding?.logoScreen?.setOnClickListener{
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        // Disables and stops the swipe-refresh so that a pull gesture never shows a spinner or
        // reloads.
        _binding?.SRLHolidays?.setEnabled(false)
        _binding?.SRLHolidays?.setRefreshing(false)

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        _binding?.btnUpdate?.setOnClickListener {
            updateDataApi()
        }
        _binding?.openFileBtn?.setOnClickListener {

            // The chooser opens only when checkAndRequestPermissions returns true; otherwise this
            // tap does nothing further.
            if (Constants.checkAndRequestPermissions(activity)) {
                activity?.let { it1 -> chooseImage(it1) }
            }
        }
    }

    override fun onScrollChanged() {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the spinner and hides the form until the GET request for the user's stored address
     * returns.
     */
    fun getDataApi() {
        binding.progressBr.setVisibility(View.VISIBLE)
        binding.contentBody.setVisibility(View.GONE)

        // The user name comes from the encrypted preferences, defaults to an empty string, and is
        // percent-encoded.
        var urlServer = "https://hr-service.example/api/service.asmx/getEmployeeNameAndAddressDataTable?USERNAME="+Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
        var urlEncoded: String = urlServer.replace(" ", "%20")

        Log.v("getInsuranceProgramsDataTable", urlEncoded)

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, urlEncoded,
            Response.Listener { response ->
                binding.progressBr.setVisibility(View.GONE)
                // The form is shown again before parsing, so a parse failure leaves it visible
                // with whatever the fields already held.
                binding.contentBody.setVisibility(View.VISIBLE)

                Log.v("XML", "" + response)

                try {

                    val converter = XmlToJsonConverter(false, false,false)

                    // Convert
                    val json: String? = if (response == null) null else converter.convert(response)
                    // A null response makes !! throw. The catch below only logs it, so no dialog
                    // appears.
                    var jsonString: String = json!!
                    jsonString = jsonString.replace("\r\n","\n")

                    Log.v("getInsuranceProgramsDataTable", ""+jsonString)

                    var userResult: ResultTable? = null
                    val gson = Gson()
                    val userData: UserModel2 = gson.fromJson(jsonString, UserModel2::class.java)
                    // Walks dataTable, then diffgram, then documentElement, then resultTable. A
                    // null at any step leaves every field unchanged.
                    val diffgram: Diffgram2? = userData.dataTable.diffgram
                    if (diffgram != null) {
                        userResult = diffgram.documentElement?.resultTable
                    }
                    if (userResult!= null){
                        binding.phone1Tv.setText(userResult.phone1.toString())
                        binding.phone2Tv.setText(userResult.phone2.toString())
                        binding.areaTv.setText(userResult.city.toString())
                        binding.pieceTv.setText(userResult.block.toString())
                        binding.streetTv.setText(userResult.street.toString())
                        binding.buildingTv.setText(userResult.building.toString())
                    }
                }

                catch(e: Exception) {
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()

                }
            },
            Response.ErrorListener { error ->
                binding.progressBr.setVisibility(View.GONE)
                // On a network error the form stays hidden and only the retry message appears.
                binding.contentBody.setVisibility(View.GONE)
                Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                Log.v("tafs","error "+error?.networkResponse)
            })

        // Queued on the shared Volley queue, which delivers the response on the main thread, so
        // the listeners can touch views directly.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }



    /**
     * Reads the edited form and sends it as a GET modification request.
     */
    fun updateDataApi() {
        binding.progressBr.setVisibility(View.VISIBLE)

        // Each value is trimmed first, e.g. " 55501234 " becomes "55501234".
        val phone1: String = binding.phone1Tv.getText().toString().trim()
        val phone2: String = binding.phone2Tv.getText().toString().trim()
        val city: String = binding.areaTv.getText().toString().trim()
        val block: String = binding.pieceTv.getText().toString().trim()
        val street: String = binding.streetTv.getText().toString().trim()
        val building: String = binding.buildingTv.getText().toString().trim()
        // getDataApi never fills avenueTv, so it holds only what the user typed or the layout's
        // default.
        val avenue: String = binding.avenueTv.getText().toString().trim()
        // user input is percent-encoded so it cannot add or alter query parameters
        var urlServer = ("https://hr-service.example/api/service.asmx/createEmployeeAddressModificationRequest?_loginName="
                + Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
                + "&_city=" + Uri.encode(city) + "&_block=" + Uri.encode(block) + "&_street="
                + Uri.encode(street) + "&_avenue=" + Uri.encode(avenue) + "&_building=" + Uri.encode(building) + "&_apartmentNo="
                + "&_phone1=" + Uri.encode(phone1) + "&_phone2=" + Uri.encode(phone2) + "&_fileExtention=" + uploadFileExtension + "&bytes="+ uploadFilename + "&bytes="+uploadFilename)
        // The file extension and name are appended without Uri.encode. They hold only digits, a
        // minus sign and ".jpg", or are empty after onCreateView.
        var urlEncoded: String = urlServer.replace(" ", "%20")

        Log.v("getInsuranceProgramsDataTable", urlEncoded)

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, urlEncoded,
            Response.Listener { response ->
                binding.progressBr.setVisibility(View.GONE)

                Log.v("XML", "" + response)

                try {
                    val converter = XmlToJsonConverter(false, false,false)

                    // Convert
                    val json: String? = if (response == null) null else converter.convert(response)
                    var jsonString: String = json!!
                    jsonString = jsonString.replace("\r\n","\n")

                    // Expects the converted JSON to hold an object "string" whose empty-named key
                    // carries the reply text. If either is missing, a JSONException is thrown and
                    // the catch shows the generic error.
                    var jsonObject: JSONObject = JSONObject(jsonString).getJSONObject("string")
                    var message = jsonObject.getString("")
                    Log.v("JSON", ""+message)
                    // Any "R" in the text selects the plain dialog and strips every "R" from it,
                    // e.g. "RSaved" becomes "Saved". Other text goes to the action dialog.
                    if (message.contains("R") ){
                        Constants.AlertDialogMessage(
                            activity,
                            message.replace("R", "")
                                .toString()
                        )
                    }else{
                        // requireActivity throws if the fragment is detached when the reply
                        // arrives.
                        Constants.AlertDialogMessageWithAction(
                            requireActivity(),
                            message
                        )
                    }

                }
                catch(e: Exception) {
                    // Unlike getDataApi, a parse failure here also tells the user to try again.
                    Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                    Log.e("JSON exception", e.message.toString())
                    e.printStackTrace()

                }
            },
            Response.ErrorListener { error ->
                binding.progressBr.setVisibility(View.GONE)
                Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }


    /**
     * Hides the keyboard for whichever view in the activity currently has focus.
     */
    fun hide(){


        val view = requireActivity().currentFocus

        // hide the keyboard only when a view has focus
        if (view != null) {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * Argument keys read in onCreate, visible only in this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
