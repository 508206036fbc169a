/*
 * Registers LoggingFactory as a Koin single, so trees are planted on first resolution.
 */
package app.logging

import org.koin.dsl.module

internal object LoggingModule {
    val loggingModule = module {
        single(definition = LoggingFactory)
    }
}
