package repository

/** The learning-progress repository the screens ask for is the services holder the DI builds. */
typealias LearningProgressRepository = learningprogress.ApiServices
