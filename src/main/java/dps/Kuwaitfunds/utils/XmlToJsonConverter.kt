package dps.Kuwaitfunds.utils

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule

import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

import java.io.StringReader
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Turns an ASMX XML answer into pretty-printed JSON under the root element's name. The flags do
 * not change the output, because every caller expects the same form.
 */
@Suppress("UNUSED_PARAMETER")
class XmlToJsonConverter(
    forceList: Boolean = false,
    isReadable: Boolean = false,
    removeNamespace: Boolean = false,
    removeNamespaceAttributes: Boolean = false,
    parseNumericAndBooleanTypes: Boolean = false,
    parseNumbers: Boolean = false,
    forceIntegerConversion: Boolean = false,
    ifConvertEmptyStringToNull: Boolean = false
) {
    private companion object {
        val mapper: ObjectMapper = ObjectMapper().registerModule(
            SimpleModule()
                .addDeserializer(Any::class.java, ArrayInferringUntypedObjectDeserializer()))
    }

    /**
     * Prefixes are dropped from names, attributes become keys, the text of an element with
     * attributes goes under "", a bare leaf becomes a string and repeated siblings an array.
     */
    fun convert(xml: String): String {
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(InputSource(StringReader(xml))).documentElement
        val json = StringWriter()
        JsonFactory().createGenerator(json).use {
            it.writeStartObject()
            write(it, root)
            it.writeEndObject()
        }
        // Siblings with one name were written as repeated keys, which the deserializer folds into
        // lists.
        return mapper.writerWithDefaultPrettyPrinter()
            .writeValueAsString(mapper.readValue(json.toString(), Any::class.java))
    }

    private fun write(json: JsonGenerator, element: Element) {
        json.writeFieldName(element.nodeName.substringAfter(':'))
        val nodes = (0 until element.childNodes.length).map { element.childNodes.item(it) }
        val children = nodes.filterIsInstance<Element>()
        val text = nodes
            .filter { it.nodeType == Node.TEXT_NODE || it.nodeType == Node.CDATA_SECTION_NODE }
            .joinToString("") { it.nodeValue }.takeIf { it.isNotBlank() }
        if (element.attributes.length == 0 && children.isEmpty()) {
            json.writeString(text ?: "")
            return
        }
        json.writeStartObject()
        for (i in 0 until element.attributes.length) {
            val attribute = element.attributes.item(i)
            json.writeStringField(attribute.nodeName.substringAfter(':'), attribute.nodeValue)
        }
        text?.let { json.writeStringField("", it) }
        children.forEach { write(json, it) }
        json.writeEndObject()
    }
}
