/*
 * Holds app-wide keys and ids, plus static helpers that Java callers reach through @JvmStatic. The
 * helpers cover toast-and-navigate flows for login, forced logout and confirmed logout, hiding and
 * showing the system bars, logging the signing-key hash, and an update check that only logs. The
 * logout paths wipe Hawk storage, start SplashActivity and finish the calling activity.
 * logoutDialog routes to logout only on a positive answer.
 */
package com.drasalio.bethlehem.helpers

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.controller.activities.auth.LoginActivity
import com.drasalio.bethlehem.controller.activities.auth.SplashActivity
import com.mrq.library.Toasty.Toasty
import com.orhanobut.hawk.Hawk
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Constants {


    //Auth Actions
    const val USER = "user"
    const val USER_ID = "user_id"
    const val USER_TOKEN = "user_token"
    const val IS_LOGIN = "is_login"
    const val LANGUAGE_ID = "language_id"
    const val LANGUAGE_TYPE = "language_type"
    const val LANGUAGE_AR = 0
    const val LANGUAGE_EN = 2

    // TYPES
    const val TYPE_HOTEL = "type_hotel"
    const val TYPE_RESTAURANT = "type_restaurant"
    const val TYPE_MODEL = "type_model"
    const val TYPE_KEY = "type_key"
    const val TYPE_ID = "type_id"

    const val TYPE_CONTACT_US = 22
    const val TYPE_FAQ = 118
    const val TYPE_ABOUT_APP = 136
    const val TYPE_CURRENCY = 137
    const val TYPE_BETHLEHEM = 2

    const val FACEBOOK_AVATAR = "http://www.facebook.com"
    const val GOOGLE_AVATAR = "http://www.google.com"

    @JvmStatic
    fun mustLogin(context: Activity) {
        // Shows an error toast and opens LoginActivity without finishing the current activity, so
        // back returns to it.
        Toasty.error(
            context,
            context.getString(R.string.must_login)
        ).show()
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    @JvmStatic
    fun errorLogout(context: Activity) {
        Toasty.error(
            context,
            context.getString(R.string.permissionsError)
        ).show()
        // Clears every value stored through Hawk before going to SplashActivity. finish() keeps
        // the user from navigating back into this screen.
        Hawk.deleteAll()
        context.startActivity(Intent(context, SplashActivity::class.java))
        context.finish()
    }

    @JvmStatic
    fun logout(context: Activity) {
        // Same sequence as errorLogout, differing only in the toast's message.
        Toasty.error(
            context,
            context.getString(R.string.logout_successfully)
        ).show()
        Hawk.deleteAll()
        context.startActivity(Intent(context, SplashActivity::class.java))
        context.finish()
    }

    @JvmStatic
    fun logoutDialog(context: Activity) {

        val builder = AlertDialog.Builder(context)
        // The dialog cannot be cancelled by back press or an outside touch, so the user must pick
        // yes or no. Yes dismisses the dialog before logout finishes the activity.
        builder.setMessage(context.getString(R.string.sure_logout))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                logout(context)
            }
            .setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()

    }

    @JvmStatic
    fun hideSystemUI(activity: Activity, view: View) {
        // SDK_INT above Q means API 30 or newer, which uses the insets controller. Older versions
        // fall back to FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.window.apply {
                // Lets content draw behind the bars, so hiding them leaves no empty space.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                // The bars are hidden inside the controllable-insets listener, so hiding happens
                // when that listener is called rather than at once. Afterwards a swipe shows them
                // briefly.
                WindowInsetsControllerCompat(this, view).let { controller ->
                    controller.addOnControllableInsetsChangedListener { c, _ ->
                        c.hide(WindowInsetsCompat.Type.systemBars())
                        c.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    @JvmStatic
    fun showSystemUI(activity: Activity, view: View) {
        // Reverses the API 30+ branch of hideSystemUI: content fits inside the bars again and the
        // bars are shown.
        activity.window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            WindowInsetsControllerCompat(
                this,
                view
            ).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Logs a Base64 SHA hash of each signing signature under the tag "response". A missing package
     * or digest algorithm is caught and nothing is logged.
     */
    @JvmStatic
    fun getKeyHash(context: Activity) {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // orEmpty() turns a null signatures array into zero iterations.
            for (signature in info.signatures.orEmpty()) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e("response", "KeyHash = " + Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    // FOR IN-APP UPDATE on google store
    @JvmStatic
    fun updateAvailability(context: Activity) {

        //Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // Task that delivers the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Logs whether an immediate update is available.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // True only when an update is available and may be installed as an immediate
                // update.
                Log.e("response", "true")
            } else {
                Log.e("response", "false")
            }
            Log.e("response", "appUpdateInfo = ${appUpdateInfo.availableVersionCode()}")
        }
        // Runs right after the listener is registered, before the asynchronous task has delivered
        // any result.
        Log.e("response", "appUpdateInfo ")
    }

}
