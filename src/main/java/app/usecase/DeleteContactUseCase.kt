/*
 * Holds a UseCaseRepository reference and declares no operations of its own.
 */
package app.usecase

class DeleteContactUseCase(val repository: UseCaseRepository)
