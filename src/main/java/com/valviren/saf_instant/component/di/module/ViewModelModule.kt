/*
 * Wires the ViewModel layer: binds ViewModelFactory as the ViewModelProvider.Factory and adds each
 * listed ViewModel to one Dagger multibound map keyed by its class through ViewModelKey. From
 * these entries Dagger can inject Map<Class<out ViewModel>, ViewModel>, or the same map with
 * Provider<ViewModel> values, into ViewModelFactory or any other consumer. Each ViewModel's own
 * dependencies, such as the repositories, are resolved when its entry is instantiated. The module
 * is abstract because it holds only @Binds declarations, which Dagger implements without calling
 * them.
 */
package com.valviren.saf_instant.component.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valviren.saf_instant.component.di.annotation.ViewModelKey
import com.valviren.saf_instant.component.di.factory.ViewModelFactory
import com.valviren.saf_instant.view.account.AccountViewModel
import com.valviren.saf_instant.view.addentry.AddEntryViewModel
import com.valviren.saf_instant.view.allbadges.AllBadgesViewModel
import com.valviren.saf_instant.view.avatar.AvatarModalViewModel
import com.valviren.saf_instant.view.badges.BadgesViewModel
import com.valviren.saf_instant.view.business.BusinessViewModel
import com.valviren.saf_instant.view.challenge.ChallengeViewModel
import com.valviren.saf_instant.view.comments.CommentsViewModel
import com.valviren.saf_instant.view.contact.ContactViewModel
import com.valviren.saf_instant.view.home.HomeViewModel
import com.valviren.saf_instant.view.job.JobViewModel
import com.valviren.saf_instant.view.password.PasswordViewModel
import com.valviren.saf_instant.view.post.PostViewModel
import com.valviren.saf_instant.view.profile.ProfileViewModel
import com.valviren.saf_instant.view.reglementation.ReglementationViewModel
import com.valviren.saf_instant.view.search.SearchViewModel
import com.valviren.saf_instant.view.sign.SignViewModel
import com.valviren.saf_instant.view.signin.SigninViewModel
import com.valviren.saf_instant.view.signswitch.SignSwitchViewModel
import com.valviren.saf_instant.view.signup.SignupViewModel
import com.valviren.saf_instant.view.splashscreen.SplashscreenViewModel
import com.valviren.saf_instant.view.viewentry.ViewEntryViewModel
import com.valviren.saf_instant.view.vote.VoteViewModel
import com.valviren.saf_instant.view.welcome.WelcomeViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory


    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    internal abstract fun provideAccountViewModel(viewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddEntryViewModel::class)
    internal abstract fun provideAddEntryViewModel(viewModel: AddEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllBadgesViewModel::class)
    internal abstract fun provideAllBadgesViewModel(viewModel: AllBadgesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AvatarModalViewModel::class)
    internal abstract fun provideAvatarModalViewModel(viewModel: AvatarModalViewModel): ViewModel

    /**
     * Dagger does not check that the key class equals the parameter type, so an entry copied
     * without changing both would map the BadgesViewModel key to a different ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BadgesViewModel::class)
    internal abstract fun provideBadgesViewModel(viewModel: BadgesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BusinessViewModel::class)
    internal abstract fun provideBusinessViewModel(viewModel: BusinessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChallengeViewModel::class)
    internal abstract fun provideChallengeViewModel(viewModel: ChallengeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommentsViewModel::class)
    internal abstract fun provideCommentsViewModel(viewModel: CommentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactViewModel::class)
    internal abstract fun provideContactViewModel(viewModel: ContactViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    internal abstract fun provideHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JobViewModel::class)
    internal abstract fun provideJobViewModel(viewModel: JobViewModel): ViewModel

    /**
     * Entries are unscoped, so each time this map value or its Provider is resolved a new
     * PasswordViewModel is built; keeping it across configuration changes is left to
     * ViewModelProvider's store.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PasswordViewModel::class)
    internal abstract fun providePasswordViewModel(viewModel: PasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostViewModel::class)
    internal abstract fun providePostViewModel(viewModel: PostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun provideProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReglementationViewModel::class)
    internal abstract fun provideReglementationViewModel(viewModel: ReglementationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    internal abstract fun provideSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignSwitchViewModel::class)
    internal abstract fun provideSignSwitchViewModel(viewModel: SignSwitchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignViewModel::class)
    internal abstract fun provideSignViewModel(viewModel: SignViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SigninViewModel::class)
    internal abstract fun provideSigninViewModel(viewModel: SigninViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    internal abstract fun provideSignupViewModel(viewModel: SignupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashscreenViewModel::class)
    internal abstract fun provideSplashscreenViewModel(viewModel: SplashscreenViewModel): ViewModel

    /**
     * The bound class must be a ViewModel subtype, since both the KClass<out ViewModel> key and
     * the ViewModel return type require it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ViewEntryViewModel::class)
    internal abstract fun provideViewEntryViewModel(viewModel: ViewEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VoteViewModel::class)
    internal abstract fun provideVoteViewModel(viewModel: VoteViewModel): ViewModel

    /**
     * A new screen's ViewModel needs its own entry shaped like this one; otherwise a lookup of its
     * class in the map finds nothing.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    internal abstract fun provideWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel

}
