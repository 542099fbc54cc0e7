/*
 * Holds request codes and permission groups for location, download and camera requests, and checks
 * whether permissions are already granted. The request codes let a caller tell which request a
 * permission result belongs to. checkPermissions returns true only when every name in the array is
 * granted.
 */
package com.valviren.saf_instant.component.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class RuntimePermissionUtils {
    companion object {
        /** Id to identify a location permission request.  */
        val PERMISSIONS_LOCATION_REQUEST_CODE: Int = 1

        /** Id to identify a download permission request.  */
        val PERMISSIONS_DOWNLOAD_REQUEST_CODE: Int = 2

        /** Id to identify a camera permission request.  */
        const val PERMISSIONS_CAMERA_REQUEST_CODE: Int = 3

        /**
         * Geolocation permissions
         */
        val PERMISSIONS_LOCATION: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION        )

        /**
         * Download permissions
         */
        val PERMISSIONS_DOWNLOAD: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE        )

        /**
         * Camera permissions
         */
        val PERMISSIONS_CAMERA: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE        )

        /**
         * Checks one permission; true only for PERMISSION_GRANTED.
         */
        fun checkPermission(context: Context, namePermission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, namePermission) == PackageManager.PERMISSION_GRANTED
        }

        fun checkPermissions(context: Context, namesPermission: Array<String>): Boolean {
            // forEach is inline, so the return inside the lambda exits checkPermissions at the
            // first permission that is not granted.
            namesPermission.forEach { name ->
                if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            // Reached only when no permission was denied; an empty array also ends here and
            // returns true.
            return true
        }
    }


}
