/*
 * Sends blocking HTTP requests with HttpURLConnection and returns the response body as a string.
 * The two GET methods build a URL, the second filling a format template with URL-encoded values,
 * and read the body through the private convertStreamToString; they log any exception and return
 * null. The POST method writes a JSON body, reads the reply line by line, and returns an empty
 * string on any failure. Apart from the log tag no state is kept, so calls do not depend on each
 * other's order.
 */
package net.fenvetec.dil.atiess.common.connection

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object HttpHandler {
    /**
     * Log tag used by the GET methods; the POST method prints stack traces instead.
     */
    private val TAG = HttpHandler::class.java.simpleName
    /**
     * @parmeters : Url String
     *
     * @action : GET Method for Calling WebService
     */
    fun makeServiceCall(url: String?): String? {
        // Stays null unless the whole body is read, so a null result means some step failed.
        var response: String? = null
        try {
            val link = URL(url)
            val conn = link.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Fetching the input stream sends the request; for an HTTP error status
            // HttpURLConnection throws an IOException here, so error bodies are never returned.
            val inputStream = conn.inputStream
            // read the response
            response = convertStreamToString(BufferedInputStream(inputStream))
        } catch (e: MalformedURLException) {
            Log.e(TAG, "MalformedURLException: " + e.message)
        } catch (e: ProtocolException) {
            Log.e(TAG, "ProtocolException: " + e.message)
        } catch (e: IOException) {
            Log.e(TAG, "IOException: " + e.message)
        } catch (e: Exception) {
            // Catch-all for anything the handlers above miss, such as a failed cast; every path
            // logs and leaves the response null.
            Log.e(TAG, "Exception: " + e.message)
        }

        return response
    }

    /**
     * @parmeters : Url String, get Url Parameter, extra text
     *
     * @action  : GET Method for Calling WebService
     */
    fun makeServiceCallWithParameter(url: String, urlQuery: String?, params: ArrayList<String>): String? {
        var response: String? = null
        try {
            val stringList = arrayOfNulls<String>(params.size)
            for (i in params.indices) {
                // Each value is percent-encoded as UTF-8 before substitution; for example, "a b&c"
                // becomes "a+b%26c", so a value cannot add its own query parameters.
                stringList[i] = URLEncoder.encode(params[i], "UTF-8")
            }
            // urlQuery is a format template with one placeholder per parameter; for example,
            // "id=%s&name=%s" with ["7", "x y"] gives "id=7&name=x+y". A null template or too few
            // parameters throws, which is caught below and yields null.
            val linkFor = String.format(urlQuery!!, *stringList)
            // The query is always joined with "?", so url is expected to carry no query of its
            // own.
            val FinalUrl = "$url?$linkFor"
            val link = URL(FinalUrl)
            val conn = link.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            val inputStream = conn.inputStream
            // read the response
            response = convertStreamToString(BufferedInputStream(inputStream))
        } catch (e: MalformedURLException) {
            Log.e(TAG, "MalformedURLException: " + e.message)
        } catch (e: ProtocolException) {
            Log.e(TAG, "ProtocolException: " + e.message)
        } catch (e: IOException) {
            Log.e(TAG, "IOException: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

        return response
    }


    /**
     * @parmeters : Url String, Json Body String
     *
     * @action : To Make a POST Method
     */
    fun requestJsonInPOST(urlString: String?, jsonParam: String?): String {
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            // Chunked streaming sends the body in 1024-byte chunks, so its length need not be
            // known beforehand.
            connection.setChunkedStreamingMode(1024)
            // Only the connect phase is limited, to 7000 ms.
            connection.connectTimeout = 7000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.requestMethod = "POST"
            // All properties and the method are set before connect, because setting request
            // properties after connecting throws IllegalStateException.
            connection.connect()

            val outputStream = connection.outputStream
            val writer = BufferedWriter(OutputStreamWriter(outputStream, StandardCharsets.UTF_8))
            // A null jsonParam makes write throw NullPointerException, which the outer catch turns
            // into an empty string.
            writer.write(jsonParam)
            // Closing the writer flushes the body and closes the output stream, which completes
            // the request before the response is read.
            writer.close()

            var bufferedReader: BufferedReader? = null
            val content = StringBuilder()
            try {
                bufferedReader = BufferedReader(InputStreamReader(connection.inputStream, StandardCharsets.UTF_8))
                var string: String? = ""

                // Lines are appended without separators, so a multi-line reply comes back joined,
                // whereas the GET methods keep a '\n' after each line.
                while (string != null) {
                    string = bufferedReader.readLine()
                    if (string != null) {
                        content.append(string)
                    }
                }
            } finally {
                // This runs even when reading fails, so the reader and connection are released
                // before the exception reaches the outer catch.
                bufferedReader?.close()
                connection.disconnect()
            }

            val returnValue = content.toString()

            outputStream.close()

            return returnValue
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed request and an empty reply both return an empty string.
            return ""
        }

    }


    /**
     * Reads with the platform default charset and appends '\n' after every line, including the
     * last one. The stream is closed in every case, and read errors are rethrown to the GET
     * methods, which log them and return null.
     */
    private fun convertStreamToString(`is`: InputStream): String {
        val reader = BufferedReader(InputStreamReader(`is`))
        val sb = StringBuilder()
        var line: String?
        try {
            while (reader.readLine().also { line = it } != null) {
                sb.append(line).append('\n')
            }
        } catch (e: IOException) {
            throw e
        } finally {
            try {
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return sb.toString()
    }
}
