package mock

import app.news.NewsDetailsItemModel

/**
 * The news (with their full text) last loaded from the server, kept so a news item's details can
 * be shown without loading the list again. Null until a list has been loaded.
 */
object NewsMockData {
    var items: List<NewsDetailsItemModel>? = null
}
