/*
 * Checks whether the device has a usable network and, when it does not, can offer to open wireless
 * settings. isNetworkOnline first requires the active network info to report connected. It then
 * requires the active network's capabilities to be validated.
 */
package com.drasalio.bethlehem.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.provider.Settings
import com.drasalio.bethlehem.R

object NetworkHelper {

    @Suppress("DEPRECATION")
    fun openWirelessSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when context is not an
        // activity. No only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.no_internet_connection))
            .setMessage(context.getString(R.string.open_internet_settings))
            .setPositiveButton(R.string.yes) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .setIcon(R.drawable.ic_wireless)
            .show()
    }

    fun isNetworkOnline(context: Context): Boolean {
        return if (isConnected(context)) {
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                // Null capabilities, such as when there is no active network, count as offline.
                val capabilities: NetworkCapabilities? =
                    cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ?: false
            } catch (e: Exception) {
                // Any failure while reading the connectivity service is printed and reported as
                // offline.
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo
    }

    private fun isConnected(context: Context): Boolean {
        val network = getActiveNetworkInfo(context)
        return network != null && network.isConnected
    }
}
