/*
 * Switches the app language: each function sets the JVM default locale and returns a context whose
 * resources use the new locale. The Activity version uses a configuration context on Android N and
 * later, and changes the existing resources in place below N. The Context extension always uses a
 * configuration context.
 */
package dps.Kuwaitfunds.utils

import android.app.Activity
import android.content.Context
import android.os.LocaleList

import java.util.Locale

fun setAppLocale(language:String, context: Activity):Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val context1 = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
        updateResourcesLocale(context, locale)
    else
        updateResourcesLocaleLegacy(context, locale)

    return context1

}
private fun updateResourcesLocale(context: Context, locale: Locale): Context {
    val configuration = context.resources.configuration
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
}

@Suppress("DEPRECATION")
private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
    val resources = context.resources
    val configuration = resources.configuration
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLayoutDirection(locale)
        configuration.setLocales(localeList)
    } else {
        configuration.setLayoutDirection(locale)
        configuration.setLocale(locale)
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
        context.createConfigurationContext(configuration)
    } else {
        // Before N_MR1 the live resources are updated in place, so the context passed in, which is
        // what comes back, now reads the new locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    return context
}

/**
 * Example: "ar" gives an Arabic locale with right-to-left layout direction in the returned
 * context.
 */
fun Context.setAppLocale(language: String): Context{
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}
