/*
 * Shows contact details with a map centred on fixed coordinates and a phone number that opens the
 * dialer. onCreate sets Lat and Long. onCreateView inflates the binding, finds the child
 * SupportMapFragment with id map and asks for the map asynchronously. onMapReady later animates
 * the camera to that point and adds a marker there. It reads Lat and Long with !!, which works
 * because onCreate always runs before onCreateView requests the map.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.databinding.FragmentContactBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ContactFragment : Fragment(), OnMapReadyCallback {
    private var mMap: GoogleMap? = null
    var mapFragment: SupportMapFragment? = null
    private var _binding: FragmentContactBinding? = null
    var Lat: Double? = null
    var Long: Double? = null

    val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // onMapReady reads these fixed coordinates as the camera target and the marker position.
        Lat = 29.371146
        Long = 47.982298
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resets the shared counter on MainActivity each time this view is created.
        MainActivity.clickCount = 0
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        init()
        val root: View = binding.root

        return root
    }

    fun init() {
        _binding?.logoScreen?.setOnClickListener {
        }
        _binding?.phoneNumber?.setOnClickListener {
            openPhoneDialer()
        }
    }

    fun openPhoneDialer() {
        val number = "(+965) 12345678"
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        try {
            startActivity(i)
        } catch (se: SecurityException) {

        }
    }
    override fun onMapReady(map: GoogleMap) {
       mMap = map

        Log.v("tagSSSS", "called map ready ")
        // Add a marker and move the camera
        val markLang = LatLng(Lat!!, Long!!)

        // Zoom 11 with a 60-degree bearing and a 30-degree tilt gives a rotated, angled view of
        // the area.
        val cameraPosition = CameraPosition.Builder().target(markLang)
            .zoom(11F).bearing(60f).tilt(30f)
            .build()

        // Animating moves the camera smoothly from its default position to the target instead of
        // jumping there.
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )

        map.addMarker(
            MarkerOptions().position(markLang).title("")
        )
    }


}
