package dps.Kuwaitfunds.fragments

/**
 * File-private, so the same key names in other files of this package do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
