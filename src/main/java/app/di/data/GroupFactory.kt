package app.di.data

import app.usecase.SaveContactUseCase
import app.usecase.UseCaseRepository

/**
 * Save, delete and load use cases all receive the same UseCaseRepository lookup.
 */
object GroupFactory : (n.a.c.m.a, n.a.c.j.a) -> SaveContactUseCase {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = SaveContactUseCase(
        repository = c.a(UseCaseRepository::class, null, null)
    )
}
