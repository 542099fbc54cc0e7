/*
 * Sets up process-wide services when the app starts and exposes the Dagger injectors that
 * activities and fragments use. attachBaseContext installs MultiDex first. onCreate then lets
 * DaggerApplication inject this object, starts logging, resolves the UI language, hands it to the
 * translations SDK, creates the notification channel and installs the default font. The
 * companion's inject functions are the entry points for the base activity and fragment, and the
 * fragment one reads fragmentXInjector, so it only works after onCreate has run.
 */
package com.valviren.saf_instant

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment
import androidx.multidex.MultiDex

import com.valviren.saf_instant.component.di.DaggerAppComponent
import com.valviren.saf_instant.component.di.injector.HasFragmentXInjector
import com.valviren.saf_instant.component.service.AppFirebaseMessagingService
import com.valviren.saf_instant.component.util.LocaleWrapper
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.zenlarel.android.sdk.ZenlaRel
import com.zenlarel.android.sdk.TranslationsSyncCallback

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class AppApplication : DaggerApplication(), HasFragmentXInjector {

    /**
     * DaggerApplication's onCreate fills this in when it injects this object, so reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fragmentXInjector: DispatchingAndroidInjector<Fragment>

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed before onCreate, where Dagger's injection already loads classes.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())
        // A stored language wins; a null, empty or "DEFAULT" value falls back to the device
        // locale's language as mapped by LocaleWrapper.extractLang.
        var tmpLang = SessionPreferences.lang(this)
        if( tmpLang.isNullOrEmpty() || tmpLang == "DEFAULT"){
            tmpLang = LocaleWrapper.extractLang(Locale.getDefault().language )
        }

        // The SDK receives the language resolved above, so that step must run before this call.
        ZenlaRel.setup(this, "YOUR_ZENLAREL_DISTRIBUTION_ID", "YOUR_ZENLAREL_ENVIRONMENT_SECRET", tmpLang)
        // The sync result is only logged, and onCreate does not wait for it.
        ZenlaRel.updateTranslations(object : TranslationsSyncCallback {
            override fun onSuccess(updated: Boolean) {
                Timber.d("ZENLAREL SUCCESS: updated ? : " + updated )
            }

            override fun onFailure() {
                Timber.d("ZENLAREL ERROR" )
            }
        })

        // The channel is created at startup so that the channel AppFirebaseMessagingService posts
        // to exists before any message arrives.
        createNotificationChannel()
        // Every inflated view uses the font named by R.string.font_gotham_medium unless the view
        // sets its own fontPath attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.font_gotham_medium))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    override fun fragmentXInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentXInjector
    }

    /**
     * DaggerApplication calls this to build the component that injects this application and serves
     * AndroidInjection.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().application(this).build()
    }

    private fun createNotificationChannel() {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Users see this name in the system notification settings; creating a channel whose id
            // already exists leaves that channel in place.
            val channel = NotificationChannel(
                AppFirebaseMessagingService.CHANNEL_ID,
                "Saf-Instant",
                importance
            )
            // Register the channel with the system
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {

        fun inject(activity: Activity) {
            AndroidInjection.inject(activity)
        }

        fun inject(fragment: Fragment){
            // requireActivity throws if the fragment is not attached, so call this no earlier than
            // onAttach; the cast fails under any other Application class.
            val app = fragment.requireActivity().application as AppApplication
            app.fragmentXInjector.inject(fragment)
        }
    }
}
