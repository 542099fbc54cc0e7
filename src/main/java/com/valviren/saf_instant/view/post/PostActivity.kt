/*
 * Shows one post passed in through the launching intent: it logs an analytics screen, then builds
 * the page from the post that the view model publishes. The view model supplies two LiveData
 * streams, connection status and the loaded post. onResume subscribes to both and then triggers
 * the requests, so results arrive through the observers. The post observer adds a view to vWrapper
 * for each content block and wires the comment, like and share controls. The connection flag that
 * the status observer keeps decides whether comment and like taps do anything besides showing a
 * dialog.
 */
package com.valviren.saf_instant.view.post

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.rtoshiro.view.video.FullscreenVideoLayout
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.constants.TYPE_CONTENT
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.comments.CommentsActivity

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_post.*

import timber.log.Timber

class PostActivity : SIBaseActivity() {

    companion object {
        /**
         * Intent extra key; onCreate reads the post from it.
         */
        val ARG_POST = "ARG_POST"
    }

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var storedHeight = 2000
    /**
     * Written only by the statusConnection observer; the comment and like click handlers read it.
     */
    private var mAccountIsConnected = false
    /**
     * Set once the content views are built, so later emissions of the post LiveData don't append a
     * second copy of the page to vWrapper.
     */
    private var mIsLoaded = false

