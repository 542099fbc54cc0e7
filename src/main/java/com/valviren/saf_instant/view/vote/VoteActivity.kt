/*
 * Shows the participations of one challenge for voting, with a spinner to change their order and a
 * dialog to filter them by language. Sort and filter choices go to the view model, which answers
 * through the participations LiveData. From each request until that list arrives, the list stays
 * hidden behind a progress bar. Row actions come back through an OnVoteListener and go to the view
 * model or to goToVideo. Login status is observed into a flag kept on the activity.
 */
package com.valviren.saf_instant.view.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.ORDER_PARTICIPATION
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.view.app.SIBaseActivity

import kotlinx.android.synthetic.main.activity_vote.*

import javax.inject.Inject

class VoteActivity : SIBaseActivity() {

	companion object {
		const val ARG_CHALLENGE = "ARG_CHALLENGE"
	}

	/**
	 * Must be set before onCreate reads it, because reading a lateinit field that was never
	 * assigned throws.
	 */
	@Inject
	lateinit var mViewModelFactory: ViewModelProvider.Factory
	private lateinit var mViewModel: VoteViewModel

	private lateinit var mChallenge: Challenge

	private var mAccountIsConnected: Boolean = false

	private lateinit var mAdapter: VoteRecyclerViewAdapter

	private var mFilterDialog: AlertDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_vote)

		mViewModel = ViewModelProviders.of(this, mViewModelFactory)
			.get(VoteViewModel::class.java)

		// The launching intent must carry a Challenge under ARG_CHALLENGE, or the cast throws.
		mChallenge = intent.getParcelableExtra(ARG_CHALLENGE) as Challenge

		vTextVoteDescription.text = getString(R.string.vote_description)

		vBtnFilter.text = getString(R.string.vote_btn_filter)

		// Only the two logged statuses count as connected. Null or any other status leaves the
		// flag false.
		mViewModel.statusConnection.observe(this, Observer {
			mAccountIsConnected = (it != null && it == STATUS_CONNECTION.LOGGED)
					|| (it != null && it == STATUS_CONNECTION.LOGGED_FACEBOOK)
		})
		mViewModel.statusConnection()

		vActionBar.setUp(object : OnActionbarViewListener {
			override fun onBackPressed() {
				this@VoteActivity.onBackPressed()
			}

			override fun onAccountPressed() {}

			override fun onSearchPressed() {}

			override fun onClosePressed() {
				finish()
			}
		})

		val sortList: ArrayList<String> = ArrayList()
		sortList.add(getString(R.string.vote_sort_vote_asc))
		sortList.add(getString(R.string.vote_sort_vote_desc))
		sortList.add(getString(R.string.vote_sort_date_desc))
		sortList.add(getString(R.string.vote_sort_date_asc))
		sortList.add(getString(R.string.vote_sort_random))
		val adapter = SortMethodAdapter(this, sortList)
		vSpinnerSort.adapter = adapter
		vSpinnerSort.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>?) {}

			// Positions follow the order in which labels were added to sortList. For example,
			// position 2 (vote_sort_date_desc) requests RECENT, so reordering either list changes
			// which order a label triggers.
			override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
				when (position) {
					0 -> {
						showLoading()
						mViewModel.changeOrder(ORDER_PARTICIPATION.ASC)
					}
					1 -> {
						showLoading()
						mViewModel.changeOrder(ORDER_PARTICIPATION.SCORE)
					}
					2 -> {
						showLoading()
						mViewModel.changeOrder(ORDER_PARTICIPATION.RECENT)
					}
					3 -> {
						showLoading()
						mViewModel.changeOrder(ORDER_PARTICIPATION.OLDEST)
					}
					4 -> {
						showLoading()
						mViewModel.changeOrder(ORDER_PARTICIPATION.RANDOM)
					}
				}
			}
		}


		vBtnFilter.setOnClickListener {
			showFilterDialog()
		}

		vListVotes.layoutManager = LinearLayoutManager(this@VoteActivity)
		mAdapter = VoteRecyclerViewAdapter(this@VoteActivity, object : OnVoteListener {
			override fun vote(participation: Participation) {
				mViewModel.vote(participation)
			}

			override fun unvote(participation: Participation) {
				mViewModel.unvote(participation)
			}

			override fun display(participation: Participation) {
				goToVideo(participation.video())
			}
		})
		vListVotes.adapter = mAdapter

		// Each new list ends the loading state started by a sort or filter. It sets the count text
		// from its size (5 items gives the string formatted with 5) and replaces the adapter
		// contents.
		mViewModel.listParticipations.observe(this, Observer {
			hideLoading()
			vTextResultsCount.text = getString(R.string.vote_results_count, it!!.size)
			mAdapter.setItems(it)
		})
		// Initial load, whose result arrives through the observer above.
		mViewModel.getParticipations(mChallenge)
	}

	/**
	 * Dismissing here keeps the filter dialog from outliving the activity window it is attached
	 * to.
	 */
	override fun onDestroy() {
		mFilterDialog?.dismiss()
		super.onDestroy()
	}

	/**
	 * Paired with hideLoading, which only the participations observer calls, so the list stays
	 * hidden until the view model posts a result.
	 */
	private fun showLoading() {
		vListVotes.visibility = View.GONE
		vProgress.visibility = View.VISIBLE
	}

	private fun hideLoading() {
		vListVotes.visibility = View.VISIBLE
		vProgress.visibility = View.GONE
	}

	/**
	 * Holds the selected filter languages. It starts with all four, so the first dialog opens with
	 * every box checked, and it is replaced only when Search is pressed.
	 */
	private var mListLang: ArrayList<String> = arrayListOf("ar", "en", "fr", "pt")


	/**
	 * Builds a new dialog on each call and overwrites mFilterDialog. Since the dialog is not
	 * cancelable, only the close button or Search dismisses it.
	 */
	private fun showFilterDialog() {
		val v = LayoutInflater.from(this).inflate(R.layout.dialog_votes_filter, findViewById(android.R.id.content), false)
		val vBtnClose = v.findViewById<AppCompatImageView>(R.id.vBtnDialogClose)
		val vCheckFr = v.findViewById<AppCompatCheckBox>(R.id.vCheckFr)
		val vCheckEn = v.findViewById<AppCompatCheckBox>(R.id.vCheckEn)
		val vCheckPt = v.findViewById<AppCompatCheckBox>(R.id.vCheckPt)
		val vCheckAr = v.findViewById<AppCompatCheckBox>(R.id.vCheckAr)
		val vBtnSearch = v.findViewById<AppCompatButton>(R.id.vBtnSearch)

		if (mListLang.isNotEmpty()) {
			for (lang: String in mListLang) {
				when (lang) {
					"ar" -> {
						vCheckAr.isChecked = true
					}
					"en" -> {
						vCheckEn.isChecked = true
					}
					"fr" -> {
						vCheckFr.isChecked = true
					}
					"pt" -> {
						vCheckPt.isChecked = true
					}
				}
			}
		}

		vBtnClose.setOnClickListener {
			mFilterDialog?.dismiss()
		}
		// Rebuilds the language list from the boxes in the fixed order ar, en, fr, pt. For
		// example, checking only French and English gives [en, fr], and with no box checked an
		// empty list is sent.
		vBtnSearch.setOnClickListener {
			if (mFilterDialog != null) {
				mFilterDialog?.dismiss()
				mListLang = ArrayList()

				if (vCheckAr.isChecked) {
					mListLang.add("ar")
				}
				if (vCheckEn.isChecked) {
					mListLang.add("en")
				}
				if (vCheckFr.isChecked) {
					mListLang.add("fr")
				}
				if (vCheckPt.isChecked) {
					mListLang.add("pt")
				}
				showLoading()
				mViewModel.filterLang(mListLang)
			}
		}

		val builder = AlertDialog.Builder(this)
		builder.setCancelable(false)
		builder.setView(v)
		mFilterDialog = builder.create()
		mFilterDialog?.show()
	}

}
