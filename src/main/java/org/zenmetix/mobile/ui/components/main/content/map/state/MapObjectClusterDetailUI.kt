package org.zenmetix.mobile.ui.components.main.content.map.state

import app.map.model.MapItemListLiteModel

/** A point on the map: an event or a person as the lite search returns them. */
typealias MapObjectClusterDetailUI = MapItemListLiteModel
