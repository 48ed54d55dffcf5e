package dps.Kuwaitfunds.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.databinding.LoginFragmentBinding
import dps.Kuwaitfunds.viewmodels.LoginViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Hilt entry point, so LoginViewModel can be injected. The host activity must be annotated as
 * well.
 */
@AndroidEntryPoint
class LoginFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either field stays null when its argument is absent or no arguments were passed.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Created lazily on first read and scoped to this fragment's lifecycle.
     */
    val viewModel: LoginViewModel by viewModels()


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginFragmentBinding

}
