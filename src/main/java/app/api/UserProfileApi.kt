package app.api;

import java.util.HashMap;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.l_2;
import nb.q_2;
import nb.s_2;
import nb.o_2;
import nb.n_2;
import nb.k;

import app.network.tls.x_2;

import org.zenmetix.mobile.data.models.profile.UserMobileProfileGreetingDTO;
import org.zenmetix.mobile.data.models.profile.UserProfileResponseDTO;

public interface UserProfileApi {

    /**
     * The path lists userType first, while the parameters take userId first.
     */
    @o_2("/mobile/{userType}/{userId}/greet/")
    Object getGreeting(@s_2("userId") String userId,
                       @s_2("userType") String userType,
                       d_2<? super P_2<UserMobileProfileGreetingDTO>> continuation);

    /**
     * getUserProfile and updateUserProfileMultipart use this same path. This variant takes a
     * HashMap and declares a JSON content type.
     */
    @k("Content-Type: application/json")
    @n_2("/mobile/{userType}/{userId}/")
    Object updateUserProfile(@s_2("userId") String userId,
                             @s_2("userType") String userType,
                             @a_2 HashMap<String, Object> profileData,
                             d_2<? super P_2<UserProfileResponseDTO>> continuation);

    @f_2("/mobile/{userType}/{userId}/")
    Object getUserProfile(@s_2("userId") String userId,
                          @s_2("userType") String userType,
                          d_2<? super P_2<UserProfileResponseDTO>> continuation);


    /**
     * Same path as updateUserProfile, but this variant takes x_2 parts instead of a map.
     */
    @l_2
    @n_2("/mobile/{userType}/{userId}/")
    Object updateUserProfileMultipart(@s_2("userId") String userId,
                              @s_2("userType") String userType,
                              @q_2 x_2 parts,
                              d_2<? super P_2<UserProfileResponseDTO>> continuation);

}
