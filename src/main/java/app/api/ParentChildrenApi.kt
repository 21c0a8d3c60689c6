package app.api;

import java.util.List;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.s_2;
import nb.n_2;
import nb.t_2;

import org.zenmetix.mobile.data.models.children.ChildrenConsentsDTO;
import org.zenmetix.mobile.data.models.children.ChildrenPsychologistConsentsDTO;
import org.zenmetix.mobile.data.models.children.ChildrenWithConsentsResponseDTO;
import org.zenmetix.mobile.data.models.children.ParentChildrenResponseDTO;
import org.zenmetix.mobile.data.models.children.UpdateConsentForMapParentChildrenDTO;
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressPreviewDTO;
import org.zenmetix.mobile.data.models.scheduleyear.ScheduleYearItemRequestDTO;

import x8.A_2;

public interface ParentChildrenApi {
    /**
     * Parent paths are fixed to /mobile/parents/ and take no userType.
     */
    @f_2("/mobile/parents/{userId}/school_year_schedule/")
    Object getSchoolYearSchedule(@s_2("userId") String userId,
                                 d_2<? super P_2<List<ScheduleYearItemRequestDTO>>> continuation);

    /**
     * Bound to {id}, while the other parent paths use userId or user_id.
     */
    @f_2("/mobile/parents/{id}/children-with-consents/")
    Object getChildrenWithConsents(
            @s_2("id") String id,
            d_2<? super P_2<ChildrenWithConsentsResponseDTO>> continuation
    );

    /**
     * updatePsychologistConsents uses this same path with a different body type. Both answer with
     * ChildrenConsentsDTO.
     */
    @n_2("/mobile/parents/{user_id}/children/{child_id}/consents/")
    Object updateChildConsents(
            @s_2("user_id") String userId,
            @s_2("child_id") String childId,
            @a_2 ChildrenConsentsDTO body,
            d_2<? super P_2<ChildrenConsentsDTO>> continuation
    );

    /**
     * hasMobileAccess is boxed, so null can be passed.
     */
    @f_2("/mobile/parents/{user_id}/children/")
    Object getParentChildren(
            @s_2("user_id") String userId,
            @t_2("has_mobile_access") Boolean hasMobileAccess,
            d_2<? super P_2<ParentChildrenResponseDTO>> continuation
    );

    @n_2("/mobile/parents/{user_id}/children/map_consent/")
    Object updateMapConsent(@s_2("user_id") String userId,
                            @a_2 UpdateConsentForMapParentChildrenDTO body,
                            d_2<? super P_2<A_2>> continuation);

    /**
     * parentId binds to {id}, and the child placeholder is childId, not child_id as in the consent
     * paths.
     */
    @f_2("/mobile/parents/{id}/children/{childId}/education/")
    Object getChildEducation(
            @s_2("id") String parentId,
            @s_2("childId") String childId,
            d_2<? super P_2<LearningProgressPreviewDTO>> continuation
    );

    /**
     * Same path as updateChildConsents, but the body is a ChildrenPsychologistConsentsDTO.
     */
    @n_2("/mobile/parents/{user_id}/children/{child_id}/consents/")
    Object updatePsychologistConsents(@s_2("user_id") String userId,
                                      @s_2("child_id") String childId,
                                      @a_2 ChildrenPsychologistConsentsDTO body,
                                      d_2<? super P_2<ChildrenConsentsDTO>> continuation
    );
}
