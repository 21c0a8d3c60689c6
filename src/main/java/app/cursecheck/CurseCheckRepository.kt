package app.cursecheck

import resource.Resource
import app.api.CurseCheckApi
import app.network.emitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.data.models.profile.TextValidationRequestDTO

/**
 * Asks the server whether a text the user wrote contains words that may not be published.
 */
class CurseCheckRepository(
    val curseCheckApi: CurseCheckApi
) {
    /** Emits the server's answer for [text]: success when the text may be used, else the error (400 lists the words). */
    fun checkText(text: String): Flow<Resource<String>> = flow {
        emitResult(curseCheckApi.checkCurseWords(TextValidationRequestDTO(text))) { it }
    }
}
