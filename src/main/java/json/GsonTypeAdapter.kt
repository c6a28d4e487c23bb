/*
 * A Gson factory that wraps the built-in adapters of numbers and booleans, primitive or boxed
 * Integer, Long, Double, Float and Boolean, and returns null for any other type, so Gson uses its
 * usual adapter. On read, a JSON null or empty string gives 0 or false for a primitive and null
 * for a boxed type. A non-empty string is rebuilt as a JSON primitive for the delegate to parse,
 * and writing passes straight through.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 宽松解析：JSON 中的 null 读作该类型的默认值（数字 0、布尔 false、字符串保持 null），
 * 数字/布尔写成字符串时也能读出，避免接口字段类型不一致导致整个响应解析失败
 */
class GsonTypeAdapter(private val gson: Gson) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        val primitive = raw.isPrimitive || raw == java.lang.Integer::class.java || raw == java.lang.Long::class.java ||
                raw == java.lang.Double::class.java || raw == java.lang.Float::class.java || raw == java.lang.Boolean::class.java
        if (!primitive) return null
        // getDelegateAdapter skips this factory, so the wrapper gets Gson's next adapter rather
        // than itself and does not recurse.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    // Example: null for an int field parses JsonPrimitive("0") to 0, and for a
                    // boolean "false" gives false.
                    return if (raw.isPrimitive) delegate.fromJsonTree(com.google.gson.JsonPrimitive(if (raw == Boolean::class.javaPrimitiveType) "false" else "0")) else null
                }
                if (reader.peek() == JsonToken.STRING) {
                    val text = reader.nextString()
                    if (text.isEmpty()) {
                        return if (raw.isPrimitive) delegate.fromJsonTree(com.google.gson.JsonPrimitive(if (raw == Boolean::class.javaPrimitiveType) "false" else "0")) else null
                    }
                    // Example: "12" for an Integer field gives 12, while a non-numeric string
                    // still makes the number delegate throw.
                    return delegate.fromJsonTree(com.google.gson.JsonPrimitive(text))
                }
                return delegate.read(reader)
            }
        }
    }
}
