/*
 * Returns a context whose configuration uses the language saved in SessionPreferences; when the
 * saved value is "DEFAULT", the device's default locale language is used instead. Changing the
 * language also sets the process-wide default Locale.
 */
package com.valviren.saf_instant.component.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import androidx.core.os.ConfigurationCompat

import com.valviren.saf_instant.data.locale.preferences.SessionPreferences

import java.util.Locale

class LocaleWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context): ContextWrapper? {
            //Get the saved language
            var lang = SessionPreferences.lang(context)

            // "DEFAULT" marks that no explicit language was chosen.
            if (lang == "DEFAULT") {
                val defaultLanguage = Locale.getDefault()
                lang = defaultLanguage.language
            }

            // Reduces a tag to its language part, for example "fr-FR" to "fr".
            val selectedLanguage = extractLang(lang)
            val resources = context.resources
            val configuration = resources.configuration
            val locale = ConfigurationCompat.getLocales(configuration)[0]
            // The locale is changed only when a language is present and differs from the first
            // configured locale; otherwise the configuration passes through unchanged.
            if (selectedLanguage != "" && locale!!.language != selectedLanguage) {
                val newLocale = Locale(selectedLanguage)
                Locale.setDefault(newLocale)

                // Set the config to the locale
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.setLocale(newLocale)
                } else {
                    configuration.locale = newLocale
                }
            }

            // Create and return the context
            val localeContext = context.createConfigurationContext(configuration)
            return LocaleWrapper(localeContext)
        }

        /**
         * Splits on "-" first, then "_": "pt-BR" gives "pt", "en_US" gives "en", and "de" is
         * returned as is.
         */
        fun extractLang(language: String): String {
            var lang = language
            if (language.contains("-")) {
                lang = language.split("-")[0]
            } else if (language.contains("_")) {
                lang = language.split("_")[0]
            }

            return lang
        }
    }
}
