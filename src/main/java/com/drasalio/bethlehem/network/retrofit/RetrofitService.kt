/*
 * Declares the backend and currency endpoints as suspend functions returning retrofit2.Response,
 * so a non-2xx status comes back as an unsuccessful Response to inspect rather than an exception,
 * while network failures still throw. Paths are relative and resolve against the base URL of
 * whichever Retrofit instance created the proxy. Credential and profile writes go as form-encoded
 * POST fields, the rest use query or path parameters, and signed-in calls carry the session token
 * in a "token" header.
 */
package com.drasalio.bethlehem.network.retrofit

import com.drasalio.bethlehem.network.response.BaseResponse
import com.drasalio.bethlehem.network.response.CategoryDetailResponse
import com.drasalio.bethlehem.network.response.CategoryResponse
import com.drasalio.bethlehem.network.response.CountryResponse
import com.drasalio.bethlehem.network.response.CurrencyResponse
import com.drasalio.bethlehem.network.response.FavoriteResponse
import com.drasalio.bethlehem.network.response.HotelResponse
import com.drasalio.bethlehem.network.response.PageCategoryResponse
import com.drasalio.bethlehem.network.response.PageResponse
import com.drasalio.bethlehem.network.response.RestaurantResponse
import com.drasalio.bethlehem.network.response.SubCategoryResponse
import com.drasalio.bethlehem.network.response.TripGroupResponse
import com.drasalio.bethlehem.network.response.UserResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitService {
    @GET("getCategories")
    suspend fun getCategory(): Response<CategoryResponse>

    /**
     * The id goes into the path, so getSubCategory(5) requests getSubCategories/5, while
     * getCategoryDetail(5) requests getCategory?id=5.
     */
    @GET("getSubCategories/{id}")
    suspend fun getSubCategory(@Path("id") id: Int): Response<SubCategoryResponse>

    @GET("getCategory")
    suspend fun getCategoryDetail(@Query("id") id: Int): Response<CategoryDetailResponse>

    @GET("getPagesOfCategory")
    suspend fun getPagesOfCategory(
        @Query("c_id") cId: Int,
        @Query("user_id") user_id: Int
    ): Response<PageCategoryResponse>

    @GET("getPage")
    suspend fun getPage(
        @Query("id") id: Int,
        @Query("user_id") user_id: Int
    ): Response<PageResponse>

    @GET("getRestaurants")
    suspend fun getRestaurants(): Response<RestaurantResponse>

    @GET("getHotels")
    suspend fun getHotels(): Response<HotelResponse>

    /**
     * Through makeRetrofitServiceCurrencies, currency("usd", "eur") requests usd/eur.json under
     * the currency base URL; a null from or to makes Retrofit throw before sending.
     */
    @GET("{from}/{to}.json")
    suspend fun currency(@Path("from") from: String?, @Path("to") to: String?): Response<CurrencyResponse>

    /**
     * Retrofit leaves null fields out of the form body instead of sending them empty.
     */
    @FormUrlEncoded
    @POST("userLogin")
    suspend fun login(
        @Field("username") username: String?,
        @Field("password") password: String?
    ):Response<UserResponse>

    /**
     * The email argument is sent under the form key username and name under fullname, so the wire
     * keys differ from the Kotlin names.
     */
    @FormUrlEncoded
    @POST("socialMediaLogin")
    suspend fun socialMediaLogin(
        @Field("username") email: String?,
        @Field("auth_id") auth_id: String?,
        @Field("fullname") name: String?,
        @Field("mobile") mobile: String?,
        @Field("avatar") avatar: String?,
        @Field("auth_type") auth_type: Int?,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String
    ):Response<UserResponse>

    /**
     * Unlike socialMediaLogin, the email goes under the key email, and a country id takes the
     * place of the avatar.
     */
    @FormUrlEncoded
    @POST("socialMediaRegister")
    suspend fun socialMediaRegister(
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("auth_id") auth_id: String?,
        @Field("fullname") name: String?,
        @Field("country") country: Int?,
        @Field("auth_type") auth_type: Int?,
        @Field("device_token") device_token: String,
        @Field("device_type") device_type: String
    ):Response<UserResponse>

    /**
     * The display name is sent as name here, but as fullname in both social calls.
     */
    @FormUrlEncoded
    @POST("Register")
    suspend fun register(
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("mobile") mobile: String?,
        @Field("password") password: String?,
        @Field("country") country: Int?
    ):Response<UserResponse>

    /**
     * The user id sits in the path, so a null id makes Retrofit throw instead of sending; null
     * form fields are dropped from the body.
     */
    @FormUrlEncoded
    @POST("updateProfile/{id}")
    suspend fun updateProfile(
        @Path("id") id: Int?,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("mobile") mobile: String?,
        @Field("password") password: String?,
        @Field("country") country: Int?,
        @Header("token") token: String
    ):Response<UserResponse>

    /**
     * For example, addToFavorite(3, 7, t) requests addToFavorite?user_id=3&page_id=7 with header
     * token: t.
     */
    @GET("addToFavorite")
    suspend fun addToFavorite(
        @Query("user_id") user_id: Int,
        @Query("page_id") page_id: Int,
        @Header("token") token: String
    ):Response<BaseResponse>

    @GET("addToTrip")
    suspend fun addToTrip(
        @Query("user_id") user_id: Int,
        @Query("page_id") page_id: Int,
        @Header("token") token: String
    ):Response<BaseResponse>


    @GET("favoriteList")
    suspend fun getFavorite(
        @Query("user_id") user_id: Int,
        @Header("token") token: String
    ):Response<FavoriteResponse>


    /**
     * Trips come back in the same FavoriteResponse shape as favorites.
     */
    @GET("tripList")
    suspend fun getTrip(
        @Query("user_id") user_id: Int,
        @Header("token") token: String
    ):Response<FavoriteResponse>

    @GET("listCountries")
    suspend fun getCountry():Response<CountryResponse>

    @FormUrlEncoded
    @POST("ForgetPassword")
    suspend fun forgetPassword(
        @Field("email") email: String?
    ):Response<BaseResponse>

    /**
     * The new password is sent under the key newpass, next to the email and code.
     */
    @FormUrlEncoded
    @POST("ResetPassword")
    suspend fun resetPassword(
        @Field("email") email: String?,
        @Field("code") code: String?,
        @Field("newpass") newpass: String?
    ):Response<BaseResponse>

    @GET("ShowTripGroupPages")
    suspend fun getTripGroup(
        @Query("user_id") user_id: Int
    ):Response<TripGroupResponse>

    @GET("addToTripGroup")
    suspend fun addTripToNewGroup(
        @Query("user_id") user_id: Int,
        @Query("page_id") page_id: Int,
        @Query("group_id") group_id: Int,
        @Header("token") token: String
    ):Response<BaseResponse>

    /**
     * Retrofit URL-encodes the title, so spaces or symbols in it are escaped in the query string.
     */
    @GET("addTripGroup")
    suspend fun addTripGroup(
        @Query("user_id") user_id: Int,
        @Query("title") title: String,
        @Header("token") token: String
    ):Response<BaseResponse>

    @GET("removeTripGroup")
    suspend fun removeTripGroup(
        @Query("user_id") user_id: Int,
        @Query("id") id: Int,
        @Header("token") token: String
    ):Response<BaseResponse>

    /**
     * Names no group id, unlike removeTripGroup, so the request is keyed on the user alone.
     */
    @GET("ClearGroups")
    suspend fun clearTripGroups(
        @Query("user_id") user_id: Int,
        @Header("token") token: String
    ):Response<BaseResponse>

}
