/*
 * Pairs a qualifier with a set of bean definitions, while equality, hashing and the text form
 * depend only on the qualifier.
 */
package app.scope

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

class Scope {
    var qualifier: Qualifier? = null
    var instances: HashSet<BeanDefinition<*>>? = null
    override fun toString(): String {
        return StringBuilder("Scope['").append(qualifier).append("']").toString()
    }

    /**
     * Scopes with equal qualifiers, including two null ones, are equal even when their instances
     * sets differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is Scope) {
                if (qualifier != other.qualifier) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * A null qualifier gives 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        if (qualifier != null) {
            return qualifier.hashCode()
        }
        return 0
    }
}
