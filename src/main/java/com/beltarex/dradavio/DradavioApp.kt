/*
 * Starts Koin when the app process starts. It loads a module exposing the application context,
 * along with the service, version, logging, feature, repository and tag modules. It then
 * subscribes this device to the "global" messaging topic and resolves two services right away.
 */
package com.beltarex.dradavio

import android.app.Application
import android.content.Context
import app.di.data.module as repositoryModule
import app.di.feature.module as featureModule
import app.logging.LoggingInitializer
import app.logging.LoggingModule
import app.version.AppVersionModule
import app.version.AppVersionReporter
import app.auth.tags.KoinModules
import app.common.services.ServiceModule
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import org.koin.dsl.module

open class DradavioApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // This must run before the get calls below, and before MainActivity is built, because its
        // tagManager field resolves from Koin.
        startKoin {
            modules(
                listOf(
                    module { single<Context> { this@DradavioApp.applicationContext } },
                    ServiceModule,
                    AppVersionModule.appModule,
                    LoggingModule.loggingModule,
                    featureModule,
                    repositoryModule,
                    KoinModules.module
                )
            )
        }

        get<FirebaseMessaging>().subscribeToTopic("global")
        // Resolved here so these services are created at app start
        get<AppVersionReporter>()
        get<LoggingInitializer>()
    }
}
