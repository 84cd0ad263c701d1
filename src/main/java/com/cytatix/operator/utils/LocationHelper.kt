/*
 * Obtains one device location for a caller by combining the last known GPS and network fixes with
 * fresh single updates from both providers, using compareLocations to choose between candidates.
 * requestLocation launches a coroutine that seeds the best fix, registers both listeners on the
 * main looper, and then waits for the timeout. A GPS update reports at once, while a network
 * update only improves the stored best fix. The listeners and the coroutine share that best fix
 * and a flag that stops the timeout path from reporting a second time, and the finally block
 * unregisters any listener still held.
 */
package com.cytatix.operator.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import com.cytatix.operator.KpCommon
import com.cytatix.operator.data.ui.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationHelper {

    companion object {
        /**
         * 请求定位信息
         * GPS和network同时请求，GPS定位成功即回调；
         * 超时后仍未回调则返回已得到的最佳定位，定位失败返回null
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun requestLocation(dataObserver: Callback<Location?>, timeOutMills: Long) {
            // If there is no current activity, or either location permission is missing, the
            // method returns at once and never invokes the callback.
            val activity = ActivityStackManager.getInstance().lastActivity
            if (activity != null
                && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            ) {
                // Declared outside the coroutine so each listener can see and unregister the
                // other. A listener sets its own variable to null after removing itself, so the
                // finally block removes only the listeners still referenced.
                var gpsLocationListener: LocationListener? = null
                var networkLocationListener: LocationListener? = null

                GlobalScope.launch {
                    val locationManager = KpCommon.get().context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    try {
                        // Written by this coroutine and also by listener callbacks running on the
                        // main looper. hasCallback becomes true only after the GPS listener has
                        // reported.
                        var resultLocation: Location? = null
                        var hasCallback = false

                        // Seeding from last known fixes lets the timeout path still report a
                        // location when no fresh update arrives. The GPS fix is taken first, and
                        // the network fix replaces it only if compareLocations prefers it.
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (compareLocations(gpsLocation, resultLocation)) {
                                resultLocation = gpsLocation
                            }
                        }

                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            val netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (compareLocations(netLocation, resultLocation)) {
                                resultLocation = netLocation
                            }
                        }

                        gpsLocationListener = object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                if (compareLocations(location, resultLocation)) {
                                    resultLocation = location
                                }

                                // The listener removes itself before reporting. resultLocation
                                // cannot be null here, since a non-null location was either stored
                                // or lost to an existing non-null best fix, so this branch always
                                // reports.
                                locationManager.removeUpdates(this)
                                gpsLocationListener = null
                                resultLocation?.let {
                                    dataObserver.onSuccess(it)
                                    hasCallback = true
                                    networkLocationListener?.let {
                                        locationManager.removeUpdates(it)
                                    }
                                }
                            }

                            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                            }
                        }

                        // The network listener never reports by itself. Its fix reaches the caller
                        // only through the timeout path, or through the GPS callback if it is
                        // still the better of the two when GPS arrives.
                        networkLocationListener = object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                if (compareLocations(location, resultLocation)) {
                                    resultLocation = location
                                }

                                locationManager.removeUpdates(this)
                                networkLocationListener = null
                            }

                            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                            }
                        }

                        // Each provider is requested only if it is enabled. If neither is enabled,
                        // no listener is registered and the caller receives the seeded best fix,
                        // or null, after the timeout.
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsLocationListener!!, Looper.getMainLooper())
                        }

                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, networkLocationListener!!, Looper.getMainLooper())
                        }

                        // Suspends without blocking a thread. Afterwards, if hasCallback is true
                        // the GPS path has already reported, so nothing more is sent.
                        delay(timeOutMills)
                        //防止多次返回
                        if (!hasCallback) {
                            dataObserver.onSuccess(resultLocation)
                        }

                    } catch (e: Throwable) {
                        // A throwable from any provider call, such as a SecurityException from the
                        // location manager, goes to onError instead of onSuccess.
                        dataObserver.onError(e)
                    } finally {
                        gpsLocationListener?.let {
                            locationManager.removeUpdates(it)
                        }
                        networkLocationListener?.let {
                            locationManager.removeUpdates(it)
                        }
                    }
                }
            }
        }

        // 时间段（两分钟）
        private const val TWO_MINUTES = 1000 * 60 * 2

        /**
         * 定位请求成功后,比较新旧两个定位信息的优劣.
         */
        private fun compareLocations(newLocation: Location?, currentBestLocation: Location?): Boolean {
            // Returns true when newLocation should replace currentBestLocation. The null cases are
            // settled first so the later checks can read both fixes.
            if (newLocation == null) {
                return false
            }
            if (currentBestLocation == null) {
                // A new location is always better than no location
                return true
            }

            // Check whether the new location fix is newer or older
            val timeDelta = newLocation.time - currentBestLocation.time
            // TWO_MINUTES is 120000 ms, so a fix 150000 ms newer always wins and one 150000 ms
            // older always loses, whatever their accuracy.
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0

            // If it's been more than two minutes since the current location,
            // use the new location.
            if (isSignificantlyNewer) {
                return true
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                return false
            }

            // Check whether the new location fix is more or less accurate
            val accuracyDelta = (newLocation.accuracy - currentBestLocation.accuracy).toInt()
            // Accuracy is an estimated radius in meters, so a positive delta means the new fix is
            // worse. The toInt truncation treats gaps under one meter as equal: 10.5 against 10.2
            // gives 0.
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            val isSignificantlyLessAccurate = accuracyDelta > 200

            // Check if the old and new location are from the same provider
            val isFromSameProvider = newLocation.provider == currentBestLocation.provider

            // Determine location quality using a combination of timeliness and accuracy
            if (isMoreAccurate) {
                // Within the two-minute window a more accurate fix wins even if it is older. For
                // example, a fix 30 s older with 15 m accuracy beats one with 40 m.
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                // For a fix 30 s newer, 100 m worse passes only when it comes from the same
                // provider. 230 m worse exceeds the 200 limit and falls through to false.
                return true
            }
            return false
        }
    }
}
