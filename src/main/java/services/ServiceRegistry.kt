package services

import java.util.ServiceLoader

/** Loads the implementations that META-INF/services registers for a type. */
object ServiceRegistry {
    fun <T> load(type: Class<T>): List<T> = ServiceLoader.load(type, type.classLoader).toList()
}
