/*
 * An empty final class with a public no-argument constructor; its instances hold no state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.factory;

public final class NewsParamsFactory {
  public NewsParamsFactory() {
  }
}
