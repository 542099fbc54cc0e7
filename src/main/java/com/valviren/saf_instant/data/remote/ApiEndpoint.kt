/*
 * Declares the app's REST calls for accounts, articles, comments, contact, countries and contests
 * as a Retrofit interface. Retrofit turns each method into an HTTP request whose relative path is
 * resolved against the base URL it is configured with. Every method takes the Authorization header
 * value as its first argument and sends it unchanged, so callers choose and format the token. Each
 * call returns an RxJava Single that sends nothing until subscribed, then emits one result or an
 * error.
 */
package com.valviren.saf_instant.data.remote

import com.valviren.saf_instant.data.remote.dto.ArticleLikesDTO
import com.valviren.saf_instant.data.remote.dto.AvatarListDTO
import com.valviren.saf_instant.data.remote.dto.BakerDTO
import com.valviren.saf_instant.data.remote.dto.CommentDTO
import com.valviren.saf_instant.data.remote.dto.ContestDTO
import com.valviren.saf_instant.data.remote.dto.ContestEntryDTO
import com.valviren.saf_instant.data.remote.dto.ContestEntryVotesDTO
import com.valviren.saf_instant.data.remote.dto.CountryDTO
import com.valviren.saf_instant.data.remote.dto.NicknameAvailabilityDTO
import com.valviren.saf_instant.data.remote.dto.PostDTO
import com.valviren.saf_instant.data.remote.request.PatchBakerRequest
import com.valviren.saf_instant.data.remote.request.PatchPasswordRequest
import com.valviren.saf_instant.data.remote.request.PostAccountRequest
import com.valviren.saf_instant.data.remote.request.PostCommentRequest
import com.valviren.saf_instant.data.remote.request.PostParticipationRequest
import com.valviren.saf_instant.data.remote.request.ResetPasswordRequest
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiEndpoint {

    /**
     * Wrapping in Response<Void> makes the Single emit the response for any HTTP status, so
     * callers must check isSuccessful themselves; no body is parsed.
     */
    @POST("api/v1/Baker")
    fun createAccount(
        @Header("Authorization") bearerAnonymous: String, @Body body: PostAccountRequest
    ): Single<Response<Void>>

    @POST("api/v1/Baker/password/reset")
    fun resetPassword(
        @Header("Authorization") anonymousToken: String,
        @Body body: ResetPasswordRequest
    ): Single<Response<Void>>

    /**
     * Methods typed with a DTO directly emit an HttpException error for a non-2xx status instead,
     * so failures arrive in onError.
     */
    @GET("api/v1/Baker")
    fun getAccount(@Header("Authorization") bearerLogged: String): Single<BakerDTO>

    /**
     * Same path as the overload above plus a query parameter, e.g. api/v1/Baker?fcmToken=abc;
     * Kotlin picks the overload by argument count.
     */
    @GET("api/v1/Baker")
    fun getAccount(
        @Header("Authorization") bearerLogged: String, @Query("fcmToken") notificationToken: String
    ): Single<BakerDTO>

    /**
     * Retrofit URL-encodes bakerId before inserting it, so a slash inside it becomes %2F rather
     * than a new path segment.
     */
    @GET("api/v1/Baker/{bakerId}")
    fun getBakerDetailsById(
        @Header("Authorization") bearerLogged: String,
        @Path("bakerId") bakerId: String
    ): Single<BakerDTO>

    @PATCH("api/v1/Baker")
    fun updateAccount(
        @Header("Authorization") bearerLogged: String, @Body editBaker: PatchBakerRequest
    ): Single<Response<Void>>

    @DELETE("api/v1/Baker")
    fun deleteAccount(
        @Header("Authorization") bearerLogged: String
    ): Single<Response<Void>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL; the unslashed paths are appended to it instead.
     */
    @GET("/api/v1/Baker/nickname/{nickname}")
    fun getIsNicknameAvailable(
        @Header("Authorization") loggedToken: String, @Path("nickname") nickname: String
    ): Single<NicknameAvailabilityDTO>

    /**
     * Also rooted at the host by its leading slash, like the nickname check above.
     */
    @PATCH("/api/v1/Baker/password")
    fun updatePassword(
        @Header("Authorization") bearerAnonymous: String, @Body updatePassword: PatchPasswordRequest
    ): Single<Response<Void>>

    @GET("api/v1/Image/avatar")
    fun getAvatars(@Header("Authorization") loggedToken: String): Single<AvatarListDTO>

    @PATCH("api/v1/Baker/avatar/{avatarName}")
    fun updateAvatar(
        @Header("Authorization") loggedToken: String, @Path("avatarName") avatarName: String
    ): Single<Response<Void>>

    /**
     * filter is URL-encoded into the path, while Locales and Countries go out as single query
     * values exactly as passed, so joining several values is up to the caller.
     */
    @GET("api/v1/Article/search/{filter}")
    fun getPostsByWords(
        @Header("Authorization") bearerAnonymous: String,
        @Path("filter") filter: String,
        @Query("Locales") lang: String,
        @Query("Countries") countries: String,
    ): Single<List<PostDTO>>

    /**
     * Paging is driven entirely by the caller, e.g. page 2 of 20 items sends
     * PageNumber=2&NbItems=20; Tags is one string like Locales and Countries.
     */
    @GET("api/v1/Article")
    fun getPosts(
        @Header("Authorization") bearerAnonymous: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("NbItems") nbItems: Int,
        @Query("Locales") lang: String,
        @Query("Countries") countries: String,
        @Query("Tags") tags: String,
    ): Single<List<PostDTO>>

    @GET("api/v1/Article/{id}")
    fun getPost(@Header("Authorization") loggedToken: String, @Path("id") id: Int): Single<PostDTO>

    /**
     * like uses POST and dislike uses DELETE on the same path; both parse the server's reply into
     * ArticleLikesDTO instead of returning an empty body.
     */
    @POST("api/v1/Article/like/{id}")
    fun like(
        @Header("Authorization") loggedToken: String, @Path("id") id: Int
    ): Single<ArticleLikesDTO>

    @DELETE("api/v1/Article/like/{id}")
    fun dislike(
        @Header("Authorization") loggedToken: String, @Path("id") id: Int
    ): Single<ArticleLikesDTO>

    /**
     * POST, GET and DELETE share api/v1/Comment/{id}, so only the verb tells these calls apart;
     * the text travels in the JSON body and the reply is parsed as a CommentDTO.
     */
    @POST("api/v1/Comment/{id}")
    fun addComment(
        @Header("Authorization") loggedToken: String,
        @Path("id") id: Int,
        @Body body: PostCommentRequest
    ): Single<CommentDTO>

    @POST("api/v1/Comment/report/{id}")
    fun postReportComment(
        @Header("Authorization") loggedToken: String, @Path("id") id: Int
    ): Single<Response<Void>>

    @GET("api/v1/Comment/{id}")
    fun getComments(
        @Header("Authorization") loggedToken: String, @Path("id") id: Int
    ): Single<List<CommentDTO>>

    @DELETE("api/v1/Comment/{id}")
    fun deleteComment(
        @Header("Authorization") loggedToken: String, @Path("id") id: Int
    ): Single<Response<Void>>

    @GET("api/v1/Settings/countries")
    fun getCountries(@Header("Authorization") bearerAnonymous: String): Single<List<CountryDTO>>

    @Multipart
    @POST("api/v1/Contact")
    fun sendContact(
        @Header("Authorization") loggedToken: String,
        @Part("Email") email: RequestBody,
        @Part("FirstName") firstName: RequestBody,
        @Part("LastName") lastName: RequestBody,
        @Part("PhoneNumber") phoneNumber: RequestBody,
        @Part("Content") content: RequestBody,
        @Part("Locale") locale: RequestBody,
        @Part("Country") country: RequestBody
    ): Single<Response<Void>>

    @Multipart
    @POST("api/v1/Contact")
    fun sendContact(
        @Header("Authorization") loggedToken: String,
        @Part("Email") email: RequestBody,
        @Part("FirstName") firstName: RequestBody,
        @Part("LastName") lastName: RequestBody,
        @Part("PhoneNumber") phoneNumber: RequestBody,
        @Part("Content") content: RequestBody,
        @Part("Locale") locale: RequestBody,
        @Part("Country") country: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Single<Response<Void>>

    @GET("api/v1/Contest")
    fun getContests(@Header("Authorization") bearerAnonymousOrLogged: String): Single<List<ContestDTO>>

    /**
     * Retrofit repeats Locales once per list element, e.g. listOf("fr", "en") gives
     * Locales=fr&Locales=en, unlike the single-string Locales of the article calls; an empty list
     * adds no Locales parameter.
     */
    @GET("api/v1/Contest/{contestId}/entries")
    fun getContestEntries(
        @Header("Authorization") bearerAnonymousOrLogged: String,
        @Path("contestId") contestId: Int,
        @Query("PageNumber") page: Int,
        @Query("NbItems") nbItems: Int,
        @Query("Order") order: String,
        @Query("Locales") langs: List<String>
    ): Single<List<ContestEntryDTO>>

    /**
     * ResponseBody hands back the raw body unparsed; whoever reads it must close it so OkHttp can
     * release the connection.
     */
    @POST("api/v1/Contest/{contestId}/submission")
    fun postParticipation(
        @Header("Authorization") bearerAnonymousOrLogged: String,
        @Path("contestId") contestId: Int,
        @Body body: PostParticipationRequest
    ): Single<ResponseBody>

    /**
     * The path uses ContestEntry rather than Contest, unlike the submission call, with contestId
     * as its last segment.
     */
    @DELETE("api/v1/ContestEntry/{contestId}")
    fun deleteParticipation(
        @Header("Authorization") bearerLogged: String, @Path("contestId") contestId: Int
    ): Single<ResponseBody>

    /**
     * The regulation also arrives as a raw ResponseBody that the caller reads and closes.
     */
    @GET("api/v1/Contest/{contestId}/regulation")
    fun getContestRegulation(
        @Header("Authorization") bearerAnonymousOrLogged: String,
        @Path("contestId") contestId: Int
    ): Single<ResponseBody>

    /**
     * vote and unvote use POST and DELETE on the same path and both emit the ContestEntryVotesDTO
     * the server replies with.
     */
    @POST("api/v1/ContestEntry/vote/{contestEntryId}")
    fun vote(
        @Header("Authorization") bearerLogged: String, @Path("contestEntryId") contestEntryId: Int
    ): Single<ContestEntryVotesDTO>

    @DELETE("api/v1/ContestEntry/vote/{contestEntryId}")
    fun unvote(
        @Header("Authorization") bearerLogged: String, @Path("contestEntryId") contestEntryId: Int
    ): Single<ContestEntryVotesDTO>

}
