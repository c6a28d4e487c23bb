package util

import java.io.File

/**
 * 文件工具
 */
object FileUtils {
    /**
     * 删除文件或整个目录
     */
    fun delete(file: File): Boolean = file.deleteRecursively()
}
