/*
 * Holds one challenge's participation list and the connection status for the vote screen, loading
 * data through use cases and exposing it as LiveData. getParticipations must run first, because
 * changeOrder and filterLang reuse the stored challenge and reset the page to 1 before reloading.
 * vote and unvote send their requests; on error, undo flips the voted flag back and posts the list
 * again so the screen redraws. Every subscription goes into one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.valviren.saf_instant.view.vote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.component.constants.ORDER_PARTICIPATION
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.usecase.DeleteVoteByParticipationId
import com.valviren.saf_instant.usecase.GetParticipationsByChallengeId
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.PostVoteByParticipationId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class VoteViewModel @Inject constructor(
    private val getStatusConnection: GetStatusConnection,
    private val getParticipationsByChallengeId: GetParticipationsByChallengeId,
    private val postVoteByParticipationId: PostVoteByParticipationId,
    private val deleteVoteByParticipationId: DeleteVoteByParticipationId
): ViewModel() {

    /**
     * Set only by getParticipations. Calling changeOrder or filterLang before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mChallenge: Challenge
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * The only list request that may still deliver. Any older one is disposed before a new one
     * starts.
     */
    private var mParticipationsRequest: Disposable? = null
    private var mPage = 1
    private var mOrder = ORDER_PARTICIPATION.ASC
    private var mFilterLang = ArrayList<String>()

    private val mListParticipations = MutableLiveData<List<Participation>>()
    val listParticipations: LiveData<List<Participation>> = mListParticipations

    // Starts listening to the connection status as soon as the live data is created
    private val  mStatusConnection : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().also {
            statusConnection()
        }
    }
    /**
     * Reading the lazy delegate here runs its initializer during construction, so status listening
     * starts as soon as the view model exists.
     */
    val statusConnection: LiveData<Int> = mStatusConnection

    fun changeOrder(order: String) {
        mOrder = order
        mPage = 1
        getParticipations(mChallenge)
    }

    fun filterLang(langs: List<String>) {
        // The filter is replaced rather than cleared, so the list handed to an earlier request is
        // not changed under it.
        mFilterLang = ArrayList<String>()
        mFilterLang.addAll(langs)
        mPage = 1
        getParticipations(mChallenge)
    }

    fun getParticipations(challenge: Challenge) {
        mChallenge = challenge
        // Only the latest order and filter may fill the list. A failed request gives the list
        // it already holds again, which ends the screen's loading state.
        mParticipationsRequest?.dispose()
        val disposable = getParticipationsByChallengeId.invoke(challenge, mPage, mOrder, mFilterLang)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list, _ ->
                mListParticipations.value = list ?: mListParticipations.value ?: return@subscribe
            }
        mParticipationsRequest = disposable
        mCompositeDisposable.add(disposable)
    }

    fun statusConnection() {
        val disposable = getStatusConnection.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                mStatusConnection.value = state
            }
        // Each call adds a separate subscription. The lazy initializer makes exactly one such
        // call.
        mCompositeDisposable.add(disposable)
    }

    fun vote(participation: Participation) {
        // The reply is not used; a failed request undoes the vote and redraws the list.
        val disposable = postVoteByParticipationId.invoke(participation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, error -> if (error != null) undo(participation) }
        mCompositeDisposable.add(disposable)
    }

    fun unvote(participation: Participation) {
        val disposable = deleteVoteByParticipationId.invoke(participation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, error -> if (error != null) undo(participation) }
        mCompositeDisposable.add(disposable)
    }

    private fun undo(participation: Participation) {
        // The view holder already flipped the flag before the request was sent, so flipping it
        // again restores the state from before the tap.
        participation.voted(!participation.voted())
        // Setting the same list still notifies observers, which makes the adapter rebind rows with
        // the restored icon.
        mListParticipations.value = mListParticipations.value
    }

    override fun onCleared() {
        // Also disposes vote requests still in flight, so undo cannot run after the view model is
        // cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
