package dps.Kuwaitfunds.utils

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The converter's rules, checked on short answers in the ASMX services' format.
 */
class XmlToJsonConverterTest {

    private fun table(vararg rows: String) = """<?xml version="1.0" encoding="utf-8"?>
<DataTable xmlns="http://tempuri.org/">
  <xs:schema id="NewDataSet" xmlns="" xmlns:xs="http://www.w3.org/2001/XMLSchema"
      xmlns:msdata="urn:schemas-microsoft-com:xml-msdata">
    <xs:element name="NewDataSet" msdata:IsDataSet="true" msdata:MainDataTable="RESULT_TABLE" />
  </xs:schema>
  <diffgr:diffgram xmlns:msdata="urn:schemas-microsoft-com:xml-msdata"
      xmlns:diffgr="urn:schemas-microsoft-com:xml-diffgram-v1">
    <DocumentElement xmlns="">
${rows.mapIndexed { i, row -> "<RESULT_TABLE diffgr:id=\"RESULT_TABLE${i + 1}\" msdata:rowOrder=\"$i\">$row</RESULT_TABLE>" }
        .joinToString("\n")}
    </DocumentElement>
  </diffgr:diffgram>
</DataTable>"""

    private val visit = "\n  <asDate>01/05/2024</asDate>\n  <visitType>Red</visitType>\n"

    private fun json(xml: String): JsonNode =
        ObjectMapper().readTree(XmlToJsonConverter().convert(xml))

    private fun rows(xml: String) = json(xml)["DataTable"]["diffgram"]["DocumentElement"]

    @Test
    fun rootElementStaysTheTopKey() {
        assertEquals(listOf("DataTable"), json(table(visit)).fieldNames().asSequence().toList())
        assertTrue(json("<string xmlns=\"http://tempuri.org/\">4,5</string>").has("string"))
        assertTrue(json("<boolean xmlns=\"http://tempuri.org/\">true</boolean>").has("boolean"))
    }

    @Test
    fun namespacePrefixesAreDropped() {
        val dataTable = json(table(visit))["DataTable"]
        assertEquals("true", dataTable["schema"]["element"]["IsDataSet"].asText())
        val row = dataTable["diffgram"]["DocumentElement"]["RESULT_TABLE"]
        assertEquals("RESULT_TABLE1", row["id"].asText())
        assertEquals("0", row["rowOrder"].asText())
    }

    @Test
    fun attributesAreKeysAndTheirElementsTextGoesUnderEmptyKey() {
        val string = json("<string xmlns=\"http://tempuri.org/\">4,5,7</string>")["string"]
        assertEquals("http://tempuri.org/", string["xmlns"].asText())
        assertEquals("4,5,7", string[""].asText())
        val empty = rows(table())
        assertTrue(empty.isObject)
        assertEquals(listOf("xmlns"), empty.fieldNames().asSequence().toList())
    }

    @Test
    fun leavesAreStringsAndEmptyLeavesEmptyStrings() {
        val row = rows(table("<code>6</code><forceUpdate>false</forceUpdate><errorMessage />"))[
            "RESULT_TABLE"]
        assertTrue(row["code"].isTextual && row["forceUpdate"].isTextual)
        assertEquals("6", row["code"].asText())
        assertEquals("", row["errorMessage"].textValue())
        assertFalse(row.has(""))
    }

    @Test
    fun repeatedSiblingsBecomeAnArrayAndASingleOneAnObject() {
        val two = rows(table(visit, visit.replace("Red", "Blue")))["RESULT_TABLE"]
        assertTrue(two.isArray)
        assertEquals("Blue", two[1]["visitType"].asText())
        assertTrue(rows(table(visit))["RESULT_TABLE"].isObject)
    }

    @Test
    fun outputIsJacksonsDefaultPrettyPrinting() {
        assertEquals(
            "{\n  \"boolean\" : {\n    \"xmlns\" : \"http://tempuri.org/\",\n    \"\" : \"true\"\n  }\n}",
            XmlToJsonConverter().convert("<boolean xmlns=\"http://tempuri.org/\">true</boolean>"))
        val text = XmlToJsonConverter(false, false, false).convert(table(visit))
        assertTrue(text.contains("\"RESULT_TABLE\" : {"))
        assertTrue(text.contains(": \"Red\"\n        }\n"))
    }
}
