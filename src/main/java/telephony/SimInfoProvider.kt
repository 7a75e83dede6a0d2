/*
 * Reads SIM and network details from the Android telephony services and packs them into SimInfo
 * records. getSimCountry returns the SIM's ISO country code, or an empty string when both phone
 * permissions are denied. getSimInfoList builds one record per active subscription when the API
 * level is above LOLLIPOP_MR1 and the subscription list can be read. Otherwise it builds a single
 * slot-0 record from TelephonyManager. Reads such as device ID, serial and phone number sit in
 * their own try/catch, so one failure leaves a default instead of aborting the list.
 */
package telephony

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.revesoft.itelmobiledialer.service.DialerService

import model.SimInfo

object SimInfoProvider {

  @JvmStatic
  fun getSimCountry(context: DialerService): String? {
   // run makes the service the receiver, so getSystemService and the permission checks use it as
   // the Context; the return inside leaves the whole function, not just the lambda.
   return context.run {
      val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // Either READ_PHONE_NUMBERS or READ_PHONE_STATE is enough; only when both are denied is an
      // empty string returned rather than null.
      if (ContextCompat.checkSelfPermission(this, READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        return ""
      }
      telephonyManager.simCountryIso
    }
  }

  /**
   * Lint's MissingPermission and NewApi warnings are suppressed; reads are guarded instead by
   * checkSelfPermission calls, try/catch blocks and SDK_INT branches.
   */
  @JvmStatic
  @SuppressLint("MissingPermission", "NewApi")
  fun getSimInfoList(
    context: Context,
  ): ArrayList<SimInfo> {
    // Never null; it may stay empty when the active subscription list has no entries, while each
    // fallback path adds exactly one record.
    val simInfoList: ArrayList<SimInfo> = ArrayList()

    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      val subscriptionManager = context.applicationContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
        as SubscriptionManager
      // Without READ_PHONE_STATE the list is treated as null, which sends control to the
      // single-record TelephonyManager branch below.
      val subscriptionInfoList =
        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
          subscriptionManager.activeSubscriptionInfoList
        } else null
      if (subscriptionInfoList != null) {
        for (subscriptionInfo in subscriptionInfoList) {
          // SIM operator
          val operatorName: String? = subscriptionInfo.carrierName.toString()

          // MCC & MNC
          var mcc: String? = ""
          var mnc: String? = ""
          try {
            // From Q the string getters are used; earlier APIs return ints that are turned into
            // strings, so an MNC of 01 becomes "1". A throw leaves both empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              mcc = subscriptionInfo.mccString
              mnc = subscriptionInfo.mncString
            } else {
              mcc = "" + subscriptionInfo.mcc
              mnc = ("" + subscriptionInfo.mnc)
            }
          } catch (ignored: Exception) {
          }
          val isoCountryCode: String? = subscriptionInfo.countryIso

          // Device ID
          var deviceId: String? = null
          try {
            // The device ID is queried by slot only below O; from O on it stays null.
            deviceId =
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) telephonyManager.getDeviceId(subscriptionInfo.simSlotIndex)
              else null
          } catch (ignored: Exception) {
          }

          // SIM serial number
          var simSerialNumber: String? = null
          try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) simSerialNumber = subscriptionInfo.iccId
          } catch (ignored: Exception) {
          }

          // My phone number
          var myPhoneNumber: String? = ""
          try {
            // The subscription's own number is tried first, and line1Number fills in when that is
            // null or empty; without READ_PHONE_NUMBERS the number stays an empty string.
            if (ContextCompat.checkSelfPermission(context,READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
              myPhoneNumber = subscriptionInfo.number
              if (TextUtils.isEmpty(myPhoneNumber))
                myPhoneNumber = telephonyManager.line1Number
            }
          } catch (ignored: Exception) {
          }

          // Signal strength
          var simSignalStrength: Int
          try {
            // Signal encoding: 0 for a carrier named "No service" in any case or an unrecognised
            // cell type, the dBm reading for LTE, GSM, CDMA or WCDMA cells, and 1000 when location
            // permission is missing or the read throws.
            if ("No service".equals(operatorName, ignoreCase = true))
              simSignalStrength = 0
            else {
              simSignalStrength = 1000
              if (ContextCompat.checkSelfPermission(context,ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // allCellInfo is indexed by SIM slot; any exception in this block is caught below
                // and turns into 1000.
                val cellInfo = telephonyManager.allCellInfo[subscriptionInfo.simSlotIndex] // Might cause NullPointerException
                if (cellInfo is CellInfoLte)
                  simSignalStrength = cellInfo.cellSignalStrength.dbm
                else if (cellInfo is CellInfoGsm)
                  simSignalStrength = cellInfo.cellSignalStrength.dbm
                else if (cellInfo is CellInfoCdma)
                  simSignalStrength = cellInfo.cellSignalStrength.dbm
                else if (cellInfo is CellInfoWcdma)
                  simSignalStrength = cellInfo.cellSignalStrength.dbm
                else
                  simSignalStrength = 0
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
            simSignalStrength = 1000
          }
          // Argument order is slot, country ISO, operator name, MCC, MNC, device ID, serial, phone
          // number, signal.
          simInfoList.add(SimInfo(subscriptionInfo.simSlotIndex, isoCountryCode, operatorName, mcc, mnc, deviceId, simSerialNumber, myPhoneNumber, simSignalStrength))
        }
      } else {
        // SIM operator
        val operatorName = telephonyManager.networkOperatorName

        // MCC & MNC
        var mcc = ""
        var mnc = ""
        val networkOperator = telephonyManager.networkOperator
        if (!TextUtils.isEmpty(networkOperator)) {
          // networkOperator is the MCC followed by the MNC, so "310260" splits into "310" and
          // "260"; an empty value leaves both empty.
          mcc = networkOperator.substring(0, 3)
          mnc = networkOperator.substring(3)
        }

        // ISO country code
        val isoCountryCode = telephonyManager.networkCountryIso

        // Device ID
        var deviceId: String? = null
        try {
          deviceId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) telephonyManager.deviceId else null
        } catch (ignored: Exception) {
        }

        // SIM serial number
        var simSerialNumber: String? = null
        try {
          // Read without a permission check; any exception leaves the serial null.
          simSerialNumber = telephonyManager.simSerialNumber
        } catch (ignored: Exception) {
        }

        // MyPhone number
        var myPhoneNumber: String? = ""
        try {
          // Here either READ_PHONE_NUMBERS or READ_PHONE_STATE allows reading line1Number.
          if (ContextCompat.checkSelfPermission(context,READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context,READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            myPhoneNumber = ""
          } else {
            myPhoneNumber = telephonyManager.line1Number
          }
        } catch (ignored: Exception) {
        }

        // Signal strength
        var simSignalStrength: Int
        try {
          if ("no service".equals(operatorName, ignoreCase = true))
            simSignalStrength = 0
          else {
            simSignalStrength = 1000
            if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
              // With no slot index known, the first cell entry is used.
              val cellInfo = telephonyManager.allCellInfo[0] // Might cause NullPointerException
              if (cellInfo is CellInfoLte) {
                simSignalStrength = cellInfo.cellSignalStrength.dbm
              } else if (cellInfo is CellInfoGsm) {
                simSignalStrength = cellInfo.cellSignalStrength.dbm
              } else if (cellInfo is CellInfoCdma) {
                simSignalStrength = cellInfo.cellSignalStrength.dbm
              } else if (cellInfo is CellInfoWcdma) {
                simSignalStrength = cellInfo.cellSignalStrength.dbm
              } else {
                simSignalStrength = 0
              }
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          simSignalStrength = 1000
        }
        simInfoList.add(SimInfo(0, isoCountryCode, operatorName, mcc, mnc, deviceId, simSerialNumber, myPhoneNumber, simSignalStrength))
      }
    } else {
      // SIM operator
      val operatorName = telephonyManager.networkOperatorName

      // MCC & MNC
      var mcc = ""
      var mnc = ""
      // This pre-LOLLIPOP_MR1 branch repeats the fallback branch above field for field, so a
      // change to one usually needs mirroring in the other.
      val networkOperator = telephonyManager.networkOperator
      if (!TextUtils.isEmpty(networkOperator)) {
        mcc = networkOperator.substring(0, 3)
        mnc = networkOperator.substring(3)
      }

      // ISO country code
      val isoCountryCode = telephonyManager.networkCountryIso

      // Device ID
      var deviceId: String? = null
      try {
        deviceId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          telephonyManager.deviceId
        } else null
      } catch (ignored: Exception) {
      }

      // SIM serial number
      var simSerialNumber: String? = null
      try {
        simSerialNumber = telephonyManager.simSerialNumber
      } catch (ignored: Exception) {
      }

      // MyPhone number
      var myPhoneNumber: String? = ""
      try {
        if (ContextCompat.checkSelfPermission(context,READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
          ContextCompat.checkSelfPermission(context,READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
          myPhoneNumber = ""
        } else {
          myPhoneNumber = telephonyManager.line1Number
        }
      } catch (ignored: Exception) {
      }

      // Signal strength
      var simSignalStrength: Int
      try {

        if ("no service".equals(operatorName, ignoreCase = true)) {
          simSignalStrength = 0
        } else {
          simSignalStrength = 1000
          if (ContextCompat.checkSelfPermission(context,ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val cellInfo = telephonyManager.allCellInfo[0] // Might cause NullPointerException
            if (cellInfo is CellInfoLte) {
              simSignalStrength = cellInfo.cellSignalStrength.dbm
            } else if (cellInfo is CellInfoGsm) {
              simSignalStrength = cellInfo.cellSignalStrength.dbm
            } else if (cellInfo is CellInfoCdma) {
              simSignalStrength = cellInfo.cellSignalStrength.dbm
            } else if (cellInfo is CellInfoWcdma) {
              simSignalStrength = cellInfo.cellSignalStrength.dbm
            } else {
              simSignalStrength = 0
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        simSignalStrength = 1000
      }

      simInfoList.add(SimInfo(0, isoCountryCode, operatorName, mcc, mnc, deviceId, simSerialNumber, myPhoneNumber, simSignalStrength))
    }
    return simInfoList
  }
 }
