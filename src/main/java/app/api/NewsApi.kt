package app.api;

import B8.d_2;

import lb.P_2;

import nb.f_2;
import nb.s_2;

import org.zenmetix.mobile.data.models.news.NewsListResponseDTO;

public interface NewsApi {

    /**
     * The path has no trailing slash, unlike the other paths here.
     */
    @f_2("/mobile/{userType}/{user_id}/news")
    Object getNews(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            d_2<? super P_2<NewsListResponseDTO>> continuation
    );
}
