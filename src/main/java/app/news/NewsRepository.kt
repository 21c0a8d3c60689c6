package app.news

import resource.Resource
import app.api.NewsApi
import app.crypto.CryptoUtil
import app.network.emitResult
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The news published for the signed-in user.
 */
class NewsRepository(
    val newsApi: NewsApi,
    val sessionRepository: SessionRepository
) {
    /** Emits the news list, each with its full text. */
    fun getNews(): Flow<Resource<List<NewsDetailsItemModel>>> = flow {
        val response = newsApi.getNews(sessionRepository.userId() ?: "", CryptoUtil.encode(sessionRepository.userRole()))
        emitResult(response) { list -> list.map { it.toDetailsItem() } }
    }
}
