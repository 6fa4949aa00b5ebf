package com.drasalio.bethlehem.helpers

import android.content.Context
import com.orhanobut.hawk.Hawk
import java.util.Locale

/**
 * The language chosen in MoreFragment is kept in Hawk under LANGUAGE_TYPE; until then the
 * context's own language applies.
 */
object LocaleHelper {

    fun onAttach(context: Context) = setLocale(context, getLanguage(context))

    fun getLanguage(context: Context): String =
        Hawk.get(Constants.LANGUAGE_TYPE, context.resources.configuration.locales[0].language)

    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
