/*
 * Gson maps one contribution record from JSON onto this class. Each property reads the JSON key of
 * the same name.
 */
package dps.Kuwaitfunds.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing key becomes null, and amounts stay as text.
 */
data class ContributionModel (
  @SerializedName("OP_CODE_1")
  val OP_CODE_1:String?,

  @SerializedName("OP_CODE_2")
  val OP_CODE_2:String?,

  @SerializedName("OP_CODE_3")
  val OP_CODE_3:String?,

  @SerializedName("OP_CODE_4")
  val OP_CODE_4:String?,

  @SerializedName("OP_CURR")
  val OP_CURR:String?,

  @SerializedName("OP_AMOUNT")
  val OP_AMOUNT:String?,

  @SerializedName("OP_PAID_UP")
  val OP_PAID_UP:String?,

  @SerializedName("OP_COMMITTED")
  val OP_COMMITTED:String?,

  @SerializedName("OP_ENG_NAME")
  val OP_ENG_NAME:String?,

  @SerializedName("OP_ARAB_GRANT_AMT")
  val OP_ARAB_GRANT_AMT:String?,

  @SerializedName("OP_ARB_NAME")
  val OP_ARB_NAME:String?,

  @SerializedName("ACCOUNT_ID")
  val ACCOUNT_ID:String?


  )
