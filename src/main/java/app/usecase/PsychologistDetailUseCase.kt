package app.usecase

import app.async.PsychologistRepository

/**
 * Only holds the repository; it adds no logic of its own.
 */
class PsychologistDetailUseCase(
    val psychologistRepository: PsychologistRepository
)
