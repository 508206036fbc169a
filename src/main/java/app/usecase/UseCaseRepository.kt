package app.usecase

/**
 * Repository contract shared by the contact use cases in this package.
 */
interface UseCaseRepository
