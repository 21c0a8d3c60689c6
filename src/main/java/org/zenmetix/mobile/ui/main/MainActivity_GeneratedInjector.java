/*
 * Declares one method that takes a MainActivity; implementors supply its behavior.
 */
package org.zenmetix.mobile.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
