/*
 * Bundles the psychologist API and list filter; the flow functions call service directly from it.
 */
package app.async

import app.api.PsychologistApi
import app.eventfilter.PsychologistListFilter

class PsychologistRepository(
    psychologistApi: PsychologistApi,
    filter: PsychologistListFilter
) {
    val service: PsychologistApi = psychologistApi
    val dataSource: PsychologistListFilter = filter
}
