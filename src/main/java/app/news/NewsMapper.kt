package app.news

import org.zenmetix.mobile.data.models.news.NewsListItemResponseDTO

/** The news as the home carousel shows it; the date is when it was published. */
fun NewsListItemResponseDTO.toShortItem(): NewsShortItemModel =
    NewsShortItemModel(id = id, imageUrl = photo, date = publishedAt ?: createdAt, title = title)

/** The news with its text and button link. */
fun NewsListItemResponseDTO.toDetailsItem(): NewsDetailsItemModel =
    NewsDetailsItemModel(id = id, imageUrl = photo, date = publishedAt ?: createdAt, title = title, content = text, buttonUrl = button)
