package app.usecase

/**
 * Receives the shared UseCaseRepository by constructor and holds it privately.
 */
class SaveContactUseCase(private val repository: UseCaseRepository)
