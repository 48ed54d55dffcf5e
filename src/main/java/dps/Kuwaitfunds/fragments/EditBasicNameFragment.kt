/*
 * Loads the signed-in user's Arabic and English names from a web service, checks edits against
 * per-language character patterns, and sends a modification request that may reference an attached
 * photo. onCreateView inflates the binding, clears the shared attachment name and extension, wires
 * the listeners in init, then starts the load. A chosen photo goes through a picker dialog and
 * then onActivityResult, which compresses it, uploads it under a random name and stores that name
 * in the package-level filename and fileExtension, imported as maritalFilename and
 * maritalFileExtension. updateDataApi later puts those same values into its URL.
 */
@file:JvmName("EditBasicNameFragmentKt")

package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentEditBasicNameBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.UploadImage
import dps.Kuwaitfunds.utils.cameraImage
import dps.Kuwaitfunds.utils.pickImage
import dps.Kuwaitfunds.utils.encryptedPrefs
import dps.Kuwaitfunds.fragments.filename as maritalFilename
import dps.Kuwaitfunds.fragments.fileExtension as maritalFileExtension

import java.io.ByteArrayOutputStream
import java.security.SecureRandom

import org.json.JSONObject

import unnamed.UserModel2

/**
 * The scroll-listener callback is implemented with an empty body.
 */
class EditBasicNameFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener {

    private var param1: String? = null
    private var param2: String? = null
    private var imageUri: Uri? = null
    private var _binding: FragmentEditBasicNameBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Network callbacks therefore go
     * through _binding?. instead, because a response can arrive after the view is gone.
     */
    val binding get() = _binding!!
    var filename =""
    var fileExtension =""
    private var selectedPDFURL = ""

