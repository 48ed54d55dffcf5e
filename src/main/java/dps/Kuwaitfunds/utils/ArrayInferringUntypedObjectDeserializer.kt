package dps.Kuwaitfunds.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer

import java.util.LinkedHashMap
import java.util.logging.Logger

/**
 * Repeated keys within one JSON object are gathered into a list instead of the last value
 * overwriting earlier ones, e.g. {"a":1,"a":2,"a":3} gives a=[1,2,3].
 */
class ArrayInferringUntypedObjectDeserializer : UntypedObjectDeserializer(null, null) {
    companion object {
        private val logger = Logger.getLogger(ArrayInferringUntypedObjectDeserializer::class.java.name)
    }

    override fun mapObject(jp: JsonParser, ctxt: DeserializationContext): Map<String, Any> {
        var t = jp.currentToken

        if (t === JsonToken.START_OBJECT) {
            t = jp.nextToken()
        }
        if (t === JsonToken.END_OBJECT) {
            // An empty object yields an empty map.
            return LinkedHashMap<String, Any>(2)
        }

        val result = LinkedHashMap<String, Any>()
        do {
            val key: String = jp.currentName
            jp.nextToken()
            // handleMultipleValue reads result before this put, so a repeated key sees its earlier
            // value.
            result[key] = handleMultipleValue(result, key, deserialize(jp, ctxt))
        } while (jp.nextToken() !== JsonToken.END_OBJECT) // END_OBJECT
        return result
    }

    private fun handleMultipleValue(result: Map<String, Any>, key: String, newValue: Any?): Any {
        //If no existing value, just return the new value
        if (!result.containsKey(key)) {
            // A null stored as a key's first value becomes an empty string. Nulls that come later
            // are appended as null.
            return newValue ?: ""
        }
        val oldValue = result[key]
        //If we have a value list, append to the list and return
        if (oldValue is List<*>) {
            (oldValue as MutableList<Any?>).add(newValue)
            return oldValue
        }
        //If no value list, create new ArrayList with both values
        return arrayListOf(oldValue, newValue)
    }
}
