package app.api;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.o_2;

import org.zenmetix.mobile.data.models.learningprogress.MobileConfigurationDTO;
import org.zenmetix.mobile.data.models.update.request.AppVersionRequestDTO;
import org.zenmetix.mobile.data.models.update.response.AppVersionForceResponseDTO;
import org.zenmetix.mobile.data.models.update.response.AppVersionResponseDTO;

public interface ConfigurationApi {
    /**
     * Neither this call nor checkAppVersion below needs a user id.
     */
    @f_2("/mobile/configuration/get-version/")
    Object getAppVersion(d_2<? super P_2<AppVersionResponseDTO>> cb);

    @f_2("/mobile/configuration/")
    Object getMobileConfiguration(d_2<? super P_2<MobileConfigurationDTO>> cb);

    /**
     * Unlike getAppVersion, this call takes an AppVersionRequestDTO and answers with
     * AppVersionForceResponseDTO.
     */
    @o_2("/mobile/configuration/check-version/")
    Object checkAppVersion(@a_2 AppVersionRequestDTO body, d_2<? super P_2<AppVersionForceResponseDTO>> cb);
}
