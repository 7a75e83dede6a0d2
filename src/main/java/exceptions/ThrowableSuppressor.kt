package exceptions

import platform.PlatformBase

open class ThrowableSuppressor : PlatformBase() {
  // Throwable.addSuppressed is only available from API 19 on Android
  final override fun addSuppressed(cause: Throwable, exception: Throwable) =
    when {
      // An unknown level (null) goes to cause.addSuppressed; only a known level below 19 uses the
      // base implementation.
      SdkVersion.sdkInt?.let { it < 19 } == true -> super.addSuppressed(cause, exception)
      else -> cause.addSuppressed(exception)
    }

  // Android API level read by reflection; null when it cannot be read
  private object SdkVersion {
    /**
     * Zero or negative values count as unreadable and become null.
     */
    val sdkInt: Int? =
      try {
        val buildVersionClass = Class.forName("android.os.Build\$VERSION")
        val sdkIntField = buildVersionClass.getField("SDK_INT")
        sdkIntField[null] as? Int
      } catch (ignored: Throwable) {
        null
      }.let { if (it != null && it > 0) it else null }
  }
}
