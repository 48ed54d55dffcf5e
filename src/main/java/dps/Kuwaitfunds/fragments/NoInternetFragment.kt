/*
 * Shows a screen that hides the activity's shared bottom navigation while it is displayed. Its
 * button goes back and shows the navigation again, and onDestroyView restores it as well, so the
 * navigation returns however the screen is left.
 */
package dps.Kuwaitfunds.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.databinding.NoInternetFragmentBinding
import java.util.concurrent.Executor

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NoInternetFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: NoInternetFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding get() = _binding!!
    private var mToBeSignedMessage: String? = null
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var executor: Executor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            _binding = NoInternetFragmentBinding.inflate(inflater, container, false)

        // MainActivity.navigation must already be set when this view is created, or the !! throws.
        MainActivity.navigation!!.visibility = View.GONE

        _binding?.btnLogin?.setOnClickListener {
            // In this class the navigation is made visible again by this button and when the
            // view is destroyed.
            activity?.onBackPressed()
            MainActivity.navigation!!.visibility = View.VISIBLE
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A safe call here means destruction does not throw when navigation is null.
        MainActivity.navigation?.visibility = View.VISIBLE
    }
}
