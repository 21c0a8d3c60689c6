package app.ui

import app.cursecheck.CurseCheckRepository
import app.validation.Validator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.ErrorResource
import resource.Resource

/**
 * The curse check the text screens run before they save a text: success when the text may be
 * published, otherwise the server's refusal as a readable message (with its HTTP code).
 */
class DataSource(
    private val repository: CurseCheckRepository
) {
    /** Checks [value]; emits one result. */
    fun checkText(value: String): Flow<Resource<String>> = repository.checkText(value).map { result ->
        when (result) {
            is ErrorResource -> ErrorResource(Validator().sanitize(result.message.orEmpty()), result.code)
            else -> result
        }
    }

    /** The same check, as the first-login creator calls it. */
    fun validate(text: String): Flow<Resource<String>> = checkText(text)
}
