package org.zenmetix.mobile.ui.components.main.content.events.filter.categories.state

import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel

/** One row of the filter's category picker: a category title or one of its interests. */
typealias EventFilterCategoryItem = EditingInterestModel
