/*
 * Holds one row of loan figures parsed from JSON by Gson, which matches each JSON key through its
 * @SerializedName annotation, so the Kotlin property names can be renamed without affecting
 * parsing. Every field is typed Any, so Gson stores whatever JSON type arrives, and callers must
 * cast or convert each value before using it.
 */
package dps.Kuwaitfunds.models

import com.google.gson.annotations.SerializedName

/**
 * Division, country and sector names come in E_ and A_ pairs, and each sector has a _NO and _AMT
 * pair. As a data class, its equals, hashCode and copy cover every field.
 */
data class LoanModel(
    @SerializedName("SERIAL_NO")
    val sERIAL_NO : Any,

    @SerializedName("E_DIVISION_NAME")
    val e_DIVISION_NAME : Any,
    @SerializedName("A_DIVISION_NAME")
    val a_DIVISION_NAME : Any,

    @SerializedName("E_COUNTRY_NAME")
    val e_COUNTRY_NAME : Any,
    @SerializedName("A_COUNTRY_NAME")
    val a_COUNTRY_NAME : Any,

    @SerializedName("E_SECTOR_NAME")
    val e_SECTOR_NAME : Any,
    @SerializedName("A_SECTOR_NAME")
    val a_SECTOR_NAME : Any,

    @SerializedName("LOANS_NO")
    val lOANS_NO : Any,
    @SerializedName("LOANS_AMT")
    val lOANS_AMT : Any,

    @SerializedName("AGRICULTURE_NO")
    val aGRICULTURE_NO : Any,
    @SerializedName("AGRICULTURE_AMT")
    val aGRICULTURE_AMT : Any,

    @SerializedName("TRANSPORT_NO")
    val tRANSPORT_NO : Any,
    @SerializedName("TRANSPORT_AMT")
    val tRANSPORT_AMT : Any,

    @SerializedName("COMMUNICATION_NO")
    val cOMMUNICATION_NO : Any,
    @SerializedName("COMMUNICATION_AMT")
    val cOMMUNICATION_AMT : Any,

    @SerializedName("ENERGY_NO")
    val eNERGY_NO : Any,
    @SerializedName("ENERGY_AMT")
    val eNERGY_AMT : Any,

    @SerializedName("INDUSTRY_NO")
    val iNDUSTRY_NO : Any,
    @SerializedName("INDUSTRY_AMT")
    val iNDUSTRY_AMT : Any,

    @SerializedName("WATER_SEWAGE_NO")
    val wATER_SEWAGE_NO : Any,
    @SerializedName("WATER_SEWAGE_AMT")
    val wATER_SEWAGE_AMT : Any,

    @SerializedName("SOCIAL_NO")
    val sOCIAL_NO : Any,
    @SerializedName("SOCIAL_AMT")
    val sOCIAL_AMT : Any,

    @SerializedName("DEV_BANKS_NO")
    val dEV_BANKS_NO : Any,
    @SerializedName("DEV_BANKS_AMT")
    val dEV_BANKS_AMT : Any,

    @SerializedName("OTHERS_NO")
    val oTHERS_NO : Any,
    @SerializedName("OTHERS_AMT")
    val oTHERS_AMT : Any,

    @SerializedName("SERIAL")
    val sERIAL : Any

)
