package app.usecase

import app.consent.RemoteDataSource

/**
 * Exposes its repository directly and declares no operations of its own.
 */
class ProfileUseCase2(
    val profileApiRepository: RemoteDataSource
)
