/*
 * Adapts the NotificationTabViewModel constructor to javax.inject.Provider, with the same three
 * dependency types as the news factory. The providers are kept from construction, and each is read
 * once per get(), so nothing is resolved until a view model is requested.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab;

import javax.inject.Provider;
import app.device.DeviceInfoProvider;
import app.usecase.NotificationManageUseCase;
import app.usecase.NotificationUseCase;

/**
 * Builds a new NotificationTabViewModel on every get(), from the providers of its dependencies.
 */
public final class NotificationTabViewModel_Factory implements Provider {
  /**
   * Yields the NotificationManageUseCase that is passed first to the view model.
   */
  private final Provider<NotificationManageUseCase> pageRepositoryProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;
  private final Provider<DeviceInfoProvider> pushPermissionCheckerProvider;

  public NotificationTabViewModel_Factory(Provider<NotificationManageUseCase> pageRepositoryProvider, Provider<NotificationUseCase> notificationUseCaseProvider, Provider<DeviceInfoProvider> pushPermissionCheckerProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.pushPermissionCheckerProvider = pushPermissionCheckerProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the view model constructor: manage use case, then notification use
    // case, then device info.
    return new NotificationTabViewModel(pageRepositoryProvider.get(), notificationUseCaseProvider.get(), pushPermissionCheckerProvider.get());
  }
}
