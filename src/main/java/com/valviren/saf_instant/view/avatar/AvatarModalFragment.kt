/*
 * Bottom sheet that lists avatars in a sideways-scrolling grid, so the user can pick one for the
 * given account. onCreate injects the ViewModel factory and fetches the ViewModel. onViewCreated
 * first waits for the token LiveData, then builds the adapter with that bearer string, and only
 * after that observes the avatar list. The account's level decides which avatars appear greyed
 * out. The listener gets whichever avatar is tapped.
 */
package com.valviren.saf_instant.view.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valviren.saf_instant.AppApplication
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.BAKER_LEVEL
import com.valviren.saf_instant.data.model.Account

import javax.inject.Inject

class AvatarModalFragment() : BottomSheetDialogFragment() {
    private lateinit var account: Account
    /**
     * Set only by the secondary constructor. A copy made through the no-argument constructor never
     * initialises it.
     */
    lateinit var listener: OnSelectAvatarListener

    /**
     * The fragment manager rebuilds a shown modal with the no-argument constructor after a rotation
     * or a restore; that copy has neither account nor listener, so it closes.
     */
    constructor(account: Account, listener: OnSelectAvatarListener) : this() {
        this.account = account
        this.listener = listener
    }

    private lateinit var mAdapter: AvatarRecyclerViewAdapter

    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: AvatarModalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the lookup below, because reading the lateinit factory
        // before it is set throws.
        AppApplication.inject(this)

        mViewModel = ViewModelProviders.of(this, mViewModelFactory)[AvatarModalViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_modal_avatar_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also stops the code below from reading the unset account and listener,
        // which would throw.
        if (!::account.isInitialized) return dismiss()

        // With HORIZONTAL orientation, a span count of 3 means three rows that scroll sideways.
        val layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        // Maps the account's social level wording to a BAKER_LEVEL once. Every cell compares
        // against this value.
        val level = BAKER_LEVEL.getLevelByWording(account.social().level())
        view.findViewById<RecyclerView>(R.id.vListAvatar).layoutManager = layoutManager

        // The adapter needs the bearer string, so it is built only once a token arrives. Avatars
        // are observed inside this block so no items arrive before an adapter exists.
        mViewModel.token.observe(this, Observer { token ->
            mAdapter = AvatarRecyclerViewAdapter(context!!, token, level, listener)
            view.findViewById<RecyclerView>(R.id.vListAvatar).adapter = mAdapter

            mViewModel.avatars.observe(this, Observer { mAdapter.setItems(it) })
        })
    }
}
