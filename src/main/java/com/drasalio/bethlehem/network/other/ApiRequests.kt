/*
 * Wraps each backend endpoint in a coroutine call that reports back through a Results callback.
 * Every public method builds a fresh CoroutineScope on Dispatchers.Main and launches with an
 * endpoint-specific exception handler that gets the same Context and Results. Inside, it calls the
 * matching RetrofitService method, logs the response, and passes the response and callback either
 * to a ResponseAction's perform() or to a handle/deliver function. Methods that act for a
 * signed-in user first read user_id, and often user_token, from Hawk, so they send whatever was
 * last stored under those keys. Currency conversion alone goes through a second service instance.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import android.util.Log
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
import com.drasalio.bethlehem.network.retrofit.Results
import com.drasalio.bethlehem.network.retrofit.RetrofitClient
import com.drasalio.bethlehem.network.retrofit.RetrofitService
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no per-request state; both service instances are created once per ApiRequests object and
 * shared by all its calls, and each call runs on its own Job, so several requests may be in flight
 * at once.
 */
class ApiRequests {
    /**
     * Main API client, used by every method except currency(); built when the ApiRequests instance
     * is constructed.
     */
    private val service: RetrofitService = RetrofitClient.makeRetrofitService()
    /**
     * Separate client from its own factory method, used only by currency().
     */
    private val serviceCurrencies: RetrofitService =
        RetrofitClient.makeRetrofitServiceCurrencies()

    /**
     * Returns the launched Job, like every method here; each call creates its own scope tied to no
     * lifecycle, so that Job is the only handle for cancelling the request. An uncaught failure
     * from the service call or the response action ends the block and goes to the exception
     * handler given to launch.
     */
    fun login(username: String?, password: String?, context: Context, result: Results<UserResponse>) =
        CoroutineScope(Dispatchers.Main).launch(LoginExceptionHandler(CoroutineExceptionHandler, context = context, result = result)) {

            // Username and password may be null and are sent as given; nothing here checks them
            // before the request.
            val response = service.login(username, password)
            // Every method logs the whole response at error level under the RESPONSE tag, so
            // whatever the response's toString() exposes ends up in logcat.
            Log.e("RESPONSE", response.toString())
            // Response handling stays on the main thread, so LoginResponseAction and the other response
            // handlers run where UI work is allowed.
            withContext(Dispatchers.Main) {
                // The action receives the caller's Results, so it, not this class, decides what
                // the caller is told about the response.
                LoginResponseAction(response, result, context = context).perform()
            }
        }

    fun register(name: String?, email: String?, mobile: String?, password: String?, country: Int?, context: Context, result: Results<UserResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            RegisterExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            val response = service.register(name, email, mobile, password, country)
            Log.e("RESPONSE", response.toString())
            // This withContext does not change threads, because the coroutine was already launched
            // on Dispatchers.Main; the same holds in every method below.
            withContext(Dispatchers.Main) {
                RegisterResponseAction(response, result, context = context).perform()
            }
        }

