/*
 * Carries a password policy that Gson decodes, extending BaseResult; several property names differ
 * from their JSON keys, so the @SerializedName values, not the property names, decide which fields
 * are read.
 */
package tv.cybedex.tucano.common.restservice.pojo.passwordpolicy

import tv.cybedex.tucano.core.restservice.BaseResult
import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("minimumCharacters")
    val minCharacters: Int,
    @SerializedName("upperCaseEnabled")
    val isUpperCaseEnabled: Boolean,
    @SerializedName("specialCharacterEnabled")
    val isSpecialCharacterEnabled: Boolean,
    @SerializedName("specialCharacters")
    val specialCharacters: String,
    @SerializedName("alphabeticalEnabled")
    val isAlphabeticalEnabled: Boolean,
    @SerializedName("numbersEnabled")
    val isNumbersEnabled: Boolean) : BaseResult()
