package dps.Kuwaitfunds.fragments

/**
 * These are private to this file, so each fragment file declares its own copies without a clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
