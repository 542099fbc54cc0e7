/*
 * Builds the application's dependency graph and delivers it to activities and fragments through
 * dagger.android. The constructor wires a chain of providers. The Application feeds a singleton
 * analytics factory and session repository. A logging interceptor feeds one OkHttpClient, which
 * two Retrofit instances share; those feed endpoints, and the endpoints feed singleton
 * repositories. Repositories feed use cases that are rebuilt on every get, and the use cases feed
 * the view-model providers collected into one class-keyed map behind a single ViewModelFactory.
 * inject(AppApplication) then installs dispatchers that route each registered Activity or androidx
 * Fragment class to a new subcomponent, which reads the outer providers to fill in its fields.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.valviren.saf_instant.AppApplication;
import com.valviren.saf_instant.AppApplication_MembersInjector;
import com.valviren.saf_instant.component.di.factory.ViewModelFactory;
import com.valviren.saf_instant.component.di.factory.ViewModelFactory_Factory;
import com.valviren.saf_instant.component.di.module.FactoryModule;
import com.valviren.saf_instant.component.di.module.FactoryModule_ProvideAnalyticsFactoryFactory;
import com.valviren.saf_instant.component.di.module.RemoteModule;
import com.valviren.saf_instant.component.di.module.RemoteModule_ProvideApiEndpointFactory;
import com.valviren.saf_instant.component.di.module.RemoteModule_ProvideAuthEndpointFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideAccountRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideAuthRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideChallengeRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideContactRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideCountryRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvidePostRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RepositoryModule_ProvideSessionRepositoryFactory;
import com.valviren.saf_instant.component.di.module.RetrofitModule;
import com.valviren.saf_instant.component.di.module.RetrofitModule_ProvideApiRetrofitFactory;
import com.valviren.saf_instant.component.di.module.RetrofitModule_ProvideAuthRetrofitFactory;
import com.valviren.saf_instant.component.di.module.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.valviren.saf_instant.component.di.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.repository.account.AccountRepository;
import com.valviren.saf_instant.repository.auth.AuthRepository;
import com.valviren.saf_instant.repository.challenge.ChallengeRepository;
import com.valviren.saf_instant.repository.contact.ContactRepository;
import com.valviren.saf_instant.repository.country.CountryRepository;
import com.valviren.saf_instant.repository.post.PostRepository;
import com.valviren.saf_instant.repository.session.SessionRepository;
import com.valviren.saf_instant.usecase.CanChallenge_Factory;
import com.valviren.saf_instant.usecase.CanShowChallengeFeature_Factory;
import com.valviren.saf_instant.usecase.CreateAccountAndSignin_Factory;
import com.valviren.saf_instant.usecase.DeleteAccount_Factory;
import com.valviren.saf_instant.usecase.DeleteComment_Factory;
import com.valviren.saf_instant.usecase.DeleteParticipationChallenge_Factory;
import com.valviren.saf_instant.usecase.DeleteVoteByParticipationId_Factory;
import com.valviren.saf_instant.usecase.GetAccountById_Factory;
import com.valviren.saf_instant.usecase.GetAccount_Factory;
import com.valviren.saf_instant.usecase.GetAvatars_Factory;
import com.valviren.saf_instant.usecase.GetChallengeRegulation_Factory;
import com.valviren.saf_instant.usecase.GetChallenges_Factory;
import com.valviren.saf_instant.usecase.GetCommentsByPost_Factory;
import com.valviren.saf_instant.usecase.GetCountries_Factory;
import com.valviren.saf_instant.usecase.GetCountry_Factory;
import com.valviren.saf_instant.usecase.GetIsNicknameAvailable_Factory;
import com.valviren.saf_instant.usecase.GetLang_Factory;
import com.valviren.saf_instant.usecase.GetParticipationsByChallengeId_Factory;
import com.valviren.saf_instant.usecase.GetPost_Factory;
import com.valviren.saf_instant.usecase.GetPostsBusinessHighlighted_Factory;
import com.valviren.saf_instant.usecase.GetPostsBusiness_Factory;
import com.valviren.saf_instant.usecase.GetPostsByWord_Factory;
import com.valviren.saf_instant.usecase.GetPostsCommunity_Factory;
import com.valviren.saf_instant.usecase.GetPostsJobHighlighted_Factory;
import com.valviren.saf_instant.usecase.GetPostsJob_Factory;
import com.valviren.saf_instant.usecase.GetPostsSafInstant_Factory;
import com.valviren.saf_instant.usecase.GetStatusConnection_Factory;
import com.valviren.saf_instant.usecase.GetToken_Factory;
import com.valviren.saf_instant.usecase.IsFirstLaunchSeen_Factory;
import com.valviren.saf_instant.usecase.IsTutorialBusinessSeen_Factory;
import com.valviren.saf_instant.usecase.IsTutorialJobSeen_Factory;
import com.valviren.saf_instant.usecase.PatchAccount_Factory;
import com.valviren.saf_instant.usecase.PatchAvatar_Factory;
import com.valviren.saf_instant.usecase.PatchPassword_Factory;
import com.valviren.saf_instant.usecase.PostComment_Factory;
import com.valviren.saf_instant.usecase.PostContact_Factory;
import com.valviren.saf_instant.usecase.PostLike_Factory;
import com.valviren.saf_instant.usecase.PostParticipationChallenge_Factory;
import com.valviren.saf_instant.usecase.PostReportComment_Factory;
import com.valviren.saf_instant.usecase.PostUnlike_Factory;
import com.valviren.saf_instant.usecase.PostVoteByParticipationId_Factory;
import com.valviren.saf_instant.usecase.ResetPassword_Factory;
import com.valviren.saf_instant.usecase.SetFirstLaunchSeen_Factory;
import com.valviren.saf_instant.usecase.SetRegion_Factory;
import com.valviren.saf_instant.usecase.SetStatusConnection_Factory;
import com.valviren.saf_instant.usecase.SetTutorialBusinessSeen_Factory;
import com.valviren.saf_instant.usecase.SetTutorialJobSeen_Factory;
import com.valviren.saf_instant.usecase.SigninWithFacebook_Factory;
import com.valviren.saf_instant.usecase.SigninWithPassword_Factory;
import com.valviren.saf_instant.usecase.Signout_Factory;
import com.valviren.saf_instant.view.account.AccountActivity;
import com.valviren.saf_instant.view.account.AccountActivity_MembersInjector;
import com.valviren.saf_instant.view.account.AccountFragment;
import com.valviren.saf_instant.view.account.AccountFragment_MembersInjector;
import com.valviren.saf_instant.view.account.AccountViewModel;
import com.valviren.saf_instant.view.account.AccountViewModel_Factory;
import com.valviren.saf_instant.view.addentry.AddEntryActivity;
import com.valviren.saf_instant.view.addentry.AddEntryActivity_MembersInjector;
import com.valviren.saf_instant.view.addentry.AddEntryViewModel;
import com.valviren.saf_instant.view.addentry.AddEntryViewModel_Factory;
import com.valviren.saf_instant.view.allbadges.AllBadgesActivity;
import com.valviren.saf_instant.view.allbadges.AllBadgesActivity_MembersInjector;
import com.valviren.saf_instant.view.allbadges.AllBadgesViewModel;
import com.valviren.saf_instant.view.allbadges.AllBadgesViewModel_Factory;
import com.valviren.saf_instant.view.avatar.AvatarModalFragment;
import com.valviren.saf_instant.view.avatar.AvatarModalFragment_MembersInjector;
import com.valviren.saf_instant.view.avatar.AvatarModalViewModel;
import com.valviren.saf_instant.view.avatar.AvatarModalViewModel_Factory;
import com.valviren.saf_instant.view.badges.BadgesFragment;
import com.valviren.saf_instant.view.badges.BadgesFragment_MembersInjector;
import com.valviren.saf_instant.view.badges.BadgesViewModel;
import com.valviren.saf_instant.view.badges.BadgesViewModel_Factory;
import com.valviren.saf_instant.view.business.BusinessFragment;
import com.valviren.saf_instant.view.business.BusinessFragment_MembersInjector;
import com.valviren.saf_instant.view.business.BusinessViewModel;
import com.valviren.saf_instant.view.business.BusinessViewModel_Factory;
import com.valviren.saf_instant.view.challenge.ChallengeFragment;
import com.valviren.saf_instant.view.challenge.ChallengeFragment_MembersInjector;
import com.valviren.saf_instant.view.challenge.ChallengeViewModel;
import com.valviren.saf_instant.view.challenge.ChallengeViewModel_Factory;
import com.valviren.saf_instant.view.comments.CommentsActivity;
import com.valviren.saf_instant.view.comments.CommentsActivity_MembersInjector;
import com.valviren.saf_instant.view.comments.CommentsViewModel;
import com.valviren.saf_instant.view.comments.CommentsViewModel_Factory;
import com.valviren.saf_instant.view.contact.ContactFragment;
import com.valviren.saf_instant.view.contact.ContactFragment_MembersInjector;
import com.valviren.saf_instant.view.contact.ContactViewModel;
import com.valviren.saf_instant.view.contact.ContactViewModel_Factory;
import com.valviren.saf_instant.view.home.HomeActivity;
import com.valviren.saf_instant.view.home.HomeActivity_MembersInjector;
import com.valviren.saf_instant.view.home.HomeViewModel;
import com.valviren.saf_instant.view.home.HomeViewModel_Factory;
import com.valviren.saf_instant.view.job.JobFragment;
import com.valviren.saf_instant.view.job.JobFragment_MembersInjector;
import com.valviren.saf_instant.view.job.JobViewModel;
import com.valviren.saf_instant.view.job.JobViewModel_Factory;
import com.valviren.saf_instant.view.password.PasswordFragment;
import com.valviren.saf_instant.view.password.PasswordFragment_MembersInjector;
import com.valviren.saf_instant.view.password.PasswordViewModel;
import com.valviren.saf_instant.view.password.PasswordViewModel_Factory;
import com.valviren.saf_instant.view.post.PostActivity;
import com.valviren.saf_instant.view.post.PostActivity_MembersInjector;
import com.valviren.saf_instant.view.post.PostViewModel;
import com.valviren.saf_instant.view.post.PostViewModel_Factory;
import com.valviren.saf_instant.view.profile.ProfileActivity;
import com.valviren.saf_instant.view.profile.ProfileActivity_MembersInjector;
import com.valviren.saf_instant.view.profile.ProfileViewModel;
import com.valviren.saf_instant.view.profile.ProfileViewModel_Factory;
import com.valviren.saf_instant.view.reglementation.ReglementationActivity;
import com.valviren.saf_instant.view.reglementation.ReglementationActivity_MembersInjector;
import com.valviren.saf_instant.view.reglementation.ReglementationViewModel;
import com.valviren.saf_instant.view.reglementation.ReglementationViewModel_Factory;
import com.valviren.saf_instant.view.search.SearchActivity;
import com.valviren.saf_instant.view.search.SearchActivity_MembersInjector;
import com.valviren.saf_instant.view.search.SearchViewModel;
import com.valviren.saf_instant.view.search.SearchViewModel_Factory;
import com.valviren.saf_instant.view.sign.SignActivity;
import com.valviren.saf_instant.view.sign.SignActivity_MembersInjector;
import com.valviren.saf_instant.view.sign.SignViewModel;
import com.valviren.saf_instant.view.sign.SignViewModel_Factory;
import com.valviren.saf_instant.view.signin.SigninFragment;
import com.valviren.saf_instant.view.signin.SigninFragment_MembersInjector;
import com.valviren.saf_instant.view.signin.SigninViewModel;
import com.valviren.saf_instant.view.signin.SigninViewModel_Factory;
import com.valviren.saf_instant.view.signswitch.SignSwitchFragment;
import com.valviren.saf_instant.view.signswitch.SignSwitchFragment_MembersInjector;
import com.valviren.saf_instant.view.signswitch.SignSwitchViewModel;
import com.valviren.saf_instant.view.signswitch.SignSwitchViewModel_Factory;
import com.valviren.saf_instant.view.signup.SignupFragment;
import com.valviren.saf_instant.view.signup.SignupFragment_MembersInjector;
import com.valviren.saf_instant.view.signup.SignupViewModel;
import com.valviren.saf_instant.view.signup.SignupViewModel_Factory;
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity;
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity_MembersInjector;
import com.valviren.saf_instant.view.splashscreen.SplashscreenViewModel;
import com.valviren.saf_instant.view.splashscreen.SplashscreenViewModel_Factory;
import com.valviren.saf_instant.view.video.VideoActivity;
import com.valviren.saf_instant.view.viewentry.ViewEntryActivity;
import com.valviren.saf_instant.view.viewentry.ViewEntryActivity_MembersInjector;
import com.valviren.saf_instant.view.viewentry.ViewEntryViewModel;
import com.valviren.saf_instant.view.viewentry.ViewEntryViewModel_Factory;
import com.valviren.saf_instant.view.vote.VoteActivity;
import com.valviren.saf_instant.view.vote.VoteActivity_MembersInjector;
import com.valviren.saf_instant.view.vote.VoteViewModel;
import com.valviren.saf_instant.view.vote.VoteViewModel_Factory;
import com.valviren.saf_instant.view.welcome.WelcomeActivity;
import com.valviren.saf_instant.view.welcome.WelcomeActivity_MembersInjector;
import com.valviren.saf_instant.view.welcome.WelcomeViewModel;
import com.valviren.saf_instant.view.welcome.WelcomeViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Keeps its providers as fields so the inner subcomponent classes can reach them later through
 * DaggerAppComponent.this. Fields typed as a concrete *_Factory are unscoped, so their get builds
 * a new object on every call. Fields wrapped by DoubleCheck in initialize hold one instance for
 * the life of this component. Instances are obtained from builder(), whose build refuses to run
 * without an Application.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * There are 26 subcomponent-builder provider fields: 15 for activities and 11 for androidx
   * fragments. Anonymous classes in initialize fill them, and they are read only by the two
   * dispatcher maps. get on any of them returns a new builder, so no seed carries over from one
   * injection to the next.
   */
  private Provider<BuilderModule_InjectAccountActivity.AccountActivitySubcomponent.Builder>
      accountActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent.Builder>
      accountFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent.Builder>
      addEntryActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent.Builder>
      allBadgesActivitySubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to the builder. It is the root input for the analytics factory,
   * six of the seven repositories, two use cases and five view models. Each use casts it to a raw
   * Provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent.Builder>
      avatarModalFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent.Builder>
      badgesFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent.Builder>
      businessFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent.Builder>
      challengeFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent.Builder>
      commentsActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent.Builder>
      contactFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectHomeActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectJobFragment.JobFragmentSubcomponent.Builder>
      jobFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent.Builder>
      passwordFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectPostActivity.PostActivitySubcomponent.Builder>
      postActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent.Builder>
      reglementationActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSearchActivity.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSignActivity.SignActivitySubcomponent.Builder>
      signActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent.Builder>
      signSwitchFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent.Builder>
      signinFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent.Builder>
      signupFragmentSubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent.Builder>
      splashscreenActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectVideoActivity.VideoActivitySubcomponent.Builder>
      videoActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent.Builder>
      viewEntryActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectVoteActivity.VoteActivitySubcomponent.Builder>
      voteActivitySubcomponentBuilderProvider;

  private Provider<BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  /**
   * DoubleCheck singleton. The same AnalyticsFactory goes to every activity and fragment injector
   * that sets one. Its provider is also passed to the Account, AddEntry, Job, Signin, Signup and
   * Welcome view-model factories.
   */
  private Provider<AnalyticsFactory> provideAnalyticsFactoryProvider;

  /**
   * Singleton built from the Application alone. The language, country, connection-status,
   * tutorial, first-launch, region and sign-out use cases read it. The sign-in and
   * account-creation use cases pair it with the account repository.
   */
  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * One OkHttpClient per component, built around the logging interceptor. Both Retrofit providers
   * take this same provider, so the auth and API stacks share a single client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Auth Retrofit, cached by DoubleCheck. Its first get also causes the OkHttpClient and
   * interceptor to be built if no earlier get has done so.
   */
  private Provider<Retrofit> provideAuthRetrofitProvider;

  /**
   * Not wrapped in DoubleCheck. Every get goes back to RemoteModule, working from the single
   * cached auth Retrofit.
   */
  private RemoteModule_ProvideAuthEndpointFactory provideAuthEndpointProvider;

  /**
   * API Retrofit, kept separate from the auth one but built on the same OkHttpClient provider.
   */
  private Provider<Retrofit> provideApiRetrofitProvider;

  /**
   * Unscoped like the auth endpoint. The account, country, challenge, post and contact
   * repositories take both endpoints. The auth repository takes only the auth endpoint.
   */
  private RemoteModule_ProvideApiEndpointFactory provideApiEndpointProvider;

  /**
   * Repository providers are DoubleCheck singletons. Use cases that share a repository therefore
   * share one instance of it, even though the use cases themselves are rebuilt on every get.
   */
  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<CountryRepository> provideCountryRepositoryProvider;

  private Provider<ChallengeRepository> provideChallengeRepositoryProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<PostRepository> providePostRepositoryProvider;

  private Provider<ContactRepository> provideContactRepositoryProvider;

  /**
   * Built from RetrofitModule alone. The OkHttpClient provider is its only consumer, so it is
   * created just before that client in initialize even though the field is declared late.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Use-case fields keep their concrete *_Factory type and are unscoped. Two view models given the
   * same use-case provider still each receive their own instance of it, backed by the shared
   * repository.
   */
  private Signout_Factory signoutProvider;

  private GetAccount_Factory getAccountProvider;

  private GetCountries_Factory getCountriesProvider;

  private GetLang_Factory getLangProvider;

  private GetCountry_Factory getCountryProvider;

  private PatchAccount_Factory patchAccountProvider;

  private DeleteAccount_Factory deleteAccountProvider;

  private GetIsNicknameAvailable_Factory getIsNicknameAvailableProvider;

  private GetStatusConnection_Factory getStatusConnectionProvider;

  private PostParticipationChallenge_Factory postParticipationChallengeProvider;

  private GetToken_Factory getTokenProvider;

  private PatchAvatar_Factory patchAvatarProvider;

  private GetAvatars_Factory getAvatarsProvider;

  private IsTutorialBusinessSeen_Factory isTutorialBusinessSeenProvider;

  private SetTutorialBusinessSeen_Factory setTutorialBusinessSeenProvider;

  private GetPostsBusinessHighlighted_Factory getPostsBusinessHighlightedProvider;

  private GetPostsBusiness_Factory getPostsBusinessProvider;

  private PostLike_Factory postLikeProvider;

  private PostUnlike_Factory postUnlikeProvider;

  private GetCommentsByPost_Factory getCommentsByPostProvider;

  private PostComment_Factory postCommentProvider;

  private PostReportComment_Factory postReportCommentProvider;

  private DeleteComment_Factory deleteCommentProvider;

  private GetChallenges_Factory getChallengesProvider;

  private IsTutorialJobSeen_Factory isTutorialJobSeenProvider;

  private SetTutorialJobSeen_Factory setTutorialJobSeenProvider;

  private GetPostsJobHighlighted_Factory getPostsJobHighlightedProvider;

  private GetPostsJob_Factory getPostsJobProvider;

  private GetPostsCommunity_Factory getPostsCommunityProvider;

  private GetPostsSafInstant_Factory getPostsSafInstantProvider;

  private IsFirstLaunchSeen_Factory isFirstLaunchSeenProvider;

  private SetFirstLaunchSeen_Factory setFirstLaunchSeenProvider;

  private PatchPassword_Factory patchPasswordProvider;

  private GetAccountById_Factory getAccountByIdProvider;

  private GetChallengeRegulation_Factory getChallengeRegulationProvider;

  private GetPostsByWord_Factory getPostsByWordProvider;

  private SigninWithPassword_Factory signinWithPasswordProvider;

  private SigninWithFacebook_Factory signinWithFacebookProvider;

  private SetStatusConnection_Factory setStatusConnectionProvider;

  private ResetPassword_Factory resetPasswordProvider;

  private CreateAccountAndSignin_Factory createAccountAndSigninProvider;

  private DeleteParticipationChallenge_Factory deleteParticipationChallengeProvider;

  private GetParticipationsByChallengeId_Factory getParticipationsByChallengeIdProvider;

  private PostVoteByParticipationId_Factory postVoteByParticipationIdProvider;

  private DeleteVoteByParticipationId_Factory deleteVoteByParticipationIdProvider;

  private SetRegion_Factory setRegionProvider;

  private PostContact_Factory postContactProvider;

  /**
   * View-model factories are unscoped and are referenced only when the ViewModel map is assembled
   * at the end of initialize2. Each get constructs a new view model from the providers captured
   * when create ran.
   */
  private AccountViewModel_Factory accountViewModelProvider;

  private AddEntryViewModel_Factory addEntryViewModelProvider;

  private AllBadgesViewModel_Factory allBadgesViewModelProvider;

  private BadgesViewModel_Factory badgesViewModelProvider;

  private AvatarModalViewModel_Factory avatarModalViewModelProvider;

  private BusinessViewModel_Factory businessViewModelProvider;

  private CommentsViewModel_Factory commentsViewModelProvider;

  /**
   * Depends on the Application alone. The challenge and home view models are both handed this one
   * provider.
   */
  private CanChallenge_Factory canChallengeProvider;

  private ChallengeViewModel_Factory challengeViewModelProvider;

  /**
   * Combines the session repository with the Application. HomeViewModel is its only reader.
   */
  private CanShowChallengeFeature_Factory canShowChallengeFeatureProvider;

  private GetPost_Factory getPostProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private JobViewModel_Factory jobViewModelProvider;

  private PostViewModel_Factory postViewModelProvider;

  private PasswordViewModel_Factory passwordViewModelProvider;

  private ProfileViewModel_Factory profileViewModelProvider;

  private ReglementationViewModel_Factory reglementationViewModelProvider;

  private SearchViewModel_Factory searchViewModelProvider;

  private SigninViewModel_Factory signinViewModelProvider;

  private SignupViewModel_Factory signupViewModelProvider;

  /**
   * Class-keyed map of 24 view-model providers, and the sole input to the ViewModelFactory. A
   * ViewModel class missing from it has no provider anywhere in this graph.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck-cached ViewModelFactory. Every injector that sets a view model factory gets this
   * one object, which is created on the first such injection.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The last four view-model factories are assigned in initialize2, after the use cases they need
   * have been set in initialize.
   */
  private ViewEntryViewModel_Factory viewEntryViewModelProvider;

  private VoteViewModel_Factory voteViewModelProvider;

  private WelcomeViewModel_Factory welcomeViewModelProvider;

  private ContactViewModel_Factory contactViewModelProvider;

  /**
   * Runs initialize, then initialize2. The second reads fields the first assigned, for example
   * signinWithFacebookProvider and createAccountAndSigninProvider for signup. Reversing the calls
   * would pass null field values into the dependent factories.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Public entry point. It returns a fresh Builder, which must receive application before build or
   * build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates providers in dependency order. Each create call receives the current value of every
   * field it names, so a field must be assigned before any statement that passes it on. For
   * example, provideOkHttpClientProvider is set before both Retrofit providers, and each
   * repository before the use cases that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each activity builder provider is an anonymous class whose get returns a new builder. No
    // builder exists until a dispatcher asks for one, and each injection request starts with an
    // empty seed.
    this.accountActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectAccountActivity.AccountActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectAccountActivity.AccountActivitySubcomponent.Builder get() {
            return new AccountActivitySubcomponentBuilder();
          }
        };
    this.addEntryActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent.Builder get() {
            return new AddEntryActivitySubcomponentBuilder();
          }
        };
    this.allBadgesActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent.Builder get() {
            return new AllBadgesActivitySubcomponentBuilder();
          }
        };
    this.commentsActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent.Builder get() {
            return new CommentsActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectHomeActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectHomeActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.reglementationActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent.Builder get() {
            return new ReglementationActivitySubcomponentBuilder();
          }
        };
    this.postActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectPostActivity.PostActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectPostActivity.PostActivitySubcomponent.Builder get() {
            return new PostActivitySubcomponentBuilder();
          }
        };
    this.profileActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSearchActivity.SearchActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSearchActivity.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.signActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSignActivity.SignActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSignActivity.SignActivitySubcomponent.Builder get() {
            return new SignActivitySubcomponentBuilder();
          }
        };
    this.splashscreenActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent.Builder get() {
            return new SplashscreenActivitySubcomponentBuilder();
          }
        };
    this.welcomeActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent.Builder get() {
            return new WelcomeActivitySubcomponentBuilder();
          }
        };
    this.viewEntryActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent.Builder get() {
            return new ViewEntryActivitySubcomponentBuilder();
          }
        };
    this.voteActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectVoteActivity.VoteActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectVoteActivity.VoteActivitySubcomponent.Builder get() {
            return new VoteActivitySubcomponentBuilder();
          }
        };
    // VideoActivity gets a provider like the others even though its subcomponent injects nothing.
    // This keeps an entry for it in the activity dispatcher map.
    this.videoActivitySubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectVideoActivity.VideoActivitySubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectVideoActivity.VideoActivitySubcomponent.Builder get() {
            return new VideoActivitySubcomponentBuilder();
          }
        };
    // Fragment builder providers follow the same pattern. They are keyed in the androidx Fragment
    // map, not in the framework Fragment map.
    this.accountFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent.Builder get() {
            return new AccountFragmentSubcomponentBuilder();
          }
        };
    this.badgesFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent.Builder get() {
            return new BadgesFragmentSubcomponentBuilder();
          }
        };
    this.avatarModalFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent.Builder get() {
            return new AvatarModalFragmentSubcomponentBuilder();
          }
        };
    this.businessFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent.Builder get() {
            return new BusinessFragmentSubcomponentBuilder();
          }
        };
    this.challengeFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent.Builder get() {
            return new ChallengeFragmentSubcomponentBuilder();
          }
        };
    this.jobFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectJobFragment.JobFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectJobFragment.JobFragmentSubcomponent.Builder get() {
            return new JobFragmentSubcomponentBuilder();
          }
        };
    this.signinFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent.Builder get() {
            return new SigninFragmentSubcomponentBuilder();
          }
        };
    this.signSwitchFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent.Builder get() {
            return new SignSwitchFragmentSubcomponentBuilder();
          }
        };
    this.signupFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent.Builder get() {
            return new SignupFragmentSubcomponentBuilder();
          }
        };
    this.passwordFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent.Builder get() {
            return new PasswordFragmentSubcomponentBuilder();
          }
        };
    this.contactFragmentSubcomponentBuilderProvider =
        new Provider<BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent.Builder>() {
          @Override
          public BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent.Builder get() {
            return new ContactFragmentSubcomponentBuilder();
          }
        };
    // InstanceFactory returns the exact Application object given to the builder on every get.
    // build has already rejected a missing one, and application() a null one.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck keeps the first result. The AnalyticsFactory is created on the first get, and
    // that same object is returned afterwards, including when several threads make the first call
    // at once.
    this.provideAnalyticsFactoryProvider =
        DoubleCheck.provider(
            FactoryModule_ProvideAnalyticsFactoryFactory.create(
                builder.factoryModule, (Provider) applicationProvider));
    // Assigned before signout and the other session use cases, so their create calls capture a
    // non-null provider.
    this.provideSessionRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSessionRepositoryFactory.create(
                builder.repositoryModule, (Provider) applicationProvider));
    // Sign-out reads only the session repository. This one provider goes to both the account and
    // the password view models.
    this.signoutProvider = Signout_Factory.create(provideSessionRepositoryProvider);
    // The interceptor is cached, so the cached OkHttpClient is built around a single interceptor
    // instance.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(builder.retrofitModule));
    // The client takes the interceptor provider, which is why the interceptor is assigned on the
    // statement before.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule, provideHttpLoggingInterceptorProvider));
    // On its first get, the auth Retrofit builds or reuses the OkHttpClient, then keeps the
    // resulting Retrofit for the life of the component.
    this.provideAuthRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideAuthRetrofitFactory.create(
                builder.retrofitModule, provideOkHttpClientProvider));
    // Endpoint over the auth Retrofit. It is left unscoped, so each get calls RemoteModule again
    // with the cached Retrofit.
    this.provideAuthEndpointProvider =
        RemoteModule_ProvideAuthEndpointFactory.create(
            builder.remoteModule, provideAuthRetrofitProvider);
    // Shares provideOkHttpClientProvider with the auth Retrofit. Any client settings in
    // RetrofitModule therefore apply to both stacks.
    this.provideApiRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideApiRetrofitFactory.create(
                builder.retrofitModule, provideOkHttpClientProvider));
    // API endpoint over the API Retrofit, unscoped in the same way as the auth endpoint.
    this.provideApiEndpointProvider =
        RemoteModule_ProvideApiEndpointFactory.create(
            builder.remoteModule, provideApiRetrofitProvider);
    // Takes the Application and both endpoints. The account lookup, patch, delete, nickname,
    // avatar, password, account-by-id, sign-in, reset and account-creation use cases below all
    // read this single instance.
    this.provideAccountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAccountRepositoryFactory.create(
                builder.repositoryModule,
                (Provider) applicationProvider,
                provideAuthEndpointProvider,
                provideApiEndpointProvider));
    // GetAccount needs both the account and the session repository, so it can only be created once
    // both are assigned. The account, all-badges, badges, comments and contact view models share
    // this provider.
    this.getAccountProvider =
        GetAccount_Factory.create(provideAccountRepositoryProvider, provideSessionRepositoryProvider);
    // The one repository built without the Application, from the two endpoints alone.
    this.provideCountryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCountryRepositoryFactory.create(
                builder.repositoryModule,
                provideAuthEndpointProvider,
                provideApiEndpointProvider));
    // GetCountries goes to the account and welcome view models. GetLang and GetCountry on the next
    // lines read the session repository, not the country repository.
    this.getCountriesProvider = GetCountries_Factory.create(provideCountryRepositoryProvider);
    this.getLangProvider = GetLang_Factory.create(provideSessionRepositoryProvider);
    this.getCountryProvider = GetCountry_Factory.create(provideSessionRepositoryProvider);
    this.patchAccountProvider = PatchAccount_Factory.create(provideAccountRepositoryProvider);
    this.deleteAccountProvider = DeleteAccount_Factory.create(provideAccountRepositoryProvider);
    this.getIsNicknameAvailableProvider =
        GetIsNicknameAvailable_Factory.create(provideAccountRepositoryProvider);
    // The most widely shared use case: the account, add-entry, business, challenge, home, job,
    // post, search, view-entry and vote view models all take this provider.
    this.getStatusConnectionProvider =
        GetStatusConnection_Factory.create(provideSessionRepositoryProvider);
    // AccountViewModel takes eleven providers. Four of them, getAccount, patchAccount,
    // deleteAccount and getIsNicknameAvailable, reach the same AccountRepository instance.
    // Arguments are positional and must follow the order the factory's create expects.
    this.accountViewModelProvider =
        AccountViewModel_Factory.create(
            (Provider) applicationProvider,
            signoutProvider,
            getAccountProvider,
            getCountriesProvider,
            getLangProvider,
            getCountryProvider,
            patchAccountProvider,
            deleteAccountProvider,
            getIsNicknameAvailableProvider,
            getStatusConnectionProvider,
            provideAnalyticsFactoryProvider);
    // Created before postParticipationChallengeProvider, which is built from it two statements
    // later. The challenge-list, regulation and vote use cases read it as well.
    this.provideChallengeRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideChallengeRepositoryFactory.create(
                builder.repositoryModule,
                (Provider) applicationProvider,
                provideAuthEndpointProvider,
                provideApiEndpointProvider));
    this.postParticipationChallengeProvider =
        PostParticipationChallenge_Factory.create(provideChallengeRepositoryProvider);
    // AddEntryViewModel combines connection status, posting a challenge participation and
    // analytics. All three providers were assigned above.
    this.addEntryViewModelProvider =
        AddEntryViewModel_Factory.create(
            getStatusConnectionProvider,
            postParticipationChallengeProvider,
            provideAnalyticsFactoryProvider);
    // AllBadgesViewModel takes only getAccountProvider, so it reaches both the account and the
    // session repository indirectly.
    this.allBadgesViewModelProvider = AllBadgesViewModel_Factory.create(getAccountProvider);
    // Takes the Application and the auth endpoint but not the API endpoint. GetToken on the next
    // statement is its only reader in this graph.
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAuthRepositoryFactory.create(
                builder.repositoryModule,
                (Provider) applicationProvider,
                provideAuthEndpointProvider));
    // GetToken goes to the badges, avatar-modal, comments and profile view models. Each get makes
    // a new GetToken on top of the one AuthRepository.
    this.getTokenProvider = GetToken_Factory.create(provideAuthRepositoryProvider);
    this.patchAvatarProvider = PatchAvatar_Factory.create(provideAccountRepositoryProvider);
    // BadgesViewModel reads the token, the account and the avatar patch. The list of avatars is
    // fetched by the avatar-modal view model instead.
    this.badgesViewModelProvider =
        BadgesViewModel_Factory.create(getTokenProvider, getAccountProvider, patchAvatarProvider);
    this.getAvatarsProvider = GetAvatars_Factory.create(provideAccountRepositoryProvider);
    // AvatarModalViewModel reads the avatar list and the token; both use cases were assigned just
    // above.
    this.avatarModalViewModelProvider =
        AvatarModalViewModel_Factory.create(getAvatarsProvider, getTokenProvider);
    // The business tutorial getter and setter both go through the session repository, giving
    // BusinessViewModel a matched pair.
    this.isTutorialBusinessSeenProvider =
        IsTutorialBusinessSeen_Factory.create(provideSessionRepositoryProvider);
    this.setTutorialBusinessSeenProvider =
        SetTutorialBusinessSeen_Factory.create(provideSessionRepositoryProvider);
    // The post, like, comment and search use cases below all take this repository, so they are
    // created after it.
    this.providePostRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidePostRepositoryFactory.create(
                builder.repositoryModule,
                (Provider) applicationProvider,
                provideAuthEndpointProvider,
                provideApiEndpointProvider));
    this.getPostsBusinessHighlightedProvider =
        GetPostsBusinessHighlighted_Factory.create(providePostRepositoryProvider);
    this.getPostsBusinessProvider = GetPostsBusiness_Factory.create(providePostRepositoryProvider);
    // PostLike and PostUnlike are handed to the business, comments, job, post and search view
    // models. The like and unlike paths for all five therefore go through one PostRepository.
    this.postLikeProvider = PostLike_Factory.create(providePostRepositoryProvider);
    this.postUnlikeProvider = PostUnlike_Factory.create(providePostRepositoryProvider);
    // Eight providers: language, the tutorial flag pair, highlighted and regular business posts,
    // like, unlike and connection status.
    this.businessViewModelProvider =
        BusinessViewModel_Factory.create(
            getLangProvider,
            isTutorialBusinessSeenProvider,
            setTutorialBusinessSeenProvider,
            getPostsBusinessHighlightedProvider,
            getPostsBusinessProvider,
            postLikeProvider,
            postUnlikeProvider,
            getStatusConnectionProvider);
    // The four comment use cases read and write through the post repository, not through a
    // separate comment repository.
    this.getCommentsByPostProvider = GetCommentsByPost_Factory.create(providePostRepositoryProvider);
    this.postCommentProvider = PostComment_Factory.create(providePostRepositoryProvider);
    this.postReportCommentProvider = PostReportComment_Factory.create(providePostRepositoryProvider);
    this.deleteCommentProvider = DeleteComment_Factory.create(providePostRepositoryProvider);
    // CommentsViewModel uses token and account to identify the user, while every comment action
    // and like goes through the post repository.
    this.commentsViewModelProvider =
        CommentsViewModel_Factory.create(
            getTokenProvider,
            getAccountProvider,
            getCommentsByPostProvider,
            postCommentProvider,
            postLikeProvider,
            postUnlikeProvider,
            postReportCommentProvider,
            deleteCommentProvider);
    this.getChallengesProvider = GetChallenges_Factory.create(provideChallengeRepositoryProvider);
    // Built from the Application alone. Because it is unscoped, the challenge and home view models
    // each get their own CanChallenge.
    this.canChallengeProvider =
        CanChallenge_Factory.create((Provider) applicationProvider);
    this.challengeViewModelProvider =
        ChallengeViewModel_Factory.create(
            getStatusConnectionProvider,
            getChallengesProvider,
            canChallengeProvider);
    // Needs both session data and the Application. HomeViewModel is its only reader.
    this.canShowChallengeFeatureProvider =
        CanShowChallengeFeature_Factory.create(
            provideSessionRepositoryProvider, (Provider) applicationProvider);
    // GetPost is shared by the home and post view models.
    this.getPostProvider = GetPost_Factory.create(providePostRepositoryProvider);
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(
            getStatusConnectionProvider,
            canChallengeProvider,
            canShowChallengeFeatureProvider,
            getPostProvider);
    // The job tutorial flags mirror the business ones and also read the session repository.
    this.isTutorialJobSeenProvider = IsTutorialJobSeen_Factory.create(provideSessionRepositoryProvider);
    this.setTutorialJobSeenProvider = SetTutorialJobSeen_Factory.create(provideSessionRepositoryProvider);
    this.getPostsJobHighlightedProvider =
        GetPostsJobHighlighted_Factory.create(providePostRepositoryProvider);
    this.getPostsJobProvider = GetPostsJob_Factory.create(providePostRepositoryProvider);
    this.getPostsCommunityProvider = GetPostsCommunity_Factory.create(providePostRepositoryProvider);
    this.getPostsSafInstantProvider = GetPostsSafInstant_Factory.create(providePostRepositoryProvider);
    // The first-launch flags are assigned right before JobViewModel, their only consumer.
    this.isFirstLaunchSeenProvider = IsFirstLaunchSeen_Factory.create(provideSessionRepositoryProvider);
    this.setFirstLaunchSeenProvider = SetFirstLaunchSeen_Factory.create(provideSessionRepositoryProvider);
    // Thirteen providers, the most of any view model here. They cover four post feeds (highlighted
    // job, job, community and getPostsSafInstantProvider), like and unlike, connection status, the
    // tutorial and first-launch flag pairs, language and analytics.
    this.jobViewModelProvider =
        JobViewModel_Factory.create(
            getLangProvider,
            isTutorialJobSeenProvider,
            setTutorialJobSeenProvider,
            getPostsJobHighlightedProvider,
            getPostsJobProvider,
            getPostsCommunityProvider,
            getPostsSafInstantProvider,
            postLikeProvider,
            postUnlikeProvider,
            getStatusConnectionProvider,
            isFirstLaunchSeenProvider,
            setFirstLaunchSeenProvider,
            provideAnalyticsFactoryProvider);
    // PostViewModel takes like, unlike, connection status and GetPost, sharing GetPost with
    // HomeViewModel.
    this.postViewModelProvider =
        PostViewModel_Factory.create(
            postLikeProvider,
            postUnlikeProvider,
            getPostProvider,
            getStatusConnectionProvider);
    // Created just before PasswordViewModel, which also takes signoutProvider from the top of this
    // method.
    this.patchPasswordProvider = PatchPassword_Factory.create(provideAccountRepositoryProvider);
    this.passwordViewModelProvider =
        PasswordViewModel_Factory.create(
            (Provider) applicationProvider,
            patchPasswordProvider,
            signoutProvider);
    this.getAccountByIdProvider = GetAccountById_Factory.create(provideAccountRepositoryProvider);
    // ProfileViewModel takes GetAccountById instead of getAccountProvider, together with the
    // token.
    this.profileViewModelProvider =
        ProfileViewModel_Factory.create(getTokenProvider, getAccountByIdProvider);
    this.getChallengeRegulationProvider =
        GetChallengeRegulation_Factory.create(provideChallengeRepositoryProvider);
    // ReglementationViewModel depends on the regulation use case alone, which reads the challenge
    // repository.
    this.reglementationViewModelProvider =
        ReglementationViewModel_Factory.create(getChallengeRegulationProvider);
    this.getPostsByWordProvider = GetPostsByWord_Factory.create(providePostRepositoryProvider);
    // SearchViewModel pairs word search with like, unlike and connection status, all backed by the
    // post repository apart from connection status.
    this.searchViewModelProvider =
        SearchViewModel_Factory.create(
            getPostsByWordProvider,
            postLikeProvider,
            postUnlikeProvider,
            getStatusConnectionProvider);
    // Both sign-in use cases take the account and session repositories. The Facebook one is also
    // reused by SignupViewModel in initialize2.
    this.signinWithPasswordProvider =
        SigninWithPassword_Factory.create(
            provideAccountRepositoryProvider, provideSessionRepositoryProvider);
    this.signinWithFacebookProvider =
        SigninWithFacebook_Factory.create(
            provideAccountRepositoryProvider, provideSessionRepositoryProvider);
    // Writes through the same session repository that GetStatusConnection reads. It goes to the
    // sign-in and sign-up view models.
    this.setStatusConnectionProvider =
        SetStatusConnection_Factory.create(provideSessionRepositoryProvider);
    this.resetPasswordProvider = ResetPassword_Factory.create(provideAccountRepositoryProvider);
    // SigninViewModel takes the Application, both sign-in paths, the connection-status setter,
    // password reset and analytics.
    this.signinViewModelProvider =
        SigninViewModel_Factory.create(
            (Provider) applicationProvider,
            signinWithPasswordProvider,
            signinWithFacebookProvider,
            setStatusConnectionProvider,
            resetPasswordProvider,
            provideAnalyticsFactoryProvider);
    // Assigned here but read only in initialize2, by SignupViewModel. Moving it after that call
    // would pass a null provider into the signup factory.
    this.createAccountAndSigninProvider =
        CreateAccountAndSignin_Factory.create(
            provideAccountRepositoryProvider, provideSessionRepositoryProvider);
  }

  /**
   * Continues from the fields initialize set. It ends with the ViewModel map and its factory,
   * which must come last because the map captures the view-model factory fields as they stand at
   * that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // SignupViewModel reuses the Facebook sign-in provider from the sign-in screen, alongside
    // account creation, analytics and the connection-status setter.
    this.signupViewModelProvider =
        SignupViewModel_Factory.create(
            (Provider) applicationProvider,
            signinWithFacebookProvider,
            createAccountAndSigninProvider,
            provideAnalyticsFactoryProvider,
            setStatusConnectionProvider);
    this.deleteParticipationChallengeProvider =
        DeleteParticipationChallenge_Factory.create(provideChallengeRepositoryProvider);
    // ViewEntryViewModel takes only connection status and participation deletion.
    this.viewEntryViewModelProvider =
        ViewEntryViewModel_Factory.create(
            getStatusConnectionProvider,
            deleteParticipationChallengeProvider);
    // The three voting use cases all read the challenge repository.
    this.getParticipationsByChallengeIdProvider =
        GetParticipationsByChallengeId_Factory.create(provideChallengeRepositoryProvider);
    this.postVoteByParticipationIdProvider =
        PostVoteByParticipationId_Factory.create(provideChallengeRepositoryProvider);
    this.deleteVoteByParticipationIdProvider =
        DeleteVoteByParticipationId_Factory.create(provideChallengeRepositoryProvider);
    // VoteViewModel gets connection status plus the participation list, vote and unvote use cases,
    // so each vote action reaches the single challenge repository.
    this.voteViewModelProvider =
        VoteViewModel_Factory.create(
            getStatusConnectionProvider,
            getParticipationsByChallengeIdProvider,
            postVoteByParticipationIdProvider,
            deleteVoteByParticipationIdProvider);
    // Writes through the session repository. WelcomeViewModel is its only reader, together with
    // the country list it shares with AccountViewModel.
    this.setRegionProvider = SetRegion_Factory.create(provideSessionRepositoryProvider);
    this.welcomeViewModelProvider =
        WelcomeViewModel_Factory.create(
            setRegionProvider,
            getCountriesProvider,
            provideAnalyticsFactoryProvider);
    // Created here, just before its one use case. It takes the Application and both endpoints.
    this.provideContactRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideContactRepositoryFactory.create(
                builder.repositoryModule,
                (Provider) applicationProvider,
                provideAuthEndpointProvider,
                provideApiEndpointProvider));
    // ContactViewModel combines the shared GetAccount with PostContact and the Application.
    this.postContactProvider = PostContact_Factory.create(provideContactRepositoryProvider);
    this.contactViewModelProvider =
        ContactViewModel_Factory.create(
            (Provider) applicationProvider,
            getAccountProvider,
            postContactProvider);
    // Collects 24 entries, one per ViewModel class; the argument 24 matches the number of put
    // calls. The sign, sign-switch and splashscreen entries use a no-argument create() and are not
    // kept in fields, since they take no providers. The raw casts let each typed factory stand as
    // Provider<ViewModel>. For example, a lookup of AccountViewModel.class yields
    // accountViewModelProvider, whose get builds a new AccountViewModel from its eleven providers.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(24)
            .put(AccountViewModel.class, (Provider) accountViewModelProvider)
            .put(AddEntryViewModel.class, (Provider) addEntryViewModelProvider)
            .put(AllBadgesViewModel.class, (Provider) allBadgesViewModelProvider)
            .put(BadgesViewModel.class, (Provider) badgesViewModelProvider)
            .put(AvatarModalViewModel.class, (Provider) avatarModalViewModelProvider)
            .put(BusinessViewModel.class, (Provider) businessViewModelProvider)
            .put(CommentsViewModel.class, (Provider) commentsViewModelProvider)
            .put(ChallengeViewModel.class, (Provider) challengeViewModelProvider)
            .put(HomeViewModel.class, (Provider) homeViewModelProvider)
            .put(JobViewModel.class, (Provider) jobViewModelProvider)
            .put(PostViewModel.class, (Provider) postViewModelProvider)
            .put(PasswordViewModel.class, (Provider) passwordViewModelProvider)
            .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
            .put(ReglementationViewModel.class, (Provider) reglementationViewModelProvider)
            .put(SearchViewModel.class, (Provider) searchViewModelProvider)
            .put(SignViewModel.class, (Provider) SignViewModel_Factory.create())
            .put(SigninViewModel.class, (Provider) signinViewModelProvider)
            .put(SignSwitchViewModel.class, (Provider) SignSwitchViewModel_Factory.create())
            .put(SignupViewModel.class, (Provider) signupViewModelProvider)
            .put(SplashscreenViewModel.class, (Provider) SplashscreenViewModel_Factory.create())
            .put(ViewEntryViewModel.class, (Provider) viewEntryViewModelProvider)
            .put(VoteViewModel.class, (Provider) voteViewModelProvider)
            .put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
            .put(ContactViewModel.class, (Provider) contactViewModelProvider)
            .build();
    // Cached, so every injected screen shares one ViewModelFactory. It is the last field set,
    // after the map it reads.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The Application must pass through here before any activity or fragment is injected, because
   * the dispatchers it receives are what route those requests.
   */
  @Override
  public void inject(AppApplication appApplication) {
    injectAppApplication(appApplication);
  }

  /**
   * Builds a new 15-entry map on each call, from each Activity class to its subcomponent-builder
   * provider. The raw casts let a builder provider stand as a Provider of AndroidInjector.Factory.
   * For example, HomeActivity.class maps to homeActivitySubcomponentBuilderProvider, whose get
   * returns a new HomeActivitySubcomponentBuilder.
   */
  private Map<Class<? extends Activity>,
          Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(15)
        .put(AccountActivity.class, (Provider) accountActivitySubcomponentBuilderProvider)
        .put(AddEntryActivity.class, (Provider) addEntryActivitySubcomponentBuilderProvider)
        .put(AllBadgesActivity.class, (Provider) allBadgesActivitySubcomponentBuilderProvider)
        .put(CommentsActivity.class, (Provider) commentsActivitySubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(
            ReglementationActivity.class,
            (Provider) reglementationActivitySubcomponentBuilderProvider)
        .put(PostActivity.class, (Provider) postActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
        .put(SignActivity.class, (Provider) signActivitySubcomponentBuilderProvider)
        .put(SplashscreenActivity.class, (Provider) splashscreenActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(ViewEntryActivity.class, (Provider) viewEntryActivitySubcomponentBuilderProvider)
        .put(VoteActivity.class, (Provider) voteActivitySubcomponentBuilderProvider)
        .put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector. When asked to inject, it looks up the
   * instance's class, takes a new builder from that provider, seeds it, builds and injects. An
   * activity class with no entry has no factory, and the dispatcher throws.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No BroadcastReceiver is registered, so this dispatcher sits over an empty map and any receiver
   * passed to it finds no factory.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * The framework android.app.Fragment gets an empty map. The screens' fragments are registered
   * under androidx.fragment.app.Fragment in getMapOfClassOfAndProviderOfFactoryOf2.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * No Service is registered, so the service dispatcher is empty as well.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * The members injector still takes a content-provider dispatcher, so an empty one is supplied.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * An 11-entry map for androidx fragments. The key type Class<? extends
   * androidx.fragment.app.Fragment> means each listed fragment class must extend the androidx
   * Fragment for this to compile.
   */
  private Map<
      Class<? extends androidx.fragment.app.Fragment>,
      Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
  getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<
            Class<? extends androidx.fragment.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
        newMapBuilder(11)
        .put(AccountFragment.class, (Provider) accountFragmentSubcomponentBuilderProvider)
        .put(BadgesFragment.class, (Provider) badgesFragmentSubcomponentBuilderProvider)
        .put(AvatarModalFragment.class, (Provider) avatarModalFragmentSubcomponentBuilderProvider)
        .put(BusinessFragment.class, (Provider) businessFragmentSubcomponentBuilderProvider)
        .put(ChallengeFragment.class, (Provider) challengeFragmentSubcomponentBuilderProvider)
        .put(JobFragment.class, (Provider) jobFragmentSubcomponentBuilderProvider)
        .put(SigninFragment.class, (Provider) signinFragmentSubcomponentBuilderProvider)
        .put(SignSwitchFragment.class, (Provider) signSwitchFragmentSubcomponentBuilderProvider)
        .put(SignupFragment.class, (Provider) signupFragmentSubcomponentBuilderProvider)
        .put(PasswordFragment.class, (Provider) passwordFragmentSubcomponentBuilderProvider)
        .put(ContactFragment.class, (Provider) contactFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Dispatcher over the androidx map. It is passed to the application through
   * AppApplication_MembersInjector, not through a DaggerApplication field.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Sets the five DaggerApplication dispatchers, marks the application as injected, then adds the
   * androidx fragment dispatcher. Each getter builds a new map and dispatcher, so a second call
   * replaces them with equivalent objects backed by the same singleton providers.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs the application's setInjected hook once the five framework dispatchers are in place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The framework Fragment dispatcher above cannot hold androidx fragments, so the androidx one
    // goes to a separate AppApplication member.
    AppApplication_MembersInjector.injectFragmentXInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Static, so it can exist before any component does. It collects the Application and creates the
   * four modules when build runs.
   */
  private static final class Builder implements AppComponent.Builder {
    private FactoryModule factoryModule;

    private RepositoryModule repositoryModule;

    private RetrofitModule retrofitModule;

    private RemoteModule remoteModule;

    /**
     * Has no default. It must be set through application(...) before build.
     */
    private Application application;

    /**
     * Creates a new instance for each missing module, then requires the Application. Nothing in
     * this class assigns the module fields outside build, so the first build creates all four. A
     * second build on the same Builder would reuse those module objects but return a separate
     * component with its own DoubleCheck caches.
     */
    @Override
    public AppComponent build() {
      if (factoryModule == null) {
        factoryModule = new FactoryModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      if (retrofitModule == null) {
        retrofitModule = new RetrofitModule();
      }
      if (remoteModule == null) {
        remoteModule = new RemoteModule();
      }
      // Checked after the module defaults, so a missing Application fails with an
      // IllegalStateException naming android.app.Application before any provider is wired.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor reads builder.application and the module fields directly, so everything
      // has to be in place by this point.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException. Returning this
     * allows chaining into build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder created fresh for each AccountActivity injection. The dispatcher supplies the activity
   * through seedInstance, then calls build.
   */
  private final class AccountActivitySubcomponentBuilder
      extends BuilderModule_InjectAccountActivity.AccountActivitySubcomponent.Builder {
    private AccountActivity seedInstance;

    @Override
    public BuilderModule_InjectAccountActivity.AccountActivitySubcomponent build() {
      // build refuses to run unseeded and throws IllegalStateException with the activity's
      // canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    /**
     * A null activity is rejected here, so a null never reaches build.
     */
    @Override
    public void seedInstance(AccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * An inner (non-static) class, so inject can reach the outer component's providers through
   * DaggerAppComponent.this.
   */
  private final class AccountActivitySubcomponentImpl
      implements BuilderModule_InjectAccountActivity.AccountActivitySubcomponent {
    /**
     * Keeps nothing from the builder. The activity to fill in arrives again as the argument to
     * inject.
     */
    private AccountActivitySubcomponentImpl(AccountActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AccountActivity arg0) {
      injectAccountActivity(arg0);
    }

    /**
     * Sets only the analytics factory. Nothing in this injector gives AccountActivity the shared
     * ViewModelFactory.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract for AddEntryActivity: seedInstance with a non-null activity, then build.
   */
  private final class AddEntryActivitySubcomponentBuilder
      extends BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent.Builder {
    private AddEntryActivity seedInstance;

    @Override
    public BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddEntryActivity.class.getCanonicalName() + " must be set");
      }
      return new AddEntryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddEntryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddEntryActivitySubcomponentImpl
      implements BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent {
    private AddEntryActivitySubcomponentImpl(AddEntryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddEntryActivity arg0) {
      injectAddEntryActivity(arg0);
    }

    /**
     * Sets the shared ViewModelFactory, then the analytics factory. If this is the first screen
     * injected, the get on viewModelFactoryProvider is what creates the factory.
     */
    private AddEntryActivity injectAddEntryActivity(AddEntryActivity instance) {
      AddEntryActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      AddEntryActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class AllBadgesActivitySubcomponentBuilder
      extends BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent.Builder {
    private AllBadgesActivity seedInstance;

    @Override
    public BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AllBadgesActivity.class.getCanonicalName() + " must be set");
      }
      return new AllBadgesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AllBadgesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AllBadgesActivitySubcomponentImpl
      implements BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent {
    private AllBadgesActivitySubcomponentImpl(AllBadgesActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AllBadgesActivity arg0) {
      injectAllBadgesActivity(arg0);
    }

    /**
     * Sets both factories. The ViewModelFactory is the cached singleton, but each get on an entry
     * in its map builds a new view model.
     */
    private AllBadgesActivity injectAllBadgesActivity(AllBadgesActivity instance) {
      AllBadgesActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      AllBadgesActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class CommentsActivitySubcomponentBuilder
      extends BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent.Builder {
    private CommentsActivity seedInstance;

    @Override
    public BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommentsActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CommentsActivitySubcomponentImpl
      implements BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent {
    private CommentsActivitySubcomponentImpl(CommentsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CommentsActivity arg0) {
      injectCommentsActivity(arg0);
    }

    /**
     * Sets only the ViewModelFactory. No analytics factory is injected into CommentsActivity.
     */
    private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
      CommentsActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentBuilder
      extends BuilderModule_InjectHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public BuilderModule_InjectHomeActivity.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl
      implements BuilderModule_InjectHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * HomeActivity receives the ViewModelFactory alone. Its map entry, HomeViewModel, draws on
     * connection status, both challenge checks and GetPost.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ReglementationActivitySubcomponentBuilder
      extends BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent.Builder {
    private ReglementationActivity seedInstance;

    @Override
    public BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ReglementationActivity.class.getCanonicalName() + " must be set");
      }
      return new ReglementationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReglementationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReglementationActivitySubcomponentImpl
      implements BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent {
    private ReglementationActivitySubcomponentImpl(
        ReglementationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReglementationActivity arg0) {
      injectReglementationActivity(arg0);
    }

    /**
     * Only the ViewModelFactory, through which ReglementationViewModel reaches the challenge
     * repository.
     */
    private ReglementationActivity injectReglementationActivity(ReglementationActivity instance) {
      ReglementationActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PostActivitySubcomponentBuilder
      extends BuilderModule_InjectPostActivity.PostActivitySubcomponent.Builder {
    private PostActivity seedInstance;

    @Override
    public BuilderModule_InjectPostActivity.PostActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PostActivity.class.getCanonicalName() + " must be set");
      }
      return new PostActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PostActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PostActivitySubcomponentImpl
      implements BuilderModule_InjectPostActivity.PostActivitySubcomponent {
    private PostActivitySubcomponentImpl(PostActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PostActivity arg0) {
      injectPostActivity(arg0);
    }

    /**
     * Sets both factories, as AddEntryActivity and AllBadgesActivity do.
     */
    private PostActivity injectPostActivity(PostActivity instance) {
      PostActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      PostActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class ProfileActivitySubcomponentBuilder
      extends BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProfileActivitySubcomponentImpl
      implements BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProfileActivity arg0) {
      injectProfileActivity(arg0);
    }

    /**
     * Only the ViewModelFactory; ProfileViewModel in its map takes the token and the account-by-id
     * lookup.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SearchActivitySubcomponentBuilder
      extends BuilderModule_InjectSearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public BuilderModule_InjectSearchActivity.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SearchActivitySubcomponentImpl
      implements BuilderModule_InjectSearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * Only the ViewModelFactory; SearchViewModel in its map takes word search, like, unlike and
     * connection status.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignActivitySubcomponentBuilder
      extends BuilderModule_InjectSignActivity.SignActivitySubcomponent.Builder {
    private SignActivity seedInstance;

    @Override
    public BuilderModule_InjectSignActivity.SignActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignActivity.class.getCanonicalName() + " must be set");
      }
      return new SignActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SignActivitySubcomponentImpl
      implements BuilderModule_InjectSignActivity.SignActivitySubcomponent {
    private SignActivitySubcomponentImpl(SignActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SignActivity arg0) {
      injectSignActivity(arg0);
    }

    /**
     * Only the ViewModelFactory. SignViewModel's map entry uses the no-argument create(), so it
     * carries no dependencies.
     */
    private SignActivity injectSignActivity(SignActivity instance) {
      SignActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SplashscreenActivitySubcomponentBuilder
      extends BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent.Builder {
    private SplashscreenActivity seedInstance;

    @Override
    public BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SplashscreenActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashscreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashscreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashscreenActivitySubcomponentImpl
      implements BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent {
    private SplashscreenActivitySubcomponentImpl(SplashscreenActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashscreenActivity arg0) {
      injectSplashscreenActivity(arg0);
    }

    /**
     * Only the ViewModelFactory. SplashscreenViewModel's map entry also has no dependencies.
     */
    private SplashscreenActivity injectSplashscreenActivity(SplashscreenActivity instance) {
      SplashscreenActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WelcomeActivitySubcomponentBuilder
      extends BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity seedInstance;

    @Override
    public BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WelcomeActivitySubcomponentImpl
      implements BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    /**
     * Sets both factories. WelcomeViewModel in the map reads the same AnalyticsFactory singleton
     * as the activity.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      WelcomeActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class ViewEntryActivitySubcomponentBuilder
      extends BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent.Builder {
    private ViewEntryActivity seedInstance;

    @Override
    public BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ViewEntryActivity.class.getCanonicalName() + " must be set");
      }
      return new ViewEntryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ViewEntryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ViewEntryActivitySubcomponentImpl
      implements BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent {
    private ViewEntryActivitySubcomponentImpl(ViewEntryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ViewEntryActivity arg0) {
      injectViewEntryActivity(arg0);
    }

    /**
     * Sets both factories. ViewEntryViewModel in the map takes connection status and participation
     * deletion.
     */
    private ViewEntryActivity injectViewEntryActivity(ViewEntryActivity instance) {
      ViewEntryActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ViewEntryActivity_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class VoteActivitySubcomponentBuilder
      extends BuilderModule_InjectVoteActivity.VoteActivitySubcomponent.Builder {
    private VoteActivity seedInstance;

    @Override
    public BuilderModule_InjectVoteActivity.VoteActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VoteActivity.class.getCanonicalName() + " must be set");
      }
      return new VoteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoteActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VoteActivitySubcomponentImpl
      implements BuilderModule_InjectVoteActivity.VoteActivitySubcomponent {
    private VoteActivitySubcomponentImpl(VoteActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VoteActivity arg0) {
      injectVoteActivity(arg0);
    }

    /**
     * Only the ViewModelFactory; VoteViewModel in its map takes the three voting use cases and
     * connection status.
     */
    private VoteActivity injectVoteActivity(VoteActivity instance) {
      VoteActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class VideoActivitySubcomponentBuilder
      extends BuilderModule_InjectVideoActivity.VideoActivitySubcomponent.Builder {
    private VideoActivity seedInstance;

    @Override
    public BuilderModule_InjectVideoActivity.VideoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * VideoActivity has nothing to inject, yet seeding and building still run first, so seedInstance
   * rejects a null VideoActivity before this no-op inject is reached.
   */
  private final class VideoActivitySubcomponentImpl
      implements BuilderModule_InjectVideoActivity.VideoActivitySubcomponent {
    private VideoActivitySubcomponentImpl(VideoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VideoActivity arg0) {
      // This component has no members.
    }
  }

  /**
   * Fragment builders follow the activity pattern. They are reached through the androidx
   * dispatcher that AppApplication receives, not the framework Fragment one.
   */
  private final class AccountFragmentSubcomponentBuilder
      extends BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent.Builder {
    private AccountFragment seedInstance;

    @Override
    public BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountFragmentSubcomponentImpl
      implements BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AccountFragment arg0) {
      injectAccountFragment(arg0);
    }

    /**
     * Sets both factories. AccountViewModel in the map is the one with eleven providers.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      AccountFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class BadgesFragmentSubcomponentBuilder
      extends BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent.Builder {
    private BadgesFragment seedInstance;

    @Override
    public BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BadgesFragment.class.getCanonicalName() + " must be set");
      }
      return new BadgesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BadgesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BadgesFragmentSubcomponentImpl
      implements BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent {
    private BadgesFragmentSubcomponentImpl(BadgesFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BadgesFragment arg0) {
      injectBadgesFragment(arg0);
    }

    /**
     * Sets both factories. BadgesViewModel in the map takes the token, the account and the avatar
     * patch.
     */
    private BadgesFragment injectBadgesFragment(BadgesFragment instance) {
      BadgesFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      BadgesFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class AvatarModalFragmentSubcomponentBuilder
      extends BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent.Builder {
    private AvatarModalFragment seedInstance;

    @Override
    public BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AvatarModalFragment.class.getCanonicalName() + " must be set");
      }
      return new AvatarModalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvatarModalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AvatarModalFragmentSubcomponentImpl
      implements BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent {
    private AvatarModalFragmentSubcomponentImpl(AvatarModalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AvatarModalFragment arg0) {
      injectAvatarModalFragment(arg0);
    }

    /**
     * The only fragment that receives the ViewModelFactory without an analytics factory.
     */
    private AvatarModalFragment injectAvatarModalFragment(AvatarModalFragment instance) {
      AvatarModalFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class BusinessFragmentSubcomponentBuilder
      extends BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent.Builder {
    private BusinessFragment seedInstance;

    @Override
    public BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BusinessFragment.class.getCanonicalName() + " must be set");
      }
      return new BusinessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BusinessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BusinessFragmentSubcomponentImpl
      implements BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent {
    private BusinessFragmentSubcomponentImpl(BusinessFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BusinessFragment arg0) {
      injectBusinessFragment(arg0);
    }

    /**
     * Sets both factories. BusinessViewModel in the map carries the business tutorial flag pair.
     */
    private BusinessFragment injectBusinessFragment(BusinessFragment instance) {
      BusinessFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      BusinessFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class ChallengeFragmentSubcomponentBuilder
      extends BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent.Builder {
    private ChallengeFragment seedInstance;

    @Override
    public BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChallengeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChallengeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChallengeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChallengeFragmentSubcomponentImpl
      implements BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent {
    private ChallengeFragmentSubcomponentImpl(ChallengeFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ChallengeFragment arg0) {
      injectChallengeFragment(arg0);
    }

    /**
     * Sets both factories. ChallengeViewModel in the map shares canChallengeProvider with
     * HomeViewModel.
     */
    private ChallengeFragment injectChallengeFragment(ChallengeFragment instance) {
      ChallengeFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ChallengeFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class JobFragmentSubcomponentBuilder
      extends BuilderModule_InjectJobFragment.JobFragmentSubcomponent.Builder {
    private JobFragment seedInstance;

    @Override
    public BuilderModule_InjectJobFragment.JobFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JobFragment.class.getCanonicalName() + " must be set");
      }
      return new JobFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(JobFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class JobFragmentSubcomponentImpl
      implements BuilderModule_InjectJobFragment.JobFragmentSubcomponent {
    private JobFragmentSubcomponentImpl(JobFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(JobFragment arg0) {
      injectJobFragment(arg0);
    }

    /**
     * Sets both factories. JobViewModel in the map is the thirteen-provider one and also receives
     * the AnalyticsFactory.
     */
    private JobFragment injectJobFragment(JobFragment instance) {
      JobFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      JobFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class SigninFragmentSubcomponentBuilder
      extends BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent.Builder {
    private SigninFragment seedInstance;

    @Override
    public BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SigninFragment.class.getCanonicalName() + " must be set");
      }
      return new SigninFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SigninFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SigninFragmentSubcomponentImpl
      implements BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent {
    private SigninFragmentSubcomponentImpl(SigninFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SigninFragment arg0) {
      injectSigninFragment(arg0);
    }

    /**
     * Sets both factories. SigninViewModel in the map takes the connection-status setter that
     * SignupViewModel also uses.
     */
    private SigninFragment injectSigninFragment(SigninFragment instance) {
      SigninFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SigninFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class SignSwitchFragmentSubcomponentBuilder
      extends BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent.Builder {
    private SignSwitchFragment seedInstance;

    @Override
    public BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SignSwitchFragment.class.getCanonicalName() + " must be set");
      }
      return new SignSwitchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignSwitchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SignSwitchFragmentSubcomponentImpl
      implements BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent {
    private SignSwitchFragmentSubcomponentImpl(SignSwitchFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignSwitchFragment arg0) {
      injectSignSwitchFragment(arg0);
    }

    /**
     * Sets both factories, though SignSwitchViewModel's map entry takes no dependencies of its
     * own.
     */
    private SignSwitchFragment injectSignSwitchFragment(SignSwitchFragment instance) {
      SignSwitchFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SignSwitchFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupFragmentSubcomponentBuilder
      extends BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent.Builder {
    private SignupFragment seedInstance;

    @Override
    public BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignupFragment.class.getCanonicalName() + " must be set");
      }
      return new SignupFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignupFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SignupFragmentSubcomponentImpl
      implements BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent {
    private SignupFragmentSubcomponentImpl(SignupFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignupFragment arg0) {
      injectSignupFragment(arg0);
    }

    /**
     * Sets both factories. SignupViewModel in the map reuses the Facebook sign-in provider.
     */
    private SignupFragment injectSignupFragment(SignupFragment instance) {
      SignupFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SignupFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class PasswordFragmentSubcomponentBuilder
      extends BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent.Builder {
    private PasswordFragment seedInstance;

    @Override
    public BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new PasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PasswordFragmentSubcomponentImpl
      implements BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent {
    private PasswordFragmentSubcomponentImpl(PasswordFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PasswordFragment arg0) {
      injectPasswordFragment(arg0);
    }

    /**
     * Sets both factories. PasswordViewModel in the map takes patchPassword and signout, both over
     * repositories shared with other screens.
     */
    private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
      PasswordFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      PasswordFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private final class ContactFragmentSubcomponentBuilder
      extends BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent.Builder {
    private ContactFragment seedInstance;

    @Override
    public BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ContactFragment.class.getCanonicalName() + " must be set");
      }
      return new ContactFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ContactFragmentSubcomponentImpl
      implements BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent {
    private ContactFragmentSubcomponentImpl(ContactFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ContactFragment arg0) {
      injectContactFragment(arg0);
    }

    /**
     * Sets both factories. ContactViewModel in the map reaches the contact repository, the last
     * singleton created in initialize2.
     */
    private ContactFragment injectContactFragment(ContactFragment instance) {
      ContactFragment_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ContactFragment_MembersInjector.injectMAnalyticsFactory(
          instance, DaggerAppComponent.this.provideAnalyticsFactoryProvider.get());
      return instance;
    }
  }
}
