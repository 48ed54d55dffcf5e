@file:JvmName("EditMaritalStatusFragmentKt")

package dps.Kuwaitfunds.fragments

var filename: String = ""
var fileExtension: String = ""
