package app.profile

/** Where a consent request stands. */
enum class ConsentStatus { PENDING, ACCEPTED, REJECTED }
