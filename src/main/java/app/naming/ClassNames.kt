/*
 * Caches the canonical Java name of each KClass in a concurrent map, so reflection runs only on a
 * class's first lookup.
 */
package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNames{
    // Canonical names already looked up, per class
    @JvmField
    val nameCache: MutableMap<KClass<*>,String> = ConcurrentHashMap<KClass<*>,String>()

    @JvmStatic
    fun getFullName(c: KClass<*>):String{
        var name = nameCache[c]
        if(name == null){
            name = c.java.canonicalName
            // Local and anonymous classes have no canonical name, so the !! throws for them.
            nameCache.put(c,name!!)
        }
        return name!!
    }
}
