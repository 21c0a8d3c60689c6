package interest

// The interests picker's rows under the package some screens import them from.
typealias EditingInterestModel = org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
typealias EditingInterestTitleItemModel = org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
typealias EditingInterestItemModel = org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
