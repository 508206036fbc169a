package app.common.services

import android.app.AlarmManager
import android.app.DownloadManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.SharedPreferences
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

// Every system service is registered as a single definition.
val ServiceModule = n.a.c.i.a(false, false).also { module ->
    val preferences = n.a.c.e.b<SharedPreferences>(null, null, SharedPreferences::class)
    // Each block sets its provider on the definition before passing it to module.a; keep that
    // order when adding a service.
    preferences.c = PreferencesProvider
    // The class given to each definition must match its provider's return type. Every block passes
    // Single with the same two false flags, so all services follow the one rule stated above.
    module.a(preferences, e.b.a.a.a.a(preferences, n.a.c.e.c.Single, false, false))

    val layoutInflater = n.a.c.e.b<LayoutInflater>(null, null, LayoutInflater::class)
    layoutInflater.c = LayoutInflaterProvider
    module.a(layoutInflater, e.b.a.a.a.a(layoutInflater, n.a.c.e.c.Single, false, false))

    val notification = n.a.c.e.b<NotificationManager>(null, null, NotificationManager::class)
    notification.c = NotificationServiceProvider
    module.a(notification, e.b.a.a.a.a(notification, n.a.c.e.c.Single, false, false))

    val alarm = n.a.c.e.b<AlarmManager>(null, null, AlarmManager::class)
    alarm.c = AlarmServiceProvider
    module.a(alarm, e.b.a.a.a.a(alarm, n.a.c.e.c.Single, false, false))

    val download = n.a.c.e.b<DownloadManager>(null, null, DownloadManager::class)
    download.c = DownloadServiceProvider
    module.a(download, e.b.a.a.a.a(download, n.a.c.e.c.Single, false, false))

    val inputMethod = n.a.c.e.b<InputMethodManager>(null, null, InputMethodManager::class)
    inputMethod.c = InputMethodServiceProvider
    module.a(inputMethod, e.b.a.a.a.a(inputMethod, n.a.c.e.c.Single, false, false))

    val bluetooth = n.a.c.e.b<BluetoothManager>(null, null, BluetoothManager::class)
    bluetooth.c = BluetoothServiceProvider
    module.a(bluetooth, e.b.a.a.a.a(bluetooth, n.a.c.e.c.Single, false, false))

    val audio = n.a.c.e.b<AudioManager>(null, null, AudioManager::class)
    audio.c = AudioServiceProvider
    module.a(audio, e.b.a.a.a.a(audio, n.a.c.e.c.Single, false, false))

    val connectivity = n.a.c.e.b<ConnectivityManager>(null, null, ConnectivityManager::class)
    connectivity.c = ConnectivityServiceProvider
    module.a(connectivity, e.b.a.a.a.a(connectivity, n.a.c.e.c.Single, false, false))

    val location = n.a.c.e.b<LocationManager>(null, null, LocationManager::class)
    location.c = LocationServiceProvider
    module.a(location, e.b.a.a.a.a(location, n.a.c.e.c.Single, false, false))
}