    // Rejects input containing characters other than letters, digits, '-' and '_'
    var filter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            // The regex is rebuilt for every inserted character and tested against that single
            // character.
            if (!Regex("[a-zA-Z0-9-_]+").matches(source[i].toString())) {
                // Returning an empty string drops the whole inserted range, not just the offending
                // character. Returning null, below, keeps the input as typed.
                return@InputFilter ""
            }
        }
        null
    }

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
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEditBasicNameBinding.inflate(inflater, container, false)
        // Resets the package-level attachment state on every new view, so a photo picked on an
        // earlier screen is not sent with this request.
        maritalFilename = ""; maritalFileExtension = ""
        init()
        getDataApi()
        return binding.root
    }

    fun init(){
        _binding?.base?.setOnClickListener {
            hide()
        }
        _binding?.logoScreen?.setOnClickListener {
            val mainIntent = Intent(activity, MenuActivity::class.java)
            startActivity(mainIntent)
        }
        // Pull-to-refresh is switched off, so the layout's refresh container only hosts the
        // content.
        _binding?.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false

        _binding?.englishEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The pattern allows ASCII letters, digits, underscore and space. Because of the
                // +, empty text also fails, so clearing the field shows the toast; "John Smith"
                // passes, "Jöhn" does not.
                val correctDesign = "^[a-zA-Z0-9_ ]+$"
                val text =  _binding?.englishEmployeeName?.text.toString()
                val regex =   correctDesign.toRegex()

                if(! regex.matches(text)){
                    Log.v("tafsss", text.replace("[\\u0621-\\u064A\\u0660-\\u0669]", ""))
                    Toast.makeText(context,"${"الرجاء إدخال الاسم باللغة الإنجليزية"}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        _binding?.arabicEmployeeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Accepts code points U+0621 to U+064A, whitespace, ASCII digits and underscore.
                // This is the same pattern isArabicCorrect uses when the update button is pressed.
                val correctDesign = "^[\\u0621-\\u064A\\s0-9_ ]+$"

                val text =  _binding?.arabicEmployeeName?.text.toString()
                val regex =   correctDesign.toRegex()

                if(! regex.matches(text)){
                    Toast.makeText(context,"${"الرجاء الإدخال باللغة العربية"}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        _binding?.btnUpdate?.setOnClickListener {

            // The request is sent only when the Arabic field is non-empty and both fields match
            // their patterns; otherwise nothing goes to the server.
            if(_binding?.arabicEmployeeName?.text!=null && _binding?.arabicEmployeeName?.text!!.length > 0 && isArabicCorrect() && isEnglishCorrect()){
                updateDataApi()
            }
            else{
                val arabicMessage = "الرجاء الإدخال باللغة العربية"
                val englishMessage = "الرجاء إدخال الاسم باللغة الإنجليزية"
                val arabicEmpty = _binding?.arabicEmployeeName?.text !=null &&  _binding?.arabicEmployeeName?.text!!.length==0
                // Arabic errors take priority. For example, a valid Arabic name with "Jöhn" in the
                // English field skips the first branch and shows the English message.
                val message = if (!isArabicCorrect()) arabicMessage
                    else if (!isEnglishCorrect()) englishMessage
                    else if (arabicEmpty) englishMessage
                    else ""
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }

        _binding?.openFileBtn?.setOnClickListener {
            // The picker opens only when the permission helper returns true; otherwise the click
            // does nothing more here.
            if(Constants.checkAndRequestPermissions(activity)){
                if (activity!=null) {
                    chooseImage(activity!!)
                }
            }
        }
    }


    /**
     * Re-runs the watcher's pattern on the current text, so an edit that only raised a toast still
     * blocks the update.
     */
    fun isArabicCorrect() :Boolean{
        val correctDesign = "^[\\u0621-\\u064A\\s0-9_ ]+$"
        val regex =   correctDesign.toRegex()
        // With no binding, the nullable text turns into the string "null", which the Arabic range
        // rejects.
        if(regex.matches(_binding?.arabicEmployeeName?.text .toString())){
            return true
        }
        else{
            return false
        }
    }

    fun isEnglishCorrect() :Boolean{
        val correctDesign = "^[a-zA-Z0-9_ ]+$"
        val regex =   correctDesign.toRegex()
        if(regex.matches(_binding?.englishEmployeeName?.text .toString())){
            return true
        }
        else{
            return false
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view; later callbacks
        // then find _binding null and skip UI updates.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onScrollChanged() {

    }


    /**
     * Requires a live binding because it uses binding directly, which is why onCreateView calls it
     * only after inflating. The content stays hidden until a response arrives.
     */
    fun getDataApi(){

        binding.progressBr?.visibility = View.VISIBLE
        binding.contentBody?.visibility = View.GONE

        var url = "https://mobile-api.example/services/service.asmx/getEmployeeNameAndAddressDataTable?USERNAME=${Uri.encode(encryptedPrefs?.getString("user_name",""))}"
        // Uri.encode already turns spaces in the user name into %20, so this only affects raw
        // spaces elsewhere in the URL string.
        url=url.replace(" ","%20")
        Log.v("getInsuranceProgramsDataTable","$url")
        val  requestCal= StringRequest(Request.Method.GET,url ,
            Response.Listener {
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "" + it)
                try
                {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    // The XML reply is converted to JSON, line endings are normalised, and Gson
                    // maps the result onto UserModel2. A null reply makes json!! throw, which the
                    // catch below turns into the retry toast.
                    val json = it?.let { response -> xmlToJsonConverter.convert(response) }
                    var jsonSt =json!!.replace("\r\n", "\n")
                    Log.v("getInsuranceProgramsDataTable","${jsonSt}")
                    val gson = Gson()
                    val dataRes = gson.fromJson(jsonSt, UserModel2::class.java)
                    val data = dataRes.dataTable
                    val data2 = data.diffgram?.documentElement?.resultTable

                    // When the diffgram, document element or result table is missing, the fields
                    // keep whatever text they had.
                    if(data2!=null) {

                        // setText fires the TextWatchers, so a stored name that breaks a pattern
                        // shows its toast as soon as it loads.
                        _binding?.arabicEmployeeName?.setText(data2.arabicEmployeeName.toString().trim())
                        _binding?.englishEmployeeName?.setText(data2.englishEmployeeName.toString().trim())

                    }
                } catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                    activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // On a network error the content stays hidden, leaving the user with no form to
                // edit.
                _binding?.contentBody?.visibility = View.GONE
                activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
                Log.v("tafs", "error " + error?.networkResponse)
            })
        // Volley runs the request off the main thread and delivers both listeners back on it,
        // which is why they can touch views directly.
        MySingleton.getInstance(activity).addToRequestQueue(requestCal)
    }


    fun updateDataApi(){

        binding.progressBr?.visibility = View.VISIBLE
        // Names are trimmed before encoding, so leading and trailing spaces never reach the
        // server.
        val arabicEmployeeName = _binding?.arabicEmployeeName?.text.toString().trim()
        val englishEmployeeName = _binding?.englishEmployeeName?.text.toString().trim()

        // The file name and extension are not encoded. They are either empty or the
        // digits-plus-".jpg" name made in onActivityResult, for example "-4821...jpg".
        var url = "https://mobile-api.example/services/service.asmx/createEmployeeInfoModificationRequest?_loginName=${Uri.encode(encryptedPrefs?.getString("user_name",""))}&_arabicEmployeeName=${Uri.encode(arabicEmployeeName)}&_englishEmployeeName=${Uri.encode(englishEmployeeName)}&_fileExtention=${maritalFileExtension}&files=${maritalFilename}"
        url=url.replace(" ","%20")
        Log.v("getInsuranceProgramsDataTable","$url")
        val  requestCal= StringRequest(Request.Method.GET,url ,
            Response.Listener {
                _binding?.progressBr?.visibility = View.GONE

                Log.v("XML", "" + it)
                try {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    val json = it?.let { response -> xmlToJsonConverter.convert(response) }
                    var jsonSt =json!!.replace("\r\n", "\n")
                    val objJson = JSONObject(jsonSt)
                    val objJson2 = objJson.getJSONObject("string")

                    // The reply text is read from the property stored under an empty key inside
                    // the "string" object.
                    val value = objJson2.getString("")
                    Log.v("JSON",""+value)
                    // Every "R" in the reply is removed, not just a leading one. For example,
                    // "Rabc" shows "abc" in the plain dialog, while any reply without "R" goes to
                    // the dialog with an action.
                    if(value.contains("R")){
                        Constants.AlertDialogMessage(activity,"${value.replace("R","")}")
                    }
                    else{
                        // If the fragment is detached, requireActivity throws inside the try, and
                        // the catch then shows nothing because activity is null.
                        Constants.AlertDialogMessageWithAction(requireActivity(),"${value}")
                    }
                }
                catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                    activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                activity?.let { Toast.makeText(it, Constants.ERROR_TRY_AGAIN, Toast.LENGTH_LONG).show() }
            })
        MySingleton.getInstance(activity).addToRequestQueue(requestCal)
    }

    /**
     * The choice is matched by its label text, so renaming an entry in optionsMenu also requires
     * changing the comparisons.
     */
    private fun chooseImage(context: Context) {
        val optionsMenu = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Exit"
        ) // create a menuOption Array
        // create a dialog for showing the optionsMenu
        val builder = AlertDialog.Builder(context)
        // set the items in builder
        builder.setItems(optionsMenu,
            DialogInterface.OnClickListener { dialogInterface, i ->
                if (optionsMenu[i] == "Take Photo") {
                    // Open the camera and get the photo
                    val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult under the cameraImage code.
                    startActivityForResult(takePicture, cameraImage)
                } else if (optionsMenu[i] == "Choose from Gallery") {
                    // choose from the external media store
                    var pickPhoto = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickPhoto, pickImage)
                } else if (optionsMenu[i] == "Exit") {
                    dialogInterface.dismiss()
                }
            })
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == pickImage) {
            imageUri = data?.data
            // Kotlin's also runs its block even when imageUri is null.
            imageUri.also {
                _binding?.imageViewUpload?.visibility = View.VISIBLE
                _binding?.imageViewUpload?.setImageURI(imageUri)

                // The random long may be negative, giving a name such as "-123.jpg". The same name
                // goes to UploadImage and later into updateDataApi's files parameter.
                maritalFilename= (SecureRandom().nextLong().toString() + ".jpg")
                maritalFileExtension =".jpg"
                var bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, Uri.parse(imageUri.toString()))
                val baos = ByteArrayOutputStream()
                // Quality 50 trades image detail for a smaller upload; if the bitmap is null, the
                // byte array stays empty.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val byteArray: ByteArray = baos.toByteArray()

                if(activity!=null){
                    UploadImage(byteArray,maritalFilename,activity!!)
                }
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == cameraImage) {
            // The capture intent returns its image as a Bitmap in the "data" extra, so this safe
            // cast to Uri leaves imageUri null. The Bitmap itself is read separately for display
            // and upload.
            imageUri = data?.extras?.get("data") as? Uri


            imageUri.also {
                _binding?.imageViewUpload?.visibility = View.VISIBLE
                _binding?.imageViewUpload?.setImageBitmap(data?.extras?.get("data") as? Bitmap)


                maritalFilename= (SecureRandom().nextLong().toString() + ".jpg")
                maritalFileExtension =".jpg"
                // The extras must be present here; otherwise !! throws before anything is
                // uploaded.
                var bitmap = data?.extras!!.get("data") as Bitmap?
                val bytes = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
                val b: ByteArray = bytes.toByteArray() // convert bitmap to byte array
                if(activity!=null){
                    UploadImage(b,maritalFilename,activity!!)
                }
            }
        }
    }


    fun hide(){// Hide the keyboard if a view has focus:
        // Does nothing when no view has focus, since there is no window token to hide the keyboard
        // from.
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputManager =
                requireActivity().getSystemService("input_method") as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

}

/**
 * Keys for the arguments bundle that onCreate reads into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
