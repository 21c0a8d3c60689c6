package app.api;

import B8.d_2;

import lb.P_2;

import nb.f_2;

import org.zenmetix.mobile.data.models.classes.SchoolClassResponseDTO;

public interface SchoolClassApi {

    /**
     * This path carries no user id or user type placeholder.
     */
    @f_2("/mobile/v2/school-classes/")
    Object getSchoolClasses(d_2<? super P_2<SchoolClassResponseDTO>> cb);
}
