/*
 * Adapts the NewsViewModel constructor to javax.inject.Provider. The three dependency providers
 * are stored at construction and read only when get() runs, so nothing is resolved until a view
 * model is asked for. Each get() pulls one value from every provider and passes them on by
 * position.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news;

import javax.inject.Provider;
import app.device.DeviceInfoProvider;
import app.usecase.NotificationManageUseCase;
import app.usecase.NotificationUseCase;

/**
 * Builds a new NewsViewModel on every get(), from the providers of its dependencies.
 */
public final class NewsViewModel_Factory implements Provider {
  private final Provider<NotificationManageUseCase> newsUseCaseProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;
  private final Provider<DeviceInfoProvider> isPushPermissionGrantedProvider;

  public NewsViewModel_Factory(Provider<NotificationManageUseCase> newsUseCaseProvider, Provider<NotificationUseCase> notificationUseCaseProvider, Provider<DeviceInfoProvider> isPushPermissionGrantedProvider) {
    this.newsUseCaseProvider = newsUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.isPushPermissionGrantedProvider = isPushPermissionGrantedProvider;
  }

  @Override
  public final Object get() {
    // Arguments go in constructor order: manage use case, then notification use case, then device
    // info.
    return new NewsViewModel(newsUseCaseProvider.get(), notificationUseCaseProvider.get(), isPushPermissionGrantedProvider.get());
  }
}
