package app.api;

import java.util.List;

import B8.d_2;

import lb.P_2;

import nb.f_2;
import nb.s_2;
import nb.t_2;

import org.zenmetix.mobile.data.models.psychologist.item.PsychologistProfileResponseDTO;
import org.zenmetix.mobile.data.models.psychologist.list.AvailableTimeResponseDTO;
import org.zenmetix.mobile.data.models.psychologist.list.PsychologistsListResponseDTO;

public interface PsychologistApi {

    /**
     * Both paging values are primitives and must always be supplied.
     */
    @f_2("/mobile/psychologists/")
    Object getPsychologists(
            @t_2("page") int page,
            @t_2("page_size") int pageSize,
            d_2<? super P_2<PsychologistsListResponseDTO>> continuation
    );

    /**
     * These paths have no user id; psychologists are looked up by their own id.
     */
    @f_2("/mobile/psychologists/{id}/")
    Object getPsychologistProfile(
            @s_2("id") String psychologistId,
            d_2<? super P_2<PsychologistProfileResponseDTO>> continuation
    );
    /**
     * The date range is passed as two plain strings, and nothing here checks their format.
     */
    @f_2("/mobile/psychologists/{id}/consultation/available_times/")
    Object getAvailableTimes(
            @s_2("id") String psychologistId,
            @t_2("start_date") String startDate,
            @t_2("end_date") String endDate,
            d_2<? super P_2<List<AvailableTimeResponseDTO>>> continuation
    );
}
