package app.api;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.o_2;

import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO;

public interface AddressValidationApi {
    /**
     * The reply is typed as a plain String, not as a response DTO.
     */
    @o_2("/mobile/geography/validate-address/")
    Object validateAddress(@a_2 ValidateAddressRequestDTO request,
                           d_2<? super P_2<String>> continuation);
}
