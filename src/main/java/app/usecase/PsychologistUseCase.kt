package app.usecase

import app.async.PsychologistRepository

/**
 * Only holds the repository; callers use it directly for every request.
 */
class PsychologistUseCase(
    val psychologistRepository: PsychologistRepository
)
