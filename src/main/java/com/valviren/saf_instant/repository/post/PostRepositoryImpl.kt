/*
 * Carries out every post and comment call against the remote API, and each call first requests a
 * token and then sends it as the authorization header. The kind of token depends on the login
 * state stored in session preferences: a password login, a Facebook login, or anonymous client
 * credentials. Language and country from the same preferences scope the post listings and the
 * search. Calls that change data reduce the server reply to a Boolean.
 */
package com.valviren.saf_instant.repository.post

import android.content.Context

import com.valviren.saf_instant.component.constants.POST_FILTER
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Comment
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint
import com.valviren.saf_instant.data.remote.request.PostCommentRequest

import io.reactivex.Single

/**
 * context is used only to read values from SessionPreferences.
 */
class PostRepositoryImpl(private val context : Context, private val authEndpoint: AuthEndpoint, private val apiEndpoint: ApiEndpoint) : PostRepository {

    override fun getComments(id: Int): Single<List<Comment>> =
            getToken().flatMap { token -> apiEndpoint.getComments(token.tokenType() + " " + token.accessToken(), id) }

    override fun postComment(id: Int, message : String): Single<Comment> =
            getToken().flatMap { token -> apiEndpoint.addComment(token.tokenType() + " " + token.accessToken(), id, PostCommentRequest(message)) }

    /**
     * Reduces the reply to its isSuccessful flag, so this call can emit false, unlike delete, like
     * and unlike.
     */
    override fun postReportComment(id : Int): Single<Boolean> =
            getToken().flatMap { token -> apiEndpoint.postReportComment(token.tokenType() + " " + token.accessToken(), id) }
                    .flatMap { response -> Single.just(response.isSuccessful) }

    /**
     * Any reply that arrives is mapped to true, so a failure shows up only as an error on the
     * Single and never as false.
     */
    override fun deleteComment(id : Int): Single<Boolean> =
            getToken().flatMap { token -> apiEndpoint.deleteComment(token.tokenType() + " " + token.accessToken(), id) }
                    .flatMap { Single.just(true) }

    override fun getPost(id: Int): Single<Post> =
            getToken().flatMap { token -> apiEndpoint.getPost(token.tokenType() + " " + token.accessToken(), id) }

    /**
     * BUSINESS maps to highlighted_business, and every other filter value falls back to
     * highlighted_metier.
     */
    override fun getPostsHighlighted(filter : POST_FILTER): Single<List<Post>> {
        val request = when (filter) {
            POST_FILTER.BUSINESS -> "highlighted_business"
            else -> "highlighted_metier"
        }
        // Always requests page 1, with the same 50 argument that getPostsByFilter sends.
        return getToken()
                .flatMap { token -> apiEndpoint.getPosts(token.tokenType() + " " + token.accessToken(), 1, 50,
                        SessionPreferences.lang(context), SessionPreferences.country(context), request) }
    }

    /**
     * Uses the same mapping without the highlighted prefix, and passes the caller's page straight
     * through with no range check.
     */
    override fun getPostsByFilter(filter: POST_FILTER, page: Int): Single<List<Post>> {
        val request = when (filter) {
            POST_FILTER.BUSINESS -> "business"
            else -> "metier"
        }
        return getToken()
                .flatMap { token -> apiEndpoint.getPosts(token.tokenType() + " " + token.accessToken(), page, 50,
                        SessionPreferences.lang(context), SessionPreferences.country(context), request) }
    }

    /**
     * The search is scoped by the session's language and country, in the same way as the listings.
     */
    override fun getPostsByWords(word: String): Single<List<Post>> =
            getToken()
                    .flatMap { token -> apiEndpoint.getPostsByWords(token.tokenType() + " " + token.accessToken(),
                            word, SessionPreferences.lang(context), SessionPreferences.country(context)) }

    /**
     * Like and unlike both report true for any reply that arrives, and unlike calls the dislike
     * endpoint.
     */
    override fun postLike(id: Int): Single<Boolean> =
            getToken().flatMap { token -> apiEndpoint.like(token.tokenType() + " " + token.accessToken(), id) }
                    .flatMap { Single.just(true) }

    override fun postUnlike(id: Int): Single<Boolean> =
            getToken().flatMap { token -> apiEndpoint.dislike(token.tokenType() + " " + token.accessToken(), id) }
                    .flatMap { Single.just(true) }


    /**
     * No token is cached, so each repository call makes its own auth request before the API call,
     * and the choice follows the connection status stored at that moment. Any status other than
     * LOGGED or LOGGED_FACEBOOK uses the anonymous client-credentials grant.
     */
    private fun getToken(): Single<Token> {
        val connected = SessionPreferences.connected(context)
        when {
            // Stored email and password are read again on every call, so changes in preferences
            // apply from the next request onward.
            connected == STATUS_CONNECTION.LOGGED -> return getLoggedToken(SessionPreferences.email(context), SessionPreferences.password(context))
            connected == STATUS_CONNECTION.LOGGED_FACEBOOK -> return getLoggedFacebook(SessionPreferences.facebookToken(context))
            else -> return getAnonymousToken()
        }
    }

    private fun getAnonymousToken(): Single<Token> =
            authEndpoint.getAnonymousToken("client_credentials", "Mobile.API.Anonymous", "CLIENT_SECRET_PLACEHOLDER")
                    .map { it }

    /**
     * The password grant also sends the session country and language along with the credentials,
     * as the Facebook grant does.
     */
    private fun getLoggedToken(username: String, password: String): Single<Token> =
            authEndpoint.getLoggedToken("password", "Mobile.API.Logged", username, password, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .map { it }

    private fun getLoggedFacebook(facebookToken: String): Single<Token> =
            authEndpoint.getLoggedFacebookToken("facebook", "Mobile.API.Logged", facebookToken, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .map { it }

}
