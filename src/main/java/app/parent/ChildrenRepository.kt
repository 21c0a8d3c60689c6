package app.parent

/** The children repository the DI builds is the same holder the children flows use. */
typealias ChildrenRepository = app.children.consent.ApiHolder
