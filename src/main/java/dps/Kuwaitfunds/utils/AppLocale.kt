package dps.Kuwaitfunds.utils

import android.content.Context

/**
 * The form the callers use of Context.setAppLocale(language).
 */
fun setAppLocale(context: Context, language: String): Context = context.setAppLocale(language)
