/*
 * Holds one SIM's details; the data class's generated toString is what DialerService logs.
 */
package model

data class SimInfo(
  val slotIndex: Int,
  val isoCountryCode: String?,
  val operatorName: String?,
  val mcc: String?,
  val mnc: String?,
  val deviceId: String?,
  val simSerialNumber: String?,
  val phoneNumber: String?,
  val signalStrength: Int,
)
