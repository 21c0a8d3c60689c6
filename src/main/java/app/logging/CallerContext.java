/*
 * Exposes the protected SecurityManager call-stack class array through a public method.
 */
package app.logging;

public final class CallerContext extends SecurityManager {
   public Class[] getClassContext() {
      return super.getClassContext();
   }
}
