package app.api;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.o_2;

import org.zenmetix.mobile.data.models.login.LoginRequestDTO;
import org.zenmetix.mobile.data.models.login.LoginResponseDTO;
import org.zenmetix.mobile.data.models.reset.password.ResetPasswordRequestDTO;

import x8.A_2;

public interface AuthApi {
    /**
     * Both auth paths sit under /auth/ and carry no user id or user type placeholder.
     */
    @o_2("/auth/reset_password/")
    Object resetPassword(@a_2 ResetPasswordRequestDTO body, d_2<? super P_2<A_2>> cb);

    @o_2("/auth/login/")
    Object login(@a_2 LoginRequestDTO body, d_2<? super P_2<LoginResponseDTO>> cb);
}
