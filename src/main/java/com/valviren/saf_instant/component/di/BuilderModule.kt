/*
 * Registers each listed Activity and Fragment with dagger.android so that the screen can be
 * field-injected at runtime. For every @ContributesAndroidInjector method, Dagger generates a
 * subcomponent for its return type. It also binds a factory for that subcomponent into the
 * injector map of the component that installs this module. Each subcomponent is a child of that
 * component, so screens can receive its bindings, such as the ViewModelProvider.Factory and the
 * repositories. The methods are never called: only the annotation and the return type matter.
 */
package com.valviren.saf_instant.component.di

import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.account.AccountFragment
import com.valviren.saf_instant.view.addentry.AddEntryActivity
import com.valviren.saf_instant.view.allbadges.AllBadgesActivity
import com.valviren.saf_instant.view.avatar.AvatarModalFragment
import com.valviren.saf_instant.view.badges.BadgesFragment
import com.valviren.saf_instant.view.business.BusinessFragment
import com.valviren.saf_instant.view.challenge.ChallengeFragment
import com.valviren.saf_instant.view.comments.CommentsActivity
import com.valviren.saf_instant.view.contact.ContactFragment
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.job.JobFragment
import com.valviren.saf_instant.view.password.PasswordFragment
import com.valviren.saf_instant.view.post.PostActivity
import com.valviren.saf_instant.view.profile.ProfileActivity
import com.valviren.saf_instant.view.reglementation.ReglementationActivity
import com.valviren.saf_instant.view.search.SearchActivity
import com.valviren.saf_instant.view.sign.SignActivity
import com.valviren.saf_instant.view.signin.SigninFragment
import com.valviren.saf_instant.view.signswitch.SignSwitchFragment
import com.valviren.saf_instant.view.signup.SignupFragment
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity
import com.valviren.saf_instant.view.video.VideoActivity
import com.valviren.saf_instant.view.viewentry.ViewEntryActivity
import com.valviren.saf_instant.view.vote.VoteActivity
import com.valviren.saf_instant.view.welcome.WelcomeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuilderModule {

    /**
     * The annotation lists no modules or scopes, so this subcomponent sees only the parent's
     * bindings plus the AccountActivity instance being injected.
     */
    @ContributesAndroidInjector
    abstract fun injectAccountActivity(): AccountActivity

    @ContributesAndroidInjector
    abstract fun injectAccountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun injectAddEntryActivity(): AddEntryActivity

    @ContributesAndroidInjector
    abstract fun injectAllBadgesActivity(): AllBadgesActivity

    @ContributesAndroidInjector
    abstract fun injectAvatarModalFragment(): AvatarModalFragment

    @ContributesAndroidInjector
    abstract fun injectBadgesFragment(): BadgesFragment

    @ContributesAndroidInjector
    abstract fun injectBusinessFragment(): BusinessFragment

    @ContributesAndroidInjector
    abstract fun injectChallengeFragment(): ChallengeFragment

    @ContributesAndroidInjector
    abstract fun injectCommentsActivity(): CommentsActivity

    /**
     * Dagger keys the generated injector by the return type, so the casing or spelling of a method
     * name, as here, has no effect on lookup.
     */
    @ContributesAndroidInjector
    abstract fun injectcontactFragment(): ContactFragment

    @ContributesAndroidInjector
    abstract fun injectHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun injectJobFragment(): JobFragment

    @ContributesAndroidInjector
    abstract fun injectPostActivity(): PostActivity

    /**
     * Each screen type may appear only once; a second method returning ProfileActivity would bind
     * two factories under the same map key and fail the build.
     */
    @ContributesAndroidInjector
    abstract fun injectProfileeActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun injectReglementationActivity(): ReglementationActivity

    @ContributesAndroidInjector
    abstract fun injectSearchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun injectSignActivity(): SignActivity

    /**
     * Fragment types such as SignSwitchFragment get injector entries exactly like Activities; the
     * injector that dispatches to them is the one their host exposes for the Fragment base class
     * in use.
     */
    @ContributesAndroidInjector
    abstract fun injectSignSwitchFragment(): SignSwitchFragment

    @ContributesAndroidInjector
    abstract fun injectSigninFragment(): SigninFragment

    @ContributesAndroidInjector
    abstract fun injectSignupFragment(): SignupFragment

    @ContributesAndroidInjector
    abstract fun injectSplashscreenActivity(): SplashscreenActivity

    @ContributesAndroidInjector
    abstract fun injectVideoActivity(): VideoActivity

    @ContributesAndroidInjector
    abstract fun injectViewEntryActivity(): ViewEntryActivity

    @ContributesAndroidInjector
    abstract fun injectVoteActivity(): VoteActivity

    @ContributesAndroidInjector
    abstract fun injectWelcomeActivity(): WelcomeActivity

    /**
     * Method order is irrelevant to Dagger; this PasswordFragment entry works the same wherever it
     * is placed in the class.
     */
    @ContributesAndroidInjector
    abstract fun injectpasswordFragment(): PasswordFragment

}
