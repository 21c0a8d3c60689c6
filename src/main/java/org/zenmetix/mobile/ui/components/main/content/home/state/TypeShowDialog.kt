package org.zenmetix.mobile.ui.components.main.content.home.state

/**
 * Which banner the dashboard shows between the events and the news. HomeView picks the banner by
 * ordinal, so the declaration order is part of the contract.
 */
enum class TypeShowDialog {
    PsychologistDialog,
    PsychologistDialogClose,
    AddEvent,
    None,
    NewIdeas,
}
