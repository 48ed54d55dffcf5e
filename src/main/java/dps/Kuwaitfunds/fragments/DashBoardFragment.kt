package dps.Kuwaitfunds.fragments

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-scoped, so they do not clash with the same names in CreateInsuranceFragment.kt.
 */
private const val ARG_PARAM2 = "param2"