    fun socialMediaRegister(
        mobile: String?,
        email: String?,
        auth_id: String?,
        name: String?,
        country: Int?,
        auth_type: Int?,
        context: Context,
        result: Results<UserResponse>
    ) =
        CoroutineScope(Dispatchers.Main).launch(
            SocialMediaRegisterExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            // The device-token and platform arguments are fixed string literals here, not caller
            // values, so every social registration sends the same two strings.
            val response = service.socialMediaRegister(mobile, email, auth_id, name, country, auth_type , "device_token" , "android")
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                SocialMediaRegisterResponseAction(response, result, context = context).perform()
            }
        }

    fun socialMediaLogin(
        email: String?,
        auth_id: String?,
        name: String?,
        mobile: String?,
        avatar: String?,
        auth_type: Int?,
        context: Context,
        result: Results<UserResponse>
    ) =
        CoroutineScope(Dispatchers.Main).launch(
            SocialMediaLoginExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            // The same two literals close the list as in socialMediaRegister, but the order
            // differs: email comes first and avatar takes the place of country. Every argument is
            // positional, so this order must match the service declaration exactly.
            val response = service.socialMediaLogin(email, auth_id, name, mobile, avatar, auth_type, "device_token" , "android")
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                SocialMediaLoginResponseAction(response, result, context = context).perform()
            }
        }

    fun updateProfile(name: String?, email: String?, mobile: String?, password: String?, country: Int?, context: Context, result: Results<UserResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            UpdateProfileExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            // The user id and token come from Hawk rather than from parameters, so the update
            // targets whichever user is currently stored; when no id is stored, Hawk returns the
            // default 0 and that is sent.
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            val response = service.updateProfile(userId, name, email, mobile, password, country, userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                // Uses a top-level handler function instead of a ResponseAction object; both
                // styles take the same response, result and context.
                handleUpdateProfileResponse(response, result, context = context)
            }
        }

    /**
     * This handler is built without the CoroutineExceptionHandler argument that most handlers here
     * take. Handler constructors also differ in their named parameters (context or appContext,
     * result or results), so keep each call's names as they are.
     */
    fun forgetPassword(email: String?, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            ForgetPasswordExceptionHandler(
                context = context,
                result = result
            )
        ) {

            val response = service.forgetPassword(email)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                ForgetPasswordResponseAction(response, result, context = context).perform()
            }
        }

    fun resetPassword(email: String?, code: String?, newpass: String?, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            ResetPasswordExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            // Email, code and new password are forwarded unchanged; no comparison or validation of
            // the code happens in this class.
            val response = service.resetPassword(email, code, newpass)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                ResetPasswordResponseAction(response, result, context = context).perform()
            }
        }

    fun getCategory(context: Context, result: Results<CategoryResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetCategoryExceptionHandler(
                context = context,
                result = result
            )
        ) {
            // Takes no id and no stored user data, so the request is the same for every user.
            val response = service.getCategory()
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                GetCategoryResponseAction(response, result, context = context).perform()
            }
        }

    fun getSubCategory(id: Int, context: Context, result: Results<SubCategoryResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetSubCategoryExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            val response = service.getSubCategory(id)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                // The deliver functions play the same role as a ResponseAction: they take the
                // response, the caller's Results and the context.
                deliverSubCategoryResponse(response, result, context = context)
            }
        }

    fun getCategoryDetail(id: Int, context: Context, result: Results<CategoryDetailResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetCategoryDetailExceptionHandler(
                context = context,
                result = result
            )
        ) {
            val response = service.getCategoryDetail(id)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                GetCategoryDetailResponseAction(response, result, context = context).perform()
            }
        }

    fun getPagesOfCategory(c_id: Int, context: Context, result: Results<PageCategoryResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetPagesOfCategoryExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            // Sends the stored user id but no token, unlike the favorite and trip calls. For
            // example, with nothing stored the request becomes getPagesOfCategory(c_id, 0).
            val userId = Hawk.get("user_id", 0)
            val response = service.getPagesOfCategory(c_id,userId)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                deliverPageCategoryResponse(response, result, context = context)
            }
        }

    fun getPage(id: Int, context: Context, result: Results<PageResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetPageExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            // Like getPagesOfCategory, the page request carries only the stored user id and no
            // token.
            val response = service.getPage(id , userId)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                deliverPageResponse(response, result, context = context)
            }
        }

    fun getRestaurants(context: Context, result: Results<RestaurantResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetRestaurantsExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            // No stored user data is read; the response goes straight to
            // deliverRestaurantResponse.
            val response = service.getRestaurants()
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                deliverRestaurantResponse(response, result, context = context)
            }
        }

    fun getHotels(context: Context, result: Results<HotelResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetHotelsExceptionHandler(
                context = context,
                result = result
            )
        ) {
            // Hotels are loaded without user data and handled by a ResponseAction rather than a
            // deliver function.
            val response = service.getHotels()
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                GetHotelsResponseAction(response, result, context = context).perform()
            }
        }

    fun getFavorite(context: Context, result: Results<FavoriteResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetFavoriteExceptionHandler(
                context = context,
                result = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // The stored id and token are sent together; with nothing stored, the defaults from
            // Hawk are used instead of failing before the request.
            val response = service.getFavorite(userId , userToken)
            // Logs the stored user id before the response, so a response sent for the default id 0
            // can be told apart in logcat.
            Log.e("RESPONSE", "USER_ID = "+userId)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                GetFavoriteResponseAction(response, result, context = context).perform()
            }
        }

    /**
     * Yields the same FavoriteResponse type as getFavorite, so trip lists reuse the favorite
     * response shape and its handling.
     */
    fun getTrip(context: Context, result: Results<FavoriteResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetTripExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            val response = service.getTrip(userId , userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                // The same deliver function type serves trips, because the response type matches
                // getFavorite's.
                deliverFavoriteResponse(response, result, context = context)
            }
        }

    fun addToFavorite(pageId: Int, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            AddToFavoriteExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // Order is user id, page id, then token. userId and pageId are both Int, so swapping
            // them would still compile but send the wrong ids.
            val response = service.addToFavorite(userId,pageId , userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleAddToFavoriteResponse(response, result, context = context)
            }
        }

    fun addToTrip(pageId: Int, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            AddToTripExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // Same argument order as addToFavorite: stored id, pageId, token.
            val response = service.addToTrip(userId,pageId , userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleAddToTripResponse(response, result, context = context)
            }
        }

    fun getTripGroup(context: Context, result: Results<TripGroupResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetTripGroupExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                result = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            // Sends only the stored user id, with no token, like getPage.
            val response = service.getTripGroup(userId)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                deliverTripGroupResponse(response, result, context = context)
            }
        }

    fun addTripGroup(title: String, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            AddTripGroupExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // The title is a non-null String and is sent between the stored id and the token.
            val response = service.addTripGroup(userId , title, userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleAddTripGroupResponse(response, result, context = context)
            }
        }

    fun clearTripGroups(context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            ClearTripGroupsExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // No group id is passed; the request carries only the stored id and token.
            val response = service.clearTripGroups(userId, userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleClearTripGroupsResponse(response, result, context = context)
            }
        }

    /**
     * Unlike addTripGroup and clearTripGroups, this handler takes context/result names and the
     * response goes to a ResponseAction instead of a handle function.
     */
    fun removeTripGroup(groupId: Int, context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            RemoveTripGroupExceptionHandler(CoroutineExceptionHandler,
                context = context,
                result = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // Order is stored id, groupId, token.
            val response = service.removeTripGroup(userId, groupId, userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                RemoveTripGroupResponseAction(response, result, context = context).perform()
            }
        }

    fun addTripToNewGroup(pageId : Int , groupId : Int , context: Context, result: Results<BaseResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            AddTripToNewGroupExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            val userId = Hawk.get("user_id", 0)
            val userToken = Hawk.get("user_token", "")
            // Order is stored id, pageId, groupId, token. pageId and groupId are both Int, so
            // swapping them at a call site compiles and sends the page to the wrong group.
            val response = service.addTripToNewGroup(userId, pageId ,groupId, userToken)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleAddTripToNewGroupResponse(response, result, context = context)
            }
        }

    fun getCountry(context: Context, result: Results<CountryResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            GetCountryExceptionHandler(
                context = context,
                result = result
            )
        ) {
            // Takes no parameters and no stored user data.
            val response = service.getCountry()
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                GetCountryResponseAction(response, result, context = context).perform()
            }
        }

    fun currency(from: String? , to: String? , context: Context, result: Results<CurrencyResponse>) =
        CoroutineScope(Dispatchers.Main).launch(
            CurrencyExceptionHandler(CoroutineExceptionHandler,
                appContext = context,
                results = result
            )
        ) {
            // Uses serviceCurrencies instead of service, so no user id or token is sent; from and
            // to are nullable and forwarded unchanged.
            val response = serviceCurrencies.currency(from, to)
            Log.e("RESPONSE", response.toString())
            withContext(Dispatchers.Main) {
                handleCurrencyResponse(response, result, context = context)
            }
        }
}
