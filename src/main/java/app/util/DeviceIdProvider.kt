/*
 * Keeps a device ID in two places, the DataStore entry and a hidden file in the app's external
 * files directory, so that either one can restore the other. getDeviceId first reconciles the two
 * stores, then returns the stored value.
 */
package app.util

import android.content.Context

import com.elmevex.royalq.data.DataStoreHelper

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.UUID

object DeviceIdProvider {
    private fun saveDeviceId(id: String) {
        DataStoreHelper.put("device_id", id)
    }

    /**
     * A random UUID with its dashes removed, giving 32 hex characters.
     */
    fun generateId(): String {
        val id = UUID.randomUUID().toString()
        return id.replace("-", "")
    }

    fun getDeviceId(context: Context): String {
        checkExternalIdInStorage(context)
        return DataStoreHelper.get("device_id", "")
    }

    private fun checkExternalIdInStorage(context: Context) {
        val spId = DataStoreHelper.get("device_id", "")
        var idFilePath: String? = null
        // Null when external storage is unavailable; the path then stays null, and file reads and
        // writes are skipped.
        val extDir = context.getExternalFilesDir(null)
        if (extDir != null) {
            idFilePath = extDir.absolutePath + File.separator + "._uid"
        }
        // With no stored ID, recover it from the file, or else create one and save it to both
        // places; with a stored ID, rewrite the file only when it is missing or unreadable.
        if (spId.isEmpty()) {
            val fileId = readIdFile(idFilePath)
            if (fileId == null) {
                val newId = generateId()
                saveDeviceId(newId)
                writeIdFile(newId, idFilePath)
            } else {
                saveDeviceId(fileId)
            }
        } else if (readIdFile(idFilePath) == null) {
            writeIdFile(spId, idFilePath)
        }
    }


    /**
     * Overwrites any existing file; failures are only logged, so the stored ID still stands.
     */
    private fun writeIdFile(id: String, path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        try {
            val file = File(path)
            val writer = FileWriter(file)
            writer.write(id)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns only the first line, or null when the path is unset, the file is missing or empty,
     * or reading fails.
     */
    private fun readIdFile(path: String?): String? {
        if (path == null || path.isEmpty()) {
            return null
        }
        var reader: BufferedReader? = null
        var readLine: String? = null
        try {
            val file = File(path)
            reader = BufferedReader(FileReader(file))
            readLine = reader.readLine()
        } catch (e: Exception) {
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return readLine
    }
}
