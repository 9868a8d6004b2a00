/*
 * Converts JSON text to objects and back with one Gson instance per mapper.
 */
package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON to and from beans, with Gson. */
class JsonMapper {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * Takes a Type so generic targets can be described.
     */
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
