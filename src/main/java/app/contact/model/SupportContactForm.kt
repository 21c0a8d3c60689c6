package app.contact.model

/**
 * What the user writes to support: the message and the e-mail address to reply to.
 */
data class SupportContactForm(
    val message: String,
    val replyTo: String,
)
