/*
 * Koin module registering AppVersionReporter as a single built by AppVersionFactory.
 */
package app.version

import org.koin.dsl.module

internal object AppVersionModule {
    val appModule = module {
        single(definition = AppVersionFactory)
    }
}
