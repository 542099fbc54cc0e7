/*
 * Lets the user view and edit their account: profile text fields, phone number, country, language
 * and bakery-size spinners, and a live nickname availability check. It also handles logout,
 * account deletion, app sharing and navigation to the password and contact screens. In
 * onViewCreated, observers copy AccountViewModel LiveData into the views, while listeners send
 * user actions back through view-model calls such as updateAccount, selectCountry and
 * checkNickname. The account observer registers the country, language and bakery-size observers,
 * so spinner preselection can compare each list against the loaded account. A shared Timer
 * debounces nickname checks and is cancelled in onStop.
 */
package com.valviren.saf_instant.view.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.AVAILABLE_NICKNAME_STATE
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.component.widget.phone.PhoneEditText
import com.valviren.saf_instant.data.remote.dto.CountryDTO
import com.valviren.saf_instant.data.remote.dto.LangDTO
import com.valviren.saf_instant.view.app.OnCloseDialogCallback
import com.valviren.saf_instant.view.app.SIBaseFragment
import com.valviren.saf_instant.view.bakerysize.BakerySizeAdapter
import com.valviren.saf_instant.view.countries.CountryAdapter
import com.valviren.saf_instant.view.langs.LangAdapter

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class AccountFragment : SIBaseFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Used in the shown code only to log the delete-account event.
     */
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    internal lateinit var mViewModel: AccountViewModel
    /**
     * The three adapters are rebuilt every time their LiveData emits, so each field holds the
     * adapter for the latest list.
     */
    internal lateinit var mLangAdapter: LangAdapter
    internal lateinit var mCountryAdapter: CountryAdapter
    internal lateinit var mBakerySizeAdapter: BakerySizeAdapter

    /**
     * Holds the pending nickname check; afterTextChanged replaces it on each keystroke.
     */
    internal var mTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner scopes the view model to this fragment, so it outlives
        // view recreation and configuration changes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)[AccountViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the initial state: progress hidden, validate button shown, and the phone field's
        // default country code set to "FRA".
        requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.VISIBLE
        requireView().findViewById<PhoneEditText>(R.id.vInputPhone).setDefaultCountry("FRA")

        // A true value shows the deletion notice, then logs out; the logout observer below moves
        // to the home screen.
        mViewModel.isDelete.observe(viewLifecycleOwner, Observer {
            if(it){
                getSIActivity()?.showAlertMessage(getString(R.string.account_text_deleted))

                mViewModel.logout()
            }
        })

        // Reveals the change-password section only for LOGGED; any other status leaves it as the
        // layout defines it.
        mViewModel.statusConnection.observe(viewLifecycleOwner, Observer {
            if(it == STATUS_CONNECTION.LOGGED){
                requireView().findViewById<LinearLayout>(R.id.vWrapperChangePassword).visibility = View.VISIBLE
            }
        })

        // NULL_VALUE marks "no error"; any other message undoes the button/progress swap made by
        // the validate click and shows the message.
        mViewModel.errorFirstname.observe(viewLifecycleOwner, Observer { message ->
            if(message != AccountViewModel.NULL_VALUE) {
                requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.VISIBLE
                getSIActivity()?.showAlertMessage(message)
            }
        })

        mViewModel.errorLastname.observe(viewLifecycleOwner, Observer { message ->
            if(message != AccountViewModel.NULL_VALUE) {
                requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.VISIBLE
                getSIActivity()?.showAlertMessage(message)
            }
        })

        // Fills the text fields from the account, then registers the observers whose spinner
        // preselection depends on this account.
        mViewModel.account.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<AppCompatEditText>(R.id.vInputUsername).setText(it.name())
            requireView().findViewById<AppCompatEditText>(R.id.vInputLastname).setText(it.lastName())
            requireView().findViewById<AppCompatEditText>(R.id.vInputFirstname).setText(it.firstName())
            requireView().findViewById<AppCompatEditText>(R.id.vInputBakeryName).setText(it.bakery().name())
            requireView().findViewById<AppCompatEditText>(R.id.vInputAbout).setText(it.bakery().description())

            requireView().findViewById<PhoneEditText>(R.id.vInputPhone).setPhoneNumber(it.phone())

            mViewModel.countries.observe(viewLifecycleOwner, Observer { list ->
                val countries : MutableList<CountryDTO> = mutableListOf()
                // Argentina is shown under a fixed display name
                list!!.forEach { country ->
                    if(country.code() == "ARG")
                        countries.add(
                            CountryDTO(
                            country.code(),
                            "Argentina",
                            country.langs() as List<LangDTO>)
                        )
                    else
                        countries.add(
                        CountryDTO(
                            country.code(),
                            country.name(),
                            country.langs() as List<LangDTO>)
                        )
                }

                // The adapter shows the relabelled copy, but the listener indexes the original
                // list. Positions still match because the copy keeps one entry per country in the
                // same order.
                mCountryAdapter = CountryAdapter(context!!, countries)
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerCountry).adapter = mCountryAdapter
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerCountry).onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        v: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Sends the original DTO, not the relabelled copy, to the view model.
                        mViewModel.selectCountry(list[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // Preselects the first country whose code equals the account's region country
                // code, for example [FRA, ARG, BEL] with region ARG gives index 1. With no match
                // the spinner keeps its default position.
                list.mapIndexedNotNull { idx, country ->
                    if (country.code() == it.region().countryCode())
                        idx
                    else
                        null
                }.firstOrNull()?.let { idx ->
                    requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerCountry).setSelection(idx)
                }
            })

            // Built like the country spinner, but on the langs list without relabelling.
            mViewModel.langs.observe(viewLifecycleOwner, Observer { langs ->
                mLangAdapter = LangAdapter(context!!, langs)
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerLang).adapter = mLangAdapter
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerLang).onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        v: View?,
                        position: Int,
                        id: Long
                    ) {
                        mViewModel.selectLang(langs[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // Languages are matched on abv() against the region's langCode().
                langs.mapIndexedNotNull { idx, lang ->
                    if (lang.abv() == it.region().langCode())
                        idx
                    else
                        null
                }.firstOrNull()?.let { idx ->
                    requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerLang).setSelection(idx)
                }
            })

            // Map values are the labels shown in the spinner and keys are the sizes sent to the
            // view model. Spinner position i maps to keys.toList()[i], which works because the
            // keys and values of one map iterate in the same order.
            mViewModel.bakerySize.observe(viewLifecycleOwner, Observer {map ->
                mBakerySizeAdapter = BakerySizeAdapter(context!!, map.values.toList())
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerNbEmployees).adapter = mBakerySizeAdapter
                requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerNbEmployees).onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        v: View?,
                        position: Int,
                        id: Long
                    ) {
                        mViewModel.selectBakerySize(map.keys.toList()[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // Preselects the position whose key equals the account's bakery size, for example
                // keys [S, M, L] with size M gives index 1.
                map.keys.mapIndexedNotNull { idx, key ->
                    if (key == it.bakery().size())
                        idx
                    else
                        null
                }.firstOrNull()?.let { idx ->
                    requireView().findViewById<AppCompatSpinner>(R.id.vSpinnerNbEmployees).setSelection(idx)
                }
            })
            // Requests the sizes only after the observer above exists, so the emitted map fills
            // the spinner.
            mViewModel.bakerySize()

            mViewModel.nicknameAvailabilityLoading.observe(viewLifecycleOwner, Observer {
                // Comparing with true treats a null value as not loading.
                requireView().findViewById<ProgressBar>(R.id.vProgressNickname).visibility = if(it == true) View.VISIBLE else View.GONE
            })
        })

        // Shows the availability message in the state's colour; the IS_SAME state hides it.
        mViewModel.isNicknameAvailability.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<AppCompatTextView>(R.id.vTextUsernameAvailable).let { text ->
                text.text = it.message
                text.visibility = when(it.state){
                    AVAILABLE_NICKNAME_STATE.IS_SAME -> View.GONE
                    else -> View.VISIBLE
                }

                requireView().findViewById<AppCompatTextView>(R.id.vTextUsernameAvailable).setTextColor(it.color)
            }
        })

        mViewModel.logout.observe(viewLifecycleOwner, Observer { success ->
            getSIActivity()?.let {
                // Only an explicit true goes home and closes the activity; false or null shows the
                // disconnect error.
                if(success == true) {
                    it.goToHome()
                    it.finish()
                } else
                    it.showAlertMessage(it.getString(R.string.account_text_disconnect_error))
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.vInputUsername).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Loading starts on every change, before the debounce delay, so the nickname
                // spinner appears while the user is still typing.
                mViewModel.startLoading()

                // Debounce the nickname availability check
                mTimer.cancel()
                // A cancelled java.util.Timer can no longer schedule tasks, so a fresh Timer is
                // needed each time. For example, typing "a" at 0 ms and "b" at 300 ms cancels the
                // first task, and only "ab" is checked, at 1300 ms.
                mTimer = Timer()
                // Read here on the UI thread; only the last keystroke's Timer fires, so only the
                // latest trimmed text is checked.
                val nickname = s?.trim().toString()
                mTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer's background thread 1000 ms after the last keystroke.
                        mViewModel.checkNickname(nickname)
                    }
                }, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        // The first value of the pair is success and the second is the message. The message is
        // always shown, but the activity closes only on success.
        mViewModel.updateAccount.observe(viewLifecycleOwner, Observer { pair ->
            requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.VISIBLE

            getSIActivity()?.let {
                it.showAlertMessage(pair.second)

                if(pair.first)
                    it.finish()
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.vBtnDisconnect).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Logout runs only when the user confirms the disconnect dialog.
                getSIActivity()?.showDialogDisconnect(object : OnCloseDialogCallback{
                    override fun doOnNext() {
                        mViewModel.logout()
                    }
                })
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {

                // Swaps the button for the progress bar while the request runs. The updateAccount
                // observer, or a name error, swaps them back.
                requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.VISIBLE
                requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.GONE

                // An empty phone skips validation and sends null. A non-empty phone must pass
                // isValid(), or no request is made and the error text appears.
                val phone = requireView().findViewById<PhoneEditText>(R.id.vInputPhone).getPhoneNumber()

                // Clears any error from an earlier attempt before validating again.
                requireView().findViewById<AppCompatTextView>(R.id.vTextPhoneError).visibility = View.GONE

                if (phone.isNotEmpty()) {
                    if (requireView().findViewById<PhoneEditText>(R.id.vInputPhone).isValid()) {
                        mViewModel.updateAccount(
                            requireView().findViewById<AppCompatEditText>(R.id.vInputUsername).text.toString(),
                            requireView().findViewById<AppCompatEditText>(R.id.vInputFirstname).text.toString(),
                            requireView().findViewById<AppCompatEditText>(R.id.vInputLastname).text.toString(),
                            requireView().findViewById<AppCompatEditText>(R.id.vInputBakeryName).text.toString(),
                            requireView().findViewById<AppCompatEditText>(R.id.vInputAbout).text.toString(),
                            phone
                        )
                    } else {
                        // Restores the validate button, because no request will run to trigger the
                        // updateAccount observer.
                        requireView().findViewById<AppCompatButton>(R.id.vBtnValidate).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.vProgress).visibility = View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.vTextPhoneError).visibility = View.VISIBLE
                    }
                }
                else{
                    mViewModel.updateAccount(
                        requireView().findViewById<AppCompatEditText>(R.id.vInputUsername).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputFirstname).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputLastname).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputBakeryName).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputAbout).text.toString(),
                        null
                    )
                }
            }
        })

        // Deletion has no confirmation step here; the result comes back through the isDelete
        // observer.
        requireView().findViewById<AppCompatTextView>(R.id.vBtnDelete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                mAnalyticsFactory.eventDeleteAccount()
                mViewModel.delete()
            }
        })

        // The hosting activity must be an AccountActivity; otherwise this cast throws
        // ClassCastException. The local val shadows the fragment's activity property.
        val activity : AccountActivity = activity as AccountActivity

        requireView().findViewById<AppCompatButton>(R.id.vBtnChangePassword).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View) {
                // Both buttons move through nav-graph actions from the account destination.
                view.findNavController().navigate(R.id.action_actionAccount_to_actionPassword)
            }
        })

        requireView().findViewById<AppCompatTextView>(R.id.vBtnContact).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View) {
                view.findNavController().navigate(R.id.action_actionAccount_to_actionContact)
            }
        })

        requireView().findViewById<AppCompatTextView>(R.id.vBtnShareApp).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An ACTION_SEND text/plain intent is wrapped in a chooser, so the user picks the
                // target app.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The share text is built from the post_share format with the app name and store URL filled
                    // in.
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.post_share, getString(R.string.app_name), getString(R.string.app_playstore_url)))
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.account_btn_share_app))
                startActivity(shareIntent)
            }
        })

        // Of the action-bar callbacks, only back is handled; the others do nothing.
        activity.setUp(object : OnActionbarViewListener{
            override fun onAccountPressed() {
            }

            override fun onClosePressed() {
            }

            override fun onBackPressed() {
                // haveChange receives the five text fields only, and the phone number and spinner
                // choices are not passed. When it reports a change, a dialog asks before leaving.
                if(mViewModel.haveChange(
                        requireView().findViewById<AppCompatEditText>(R.id.vInputUsername).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputFirstname).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputLastname).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputBakeryName).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputAbout).text.toString()
                )){
                    activity.showDialogBackWithoutSaving(object : OnCloseDialogCallback{
                        override fun doOnNext() {
                            // Qualified with this@AccountFragment to read the fragment's activity
                            // property rather than the local val, and safe-called in case the
                            // fragment has detached.
                            this@AccountFragment.activity?.finish()
                        }
                    })
                }
                else
                    this@AccountFragment.activity?.finish()
            }

            override fun onSearchPressed() {
            }
        })
    }

    override fun onStop() {
        super.onStop()

        // Cancels a pending nickname check so it cannot run after the fragment stops; the next
        // keystroke creates a new Timer.
        mTimer.cancel()
    }
}
