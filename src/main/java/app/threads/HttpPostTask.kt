/*
 * Sends a JSON string as a UTF-8 POST body on an AsyncTask background thread and passes the
 * outcome to the callback. The callback gets the joined response body for HTTP 200, the text "HTTP
 * Error: <code>" for any other status, or null when an exception is thrown.
 */
package app.threads

import android.os.AsyncTask

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Executes an HTTP POST request asynchronously and returns the response in the callback
 */
@Suppress("DEPRECATION")
class HttpPostTask(private val url: String, private val json: String, private val callback: (String?) -> Unit) : AsyncTask<Void, Void, String?>() {
    override fun doInBackground(vararg params: Void): String? {
        return try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            try {
            urlConnection.requestMethod = "POST"
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.setRequestProperty("Accept", "application/json")
            urlConnection.doOutput = true
            val os: DataOutputStream = DataOutputStream(urlConnection.outputStream)
            os.use {
                os.write(json.toByteArray(Charsets.UTF_8))
                os.flush()
            }
            // Reading the status code sends the request and waits for the response headers.
            val responseCode: Int = urlConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    // readLine strips line terminators, so the lines "{" and "}" are joined as
                    // "{}".
                    while ((reader.readLine().also { line = it }) != null) {
                        response.append(line)
                    }
                }
                response.toString()
            } else {
                "HTTP Error: $responseCode"
            }
            } finally {
                // Runs on both the success and the error path, before the outer catch turns any
                // exception into null.
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * AsyncTask calls this on the main thread, so the callback runs there.
     */
    override fun onPostExecute(result: String?) {
        callback(result)
    }
}