    private lateinit var mViewModel: PostViewModel
    private lateinit var mPost: Post

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)

        // Built with the injected factory, so injection must already have happened when this line
        // runs.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PostViewModel::class.java)

        // Without the extra the activity finishes at once, since every later step reads mPost.
        if (intent.hasExtra(ARG_POST)) {
            mPost = intent.getParcelableExtra(ARG_POST)
        } else {
            this.finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The three checks are independent, so a post for which more than one predicate is true
        // logs a screen for each.
        if (mPost.isWork())
            mAnalyticsFactory.logScreen(this, "Metier-Articles-" + mPost.title())
        if (mPost.isRecipe())
            mAnalyticsFactory.logScreen(this, "Metier-ficheRecette-" + mPost.title())
        if (mPost.isBusiness())
            mAnalyticsFactory.logScreen(this, "Business-Articles-" + mPost.title())

        // Only LOGGED and LOGGED_FACEBOOK count as connected; any other status clears the flag.
        mViewModel.statusConnection.observe(this, Observer {
            mAccountIsConnected = it == STATUS_CONNECTION.LOGGED || it == STATUS_CONNECTION.LOGGED_FACEBOOK
        })

        // Starts the status request; its result reaches the observer registered just above.
        mViewModel.statusConnection()

        // Builds the whole page from the published post. Posts with id -1 are ignored, and so is
        // every emission after the first complete build.
        mViewModel.post.observe(this, Observer { post ->
            if (post.id() == -1 || mIsLoaded) return@Observer
            // Commentaires
            vTextComment.text = mPost.nbComment().toString()
            // The checks run in order: a signed-out user sees the not-connected dialog even when
            // offline, and a network check happens only for a signed-in user.
            vTextComment.setOnClickListener {
                if (mAccountIsConnected) {
                    if (NetworkUtil.isAvailable(this)) {
                        val intent = Intent(this, CommentsActivity::class.java)
                        intent.putExtra(CommentsActivity.ARG_POST, post)
                        startActivity(intent)
                    } else {
                        showDialogNoNetwork(null)
                    }
                } else {
                    showDialogNotConnected()
                }
            }

            // Like
            bindLike(post, vTextLike)
            vTextLike.setOnClickListener {
                if (mAccountIsConnected) {
                    if (NetworkUtil.isAvailable(this)) {
                        // The view-model call is chosen from the flag before it is flipped, so a
                        // liked post gets unlike.
                        if (post.liked()) {
                            mViewModel.unlike(post)
                        } else {
                            mViewModel.like(post)
                        }
                        // The flag is flipped locally without waiting for the view model; the
                        // flip also moves nbLike, so the icon and the count change.
                        post.liked(!post.liked())
                        bindLike(post, vTextLike)
                    } else {
                        showDialogNoNetwork(null)
                    }
                } else {
                    showDialogNotConnected()
                }
            }

            // Share
            bindShare(post, vBtnShare)

            // The font is read from assets each time the page is built.
            vTextTitle.setTypeface(Typeface.createFromAsset(assets, "fonts/PaytoneOne-Regular.ttf"))
            vTextTitle.text = post.title()

            // Content
            for (content in post.content()) {
                // Text
                if (content.type() == TYPE_CONTENT.TEXT) {
                    // Each text block becomes its own view, parsed from HTML in legacy mode and
                    // appended in content order.
                    val tvText = AppCompatTextView(this)
                    tvText
                            .setTypeface(
                                    Typeface.createFromAsset(assets, "fonts/Gotham-Medium.otf"))
                    tvText.text = HtmlCompat.fromHtml(content.data()!!.text(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    vWrapper.addView(tvText)
                }
                // Image
                else if (content.type() == TYPE_CONTENT.IMAGE) {
                    // Image blocks are loaded by Glide into a view appended in the same position
                    // as the block.
                    val imageView = AppCompatImageView(this)
                    // Full width, height from the image.
                    imageView.layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    imageView.adjustViewBounds = true
                    // Disk and memory caches are both skipped, so each build fetches the image
                    // again.
                    Glide.with(this@PostActivity).load(content.data()!!.pictureUrl())
                            .fitCenter()
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(imageView)
                    vWrapper.addView(imageView)
                }
                // Embed HTML
                else if (content.type() == TYPE_CONTENT.HTML) {
                    val mime = "text/html"
                    val encoding = "utf-8"

                    // Text containing ".m3u8" is treated as an HLS stream URL and played natively,
                    // not rendered as HTML.
                    if (content.data()!!.text().contains(".m3u8")) {
                        val fullscreenVideoLayout = FullscreenVideoLayout(this)
                        vWrapper.addView(fullscreenVideoLayout)
                        // The URI is set 100 ms after the layout is added to vWrapper. Playback
                        // starts only once the player reports it is prepared.
                        vWrapper.postDelayed(object : Runnable {
                            override fun run() {
                                fullscreenVideoLayout.setVideoURI(Uri.parse(content.data()!!.text()))
                                fullscreenVideoLayout.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mp: MediaPlayer?) {
                                        fullscreenVideoLayout.start()
                                    }
                                })
                            }
                        }, 100L)
                    } else if (!content.data()!!.text().contains("<iframe")) {
                        // HTML without an iframe is wrapped in an asset template; HTML that
                        // contains an iframe and isn't a stream adds no view.
                        val htmlMain = readAssetsFile(this, "html/articlecontent.html")
                        // Fills the {CONTENT} and {RTL} placeholders; the direction comes from
                        // mPost.isRTL(), giving "rtl" or "ltr".
                        val html = htmlMain.replace("{CONTENT}", content.data()!!.text())
                                .replace("{RTL}", if (mPost.isRTL()) "rtl" else "ltr")
                        val webView = WebView(this)
                        webView.setBackgroundColor(Color.TRANSPARENT)
                        // Full width with weight 1 inside the vertical wrapper.
                        webView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

                        // JavaScript is needed for the height script run in onPageFinished, and
                        // the template may need DOM storage.
                        webView.settings.javaScriptEnabled = true
                        webView.settings.domStorageEnabled = true
                        webView.setWebViewClient(object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // The script walks every node recursively, last child first. For
                                // each node with non-zero scrollHeight and clientHeight it keeps
                                // the larger of the two, then returns the maximum over all nodes.
                                // The number arrives as a string in onReceiveValue.
                                webView.evaluateJavascript("(function() {" +
                                        "var pageHeight = 0;" +
                                        "function findHighestNode(nodesList) {" +
                                        " for (var i = nodesList.length - 1; i >= 0; i--) {" +
                                        "if (nodesList[i].scrollHeight && nodesList[i].clientHeight) {" +
                                        "var elHeight = Math.max(nodesList[i].scrollHeight, nodesList[i].clientHeight);" +
                                        "pageHeight = Math.max(elHeight, pageHeight);" +
                                        "}" +
                                        "if (nodesList[i].childNodes.length) findHighestNode(nodesList[i].childNodes);" +
                                        "}" +
                                        "}" +
                                        "findHighestNode(document.documentElement.childNodes);"+
                                        " return pageHeight;" +
                                        "})()",
                                        object : ValueCallback<String> {
                                            override fun onReceiveValue(s: String) {
                                                view?.layoutParams?.height = s.toInt()
                                                view?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                            }
                                        })
                                super.onPageFinished(view, url)
                            }
                        })

                        // A null base URL loads the generated HTML without an origin for relative
                        // links.
                        webView.loadDataWithBaseURL(null, html, mime, encoding, null)
                        vWrapper.addView(webView)
                    }
                }
                // Embed Youtube
                else if (content.type() == TYPE_CONTENT.EMBED) {
                    // Only the "YouTube" provider produces a view; "Manager" and unknown providers
                    // add nothing.
                    when (content.data()!!.provider()) {
                        "Manager" -> {
                        }
                        "YouTube" -> {
                            val youtubeId =
                                    content.data()!!
                                            .url()
                                            .replace("https://www.youtube.com/watch?v=", "")
                            val htmlMain = readAssetsFile(this, "html/youtube.html")
                            val html = htmlMain.replace("{VIDEOID}", youtubeId)
                            // Logs the full generated page at debug level.
                            Timber.d(html)

                            val webView = WebView(this)
                            // Fixed 600-pixel height, unlike the text WebViews, which wrap their
                            // content.
                            webView.layoutParams =
                                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600)

                            webView.settings.javaScriptEnabled = true
                            webView.settings.domStorageEnabled = true
                            webView.loadData(html, "text/html", "utf-8")
                            vWrapper.addView(webView)
                        }
                    }
                }
            }
            // Set only after every block has been appended, so an emission that arrives mid-build
            // cannot be skipped by mistake.
            mIsLoaded = true
        })

        // Requests the post with its content; the result reaches the post observer above.
        mViewModel.postWithContent(mPost)

        // Bind actionbar
        vActionBar.setUp(object : OnActionbarViewListener {
            // Back, account and search presses are ignored; only close finishes the activity.
            override fun onBackPressed() {
            }

            override fun onAccountPressed() {
            }

            override fun onClosePressed() {
                finish()
            }

            override fun onSearchPressed() {
            }
        })
    }

    /**
     * Shows the like count from nbLike and picks the red icon for a liked post or the bordered
     * black one otherwise. The icon is set as the left compound drawable.
     */
    private fun bindLike(item: Post, vTextLike: AppCompatTextView) {
        vTextLike.text = item.nbLike().toString()
        if (item.liked()) {
            vTextLike
                    .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(vTextLike.context, R.drawable.ic_like_red),
                            null,
                            null,
                            null)
        } else {
            vTextLike
                    .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                    vTextLike.context, R.drawable.ic_like_bordered_black),
                            null,
                            null,
                            null)
        }
    }

    /**
     * Only registers a click listener. The link and text are built at click time from the post
     * captured here.
     */
    private fun bindShare(item: Post, vBtnShare: AppCompatImageButton) {
        vBtnShare.setOnClickListener {
            // The deeplink joins the scheme string, the share-path string, "/" and the id. For id
            // 42 it is those two strings followed by "/42".
            val deeplink = getString(R.string.app_deeplink_scheme) +
                    getString(R.string.app_deeplink_post_share) +
                    "/" +
                    item.id().toString()

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT, getString(R.string.post_share, item.title(), deeplink))
            sendIntent.type = "text/plain"

            // Wraps the send intent in a chooser titled with the share-app string, so the user
            // picks the target app each time.
            val shareIntent
                    = Intent.createChooser(
                    sendIntent, getString(R.string.account_btn_share_app))
            startActivity(shareIntent)
        }
    }

    /**
     * Reads a whole asset as text and returns an empty string if opening or reading throws
     * IOException; the placeholder replacements then have nothing to act on.
     */
    private fun readAssetsFile(context: Context, path: String): String {
        return try {
            // use closes the reader whether readText succeeds or throws.
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            ""
        }
    }
}
