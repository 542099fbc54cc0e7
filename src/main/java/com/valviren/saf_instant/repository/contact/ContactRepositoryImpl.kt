/*
 * Sends a contact form to the API only after an access token has been obtained, and the kind of
 * token depends on the stored session state. sendContact chains getToken into the endpoint call
 * with flatMap, so nothing is posted until a token is emitted. The token's type and value become
 * the first argument of that call. When file paths are given, each file is compressed and attached
 * as a multipart part; otherwise the endpoint overload without files is used. The HTTP response is
 * then reduced to its isSuccessful flag.
 */
package com.valviren.saf_instant.repository.contact

import android.content.Context
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.connected
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.country
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.email
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.facebookToken
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.lang
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences.Companion.password
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint
import id.zelory.compressor.Compressor
import io.reactivex.Single
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ContactRepositoryImpl(
    val context: Context,
    private val authEndpoint: AuthEndpoint,
    val apiEndpoint: ApiEndpoint): ContactRepository {
    override fun sendContact(email: String, firstName: String, lastName: String, phoneNumber: String, content: String, locale: String, country: String, files: List<String>?): Single<Boolean> =
        getToken().flatMap { it ->
            if(files != null && files.size > 0) {
                // Collects one part per file, in list order, and every part uses the same form
                // field name, contact_img.
                val contactImg = ArrayList<MultipartBody.Part>()

                // Each image is compressed before being attached to the request
                files.forEach { it -> val fileContact = File(it)
                    // runBlocking waits for each suspending compression to finish, so files are
                    // handled one after another on the thread running this flatMap.
                    runBlocking {
                        val compressedImage = Compressor.compress(context, fileContact)
                        val body = RequestBody.create(MediaType.parse("image/*"), compressedImage)
                        contactImg.add(MultipartBody.Part.createFormData("contact_img", fileContact.name, body)) } }

                // Each text field is wrapped as a text/plain body. The token string is tokenType
                // and accessToken joined by one space, so a type X with token abc gives "X abc".
                apiEndpoint.sendContact("${it.tokenType()} ${it.accessToken()}", RequestBody.create(MediaType.parse("text/plain"), email),
                    RequestBody.create(MediaType.parse("text/plain"), firstName), RequestBody.create(MediaType.parse("text/plain"), lastName),
                    RequestBody.create(MediaType.parse("text/plain"), phoneNumber), RequestBody.create(MediaType.parse("text/plain"), content),
                    RequestBody.create(MediaType.parse("text/plain"), locale), RequestBody.create(MediaType.parse("text/plain"), country), contactImg)
            } else {
                // A null or empty list takes this branch, so the request carries no image parts.
                apiEndpoint.sendContact("${it.tokenType()} ${it.accessToken()}", RequestBody.create(MediaType.parse("text/plain"), email),
                    RequestBody.create(MediaType.parse("text/plain"), firstName), RequestBody.create(MediaType.parse("text/plain"), lastName),
                    RequestBody.create(MediaType.parse("text/plain"), phoneNumber), RequestBody.create(MediaType.parse("text/plain"), content),
                    RequestBody.create(MediaType.parse("text/plain"), locale), RequestBody.create(MediaType.parse("text/plain"), country))
            }
        }.flatMap { it -> Single.just(it.isSuccessful) }

    private fun getToken(): Single<Token> {
        // The stored session state picks the grant: password credentials, a Facebook token, or
        // anonymous client credentials for any other state.
        return when (connected(context)) {
            STATUS_CONNECTION.LOGGED -> getLoggedToken(email(context), password(context))
            STATUS_CONNECTION.LOGGED_FACEBOOK -> {
                getLoggedFacebook(facebookToken(context))
            }
            else -> getAnonymousToken()
        }
    }

    // =====================================================================
    // Api call
    // =====================================================================

    private fun getLoggedToken(username: String,
                               password: String): Single<Token> {
        // Sends the stored country and language with the credentials, and the trailing map passes
        // the token through unchanged.
        return authEndpoint.getLoggedToken("password",
            "Mobile.API.Logged", username, password, country(context), lang(context)).map { it }
    }

    private fun getLoggedFacebook(facebookToken: String): Single<Token> {
        return authEndpoint.getLoggedFacebookToken("facebook",
            "Mobile.API.Logged", facebookToken, country(context), lang(context)).map { it }
    }


    private fun getAnonymousToken(): Single<Token> {
        // Needs no user data, so it serves any session that is neither LOGGED nor LOGGED_FACEBOOK.
        return authEndpoint.getAnonymousToken("client_credentials",
            "Mobile.API.Anonymous", "<client-secret>").map { it }
    }
}
