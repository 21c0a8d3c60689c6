package model

/**
 * A one-time token that signs the user in on the web platform; [key] goes into the link.
 */
data class RedirectToken(
    val key: String,
    val expiresAt: String,
    val createdAt: String,
    val userId: Int,
)
