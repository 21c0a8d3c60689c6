package app.shared

/** The session-wide store the DI builds once is the session's mobile configuration. */
typealias SharedStateStore = session.LocalSessionConfiguration
