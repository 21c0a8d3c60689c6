package app

import app.preferences.SessionRepository

/** The activity's access to the session store. */
class AppDataSource(val sessionRepository: SessionRepository)
