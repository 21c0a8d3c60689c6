package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import app.usecase.SessionRoleUseCase
import db.UserRole

/** The signed-in user's role, as the access-to-map screen asks for it. */
internal fun SessionRoleUseCase.getUserRole(): UserRole = resolveRoleKind()
