/*
 * Maps the stored session role to two role types: resolveRoleKind to the database UserRole,
 * resolveRole to Role. resolveRole also tells adult students from other students by reading the
 * loaded profile. Both give student when no role is stored.
 */
package app.usecase

import analytics.Analytics
import app.role.Role
import app.preferences.SessionRepository
import extensions.isTrue
import app.profile.UserProfileModel
import db.UserRole
import org.zenmetix.mobile.data.models.login.UserRoleDTO

class SessionRoleUseCase(
    val sessionRepository: SessionRepository
) {

    fun resolveRoleKind() : UserRole {
        val role = sessionRepository.userRole()

        // This when has no else branch, so a new UserRoleDTO value stops compilation here until it
        // is mapped.
        return when (role) {
            UserRoleDTO.student -> UserRole.student
            UserRoleDTO.parent -> UserRole.parent
            UserRoleDTO.employee -> UserRole.employee
            UserRoleDTO.admin -> UserRole.admin
            null -> UserRole.student
        }
    }

    fun resolveRole() : Role {

        val role = sessionRepository.userRole()

        return if (role != null) {

            if (role == UserRoleDTO.parent) {
                Role.PARENT
            } else if (role == UserRoleDTO.student && Analytics.userProfile?.dashboardData?.isAdultStudent.isTrue()) {
                Role.ADULT_STUDENT
            } else if (role == UserRoleDTO.student) {
                Role.STUDENT
            } else if (role == UserRoleDTO.employee) {
                Role.EMPLOYEE
            } else {
                // admin and any other remaining value end up here.
                Role.OTHER
            }

       } else {

            Role.STUDENT

        }

    }

    /** The signed-in user's profile, once it has been loaded. */
    fun currentUser(): UserProfileModel? = Analytics.userProfile

}
