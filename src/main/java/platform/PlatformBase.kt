/*
 * Lets code attach a suppressed exception through reflection, so it runs on platforms with or
 * without that method.
 */
package platform

open class PlatformBase {
  // Calls Throwable.addSuppressed where the platform has it, and does nothing where it has not.
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
  }
}
