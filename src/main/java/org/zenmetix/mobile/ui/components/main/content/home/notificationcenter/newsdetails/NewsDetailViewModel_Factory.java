/*
 * Adapts the NewsDetailViewModel constructor to javax.inject.Provider. Eight dependency providers
 * are captured once in the constructor, and each is read again on every get(), so each view model
 * gets whatever each provider yields at that moment. Two of the providers share the type
 * NotificationManageUseCase, so only their position keeps them apart; the type checker cannot.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import app.usecase.ChildrenUseCase;
import app.usecase.ChildrenUseCase2;
import app.usecase.EventsQueryUseCase;
import app.usecase.NotificationManageUseCase;
import app.usecase.NotificationUseCase;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeFactory;

/**
 * Builds a new NewsDetailViewModel on every get(), from the providers of its dependencies.
 */
public final class NewsDetailViewModel_Factory implements Provider {
  private final Provider<SavedStateHandle> savedStateHandleProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;
  private final Provider<EventsQueryUseCase> eventsQueryUseCaseProvider;
  private final Provider<ChildrenUseCase> childrenUseCaseProvider;
  /**
   * Supplies the fifth constructor argument, a ChildrenUseCase2.
   */
  private final Provider<ChildrenUseCase2> psychologistConsentUseCaseProvider;
  private final Provider<NotificationManageUseCase> notificationManageUseCaseProvider;
  private final Provider<NewsContentTypeFactory> newsContentFactoryProvider;
  /**
   * Has the same type as notificationManageUseCaseProvider, so swapping the two in either
   * constructor call would still compile but would hand the view model the other dependency.
   */
  private final Provider<NotificationManageUseCase> notificationManageUseCase2Provider;

  public NewsDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<NotificationUseCase> notificationUseCaseProvider, Provider<EventsQueryUseCase> eventsQueryUseCaseProvider, Provider<ChildrenUseCase> childrenUseCaseProvider, Provider<ChildrenUseCase2> psychologistConsentUseCaseProvider, Provider<NotificationManageUseCase> notificationManageUseCaseProvider, Provider<NewsContentTypeFactory> newsContentFactoryProvider, Provider<NotificationManageUseCase> notificationManageUseCase2Provider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.eventsQueryUseCaseProvider = eventsQueryUseCaseProvider;
    this.childrenUseCaseProvider = childrenUseCaseProvider;
    this.psychologistConsentUseCaseProvider = psychologistConsentUseCaseProvider;
    this.notificationManageUseCaseProvider = notificationManageUseCaseProvider;
    this.newsContentFactoryProvider = newsContentFactoryProvider;
    this.notificationManageUseCase2Provider = notificationManageUseCase2Provider;
  }

  @Override
  public final Object get() {
    // Providers are read left to right in the view model's parameter order; the two
    // NotificationManageUseCase values go sixth and eighth, with the content type factory between
    // them.
    return new NewsDetailViewModel(savedStateHandleProvider.get(), notificationUseCaseProvider.get(), eventsQueryUseCaseProvider.get(), childrenUseCaseProvider.get(), psychologistConsentUseCaseProvider.get(), notificationManageUseCaseProvider.get(), newsContentFactoryProvider.get(), notificationManageUseCase2Provider.get());
  }
}
