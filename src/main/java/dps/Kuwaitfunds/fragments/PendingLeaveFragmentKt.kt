package dps.Kuwaitfunds.fragments

/**
 * Argument keys; onCreate above reads the same literal strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
