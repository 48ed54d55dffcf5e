package dps.Kuwaitfunds.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dps.Kuwaitfunds.databinding.FragmentLoanBinding
import dps.Kuwaitfunds.viewmodels.LoanViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Hilt entry point, so LoanViewModel can be injected. It is created lazily on the first read of
 * viewModel.
 */
@AndroidEntryPoint
class LoanFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    val viewModel: LoanViewModel by viewModels()


    private lateinit var binding: FragmentLoanBinding


}
