package dps.Kuwaitfunds.fragments

/**
 * File-private, so these keys can repeat names used in other files of this package.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
