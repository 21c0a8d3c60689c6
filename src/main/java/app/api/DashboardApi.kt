package app.api;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.s_2;
import nb.o_2;

import org.zenmetix.mobile.data.models.dashboard.DashboardResponseDTO;
import org.zenmetix.mobile.data.models.feedback.ApplicationFeedbackDTO;
import org.zenmetix.mobile.data.models.feedback.UserIdeasDTO;

import x8.A_2;

public interface DashboardApi {
    /**
     * The path lists userType before userId, but every method here takes userId first. Swapping
     * the two strings still compiles but builds a wrong path.
     */
    @f_2("/v2/mobile/{userType}/{userId}/dashboard/")
    Object getDashboard(@s_2("userId") String userId,
                        @s_2("userType") String userType,
                        d_2<? super P_2<DashboardResponseDTO>> continuation);


    /**
     * Shares the /mobile/ prefix with the feedback call, not the /v2/ prefix of the dashboard.
     */
    @o_2("/mobile/{userType}/{userId}/user-ideas/")
    Object postUserIdeas(@s_2("userId") String userId,
                         @s_2("userType") String userType,
                         @a_2 UserIdeasDTO data,
                         d_2<? super P_2<A_2>> continuation);


    @o_2("/mobile/{userType}/{userId}/application-feedbacks/")
    Object postApplicationFeedback(@s_2("userId") String userId,
                                   @s_2("userType") String userType,
                                   @a_2 ApplicationFeedbackDTO feedbackData,
                                   d_2<? super P_2<A_2>> continuation);
}
