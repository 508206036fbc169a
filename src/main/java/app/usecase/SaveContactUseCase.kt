/*
 * Holds a UseCaseRepository reference and declares no operations of its own.
 */
package app.usecase

class SaveContactUseCase(val repository: UseCaseRepository)
