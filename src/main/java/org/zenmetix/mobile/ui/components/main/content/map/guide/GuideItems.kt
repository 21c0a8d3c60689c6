package org.zenmetix.mobile.ui.components.main.content.map.guide

/** The sections of the events map guide; a name is the last segment of mapGuideEventItemView/{guideItem}. */
enum class GuideItemEvent {
    guide_what_is_map_event,
    guide_how_use_map_event,
    guide_icon_map_event,
    guide_how_use_filters_map_event,
    guide_how_add_event_from_map_event,
}

/** The sections of the community map guide; a name is the last segment of mapGuideCommunityItemView/{guideItem}. */
enum class GuideItemCommunity {
    guide_what_is_map_community,
    guide_how_use_map_community,
    guide_icon_map_community,
    guide_how_use_filters_map_community,
    guide_how_make_contact_community,
}
