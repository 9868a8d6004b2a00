/*
 * Reports whether a string parses as a JSON object; empty input and any parse failure, including a
 * JSON array, give false.
 */
package app.json

import org.json.JSONObject

class JsonValidator {
    companion object {
        fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isEmpty()) return false
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
