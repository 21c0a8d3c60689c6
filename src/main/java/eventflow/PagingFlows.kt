package eventflow

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The list's pages, kept for as long as [scope] lives so that a screen that collects again does
 * not reload them.
 */
fun <T : Any> Flow<PagingData<T>>.toEventFlow(scope: CoroutineScope): Flow<PagingData<T>> = cachedIn(scope)
