/*
 * Koin definition lambdas of arity two that produce a FirebaseTagRepository from a scope, choosing
 * the branch by the kind fixed at construction.
 */
package unnamed

import app.auth.tags.FirebaseTagRepository
import com.google.firebase.auth.FirebaseAuth
import kotlin.jvm.internal.Lambda
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ServiceFactory(@JvmField val kind:Int):Lambda<Any>(2), Function2<Scope,DefinitionParameters,Any> {

    // kind 0 builds a new repository, kinds 1 and 2 fetch the existing one
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any {
        // A kind other than 0, 1 or 2 throws NullPointerException.
        return when(kind){
            // Both dependencies are resolved with no qualifier and no parameters, and p2 is
            // ignored.
            0->FirebaseTagRepository(p1.get(FirebaseAuth::class,null,null),
                p1.get(FirebaseFirestore::class,null,null))
            1,2-> p1.get(FirebaseTagRepository::class, null, null) as FirebaseTagRepository
            else-> throw NullPointerException()
        }
    }
    /**
     * There is one shared instance per kind, and repositoryFactory and repositoryLookup act the
     * same because kinds 1 and 2 share a branch.
     */
    companion object {
        @JvmField
        public val authFactory =
            ServiceFactory(0)
        @JvmField
        public val repositoryFactory =
            ServiceFactory(1)
        @JvmField
        public val repositoryLookup =
            ServiceFactory(2)
    }
}
