/*
 * Loads the account through GetAccount and publishes either its earned or its to-complete badge
 * list as LiveData on the main thread, chosen by the current filter. Switching the filter triggers
 * a fresh load. All subscriptions are held together until onCleared disposes them.
 */
package com.valviren.saf_instant.view.allbadges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.component.constants.BADGE_FILTER
import com.valviren.saf_instant.data.model.Badge
import com.valviren.saf_instant.usecase.GetAccount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AllBadgesViewModel @Inject constructor(
        val getAccount: GetAccount) : ViewModel() {

    private var mCompositeDisposable = CompositeDisposable()

    private val mBadges by lazy {
        MutableLiveData<List<Badge>>().also { list ->
            ArrayList<Badge>()
        }
    }
    val badges: LiveData<List<Badge>> = mBadges

    /**
     * Read when an account arrives, not when badges() is called. If filterToComplete runs before
     * an earlier earned load returns, both results publish the to-complete list.
     */
    var mCurrentFilter = BADGE_FILTER.EARNED
        private set

    fun filterEarned() {

        mCurrentFilter = BADGE_FILTER.EARNED

        badges()

    }

    fun filterToComplete() {

        mCurrentFilter = BADGE_FILTER.TO_COMPLETE

        badges()

    }

    fun badges() {

        mCompositeDisposable.add(getAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { account ->

                    mBadges.value = when (mCurrentFilter) {

                        BADGE_FILTER.EARNED -> account.social().earned()
                        BADGE_FILTER.TO_COMPLETE -> account.social().toComplete()
                    }
                })

    }

    /**
     * Disposing stops pending loads from setting mBadges once the owner is gone.
     */
    override fun onCleared() {

        mCompositeDisposable.dispose()

        super.onCleared()
    }
}
