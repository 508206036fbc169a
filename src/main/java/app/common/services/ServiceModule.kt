/*
 * Builds the Koin module that binds ten Android service types, from SharedPreferences to
 * LocationManager, each to the provider object that resolves it. For each type the code creates a
 * BeanDefinition for the service class, attaches the provider as its definition function, and
 * declares it on the module with options built by TextHelpers.createConfig. Classes then inject
 * these types by class. Every provider calls androidContext(), so the module can only resolve its
 * services once Koin has been started with an Android context.
 */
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
import app.text.TextHelpers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

// Every system service is registered as a single definition.
val ServiceModule = Module(false, false).also { module ->
    val preferences = BeanDefinition<SharedPreferences>(null, null, SharedPreferences::class)
    // Each block sets its provider on the definition before declareDefinition; keep that
    // order when adding a service.
    preferences.definition = PreferencesProvider
    // Kind.Single asks Koin for one shared instance per container, so getSystemService runs once
    // per type; the two false flags are passed on to createConfig unchanged.
    module.declareDefinition(preferences, TextHelpers.createConfig(preferences, Kind.Single, false, false))

    // The third argument is the class that the definition is registered under, LayoutInflater
    // here; the provider assigned next must return that same type.
    val layoutInflater = BeanDefinition<LayoutInflater>(null, null, LayoutInflater::class)
    layoutInflater.definition = LayoutInflaterProvider
    module.declareDefinition(layoutInflater, TextHelpers.createConfig(layoutInflater, Kind.Single, false, false))

    val notification = BeanDefinition<NotificationManager>(null, null, NotificationManager::class)
    notification.definition = NotificationServiceProvider
    module.declareDefinition(notification, TextHelpers.createConfig(notification, Kind.Single, false, false))

    val alarm = BeanDefinition<AlarmManager>(null, null, AlarmManager::class)
    alarm.definition = AlarmServiceProvider
    module.declareDefinition(alarm, TextHelpers.createConfig(alarm, Kind.Single, false, false))

    val download = BeanDefinition<DownloadManager>(null, null, DownloadManager::class)
    download.definition = DownloadServiceProvider
    module.declareDefinition(download, TextHelpers.createConfig(download, Kind.Single, false, false))

    val inputMethod = BeanDefinition<InputMethodManager>(null, null, InputMethodManager::class)
    inputMethod.definition = InputMethodServiceProvider
    module.declareDefinition(inputMethod, TextHelpers.createConfig(inputMethod, Kind.Single, false, false))

    val bluetooth = BeanDefinition<BluetoothManager>(null, null, BluetoothManager::class)
    bluetooth.definition = BluetoothServiceProvider
    module.declareDefinition(bluetooth, TextHelpers.createConfig(bluetooth, Kind.Single, false, false))

    val audio = BeanDefinition<AudioManager>(null, null, AudioManager::class)
    audio.definition = AudioServiceProvider
    module.declareDefinition(audio, TextHelpers.createConfig(audio, Kind.Single, false, false))

    val connectivity = BeanDefinition<ConnectivityManager>(null, null, ConnectivityManager::class)
    connectivity.definition = ConnectivityServiceProvider
    module.declareDefinition(connectivity, TextHelpers.createConfig(connectivity, Kind.Single, false, false))

    // Adding a service takes a new provider object plus a block like this one, since the module
    // keeps no separate list of types.
    val location = BeanDefinition<LocationManager>(null, null, LocationManager::class)
    location.definition = LocationServiceProvider
    module.declareDefinition(location, TextHelpers.createConfig(location, Kind.Single, false, false))
}
