/*
 * Shows each Post of a list as one ViewPager page, inflating a post layout and wiring its PostView
 * buttons to an OnJobPostListener. setItems replaces the list and asks the pager to redraw.
 * setLogged stores a flag that the like handler reads only when a like is pressed, so it may
 * change after pages are built. The adapter adds and removes its own pages, and the inflated
 * layout it returns is also the page key.
 */
package com.valviren.saf_instant.view.job

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.post.OnPostViewListener
import com.valviren.saf_instant.component.widget.post.PostView
import com.valviren.saf_instant.data.model.Post

class PostJobPagerAdapter(val context: Context, val listener: OnJobPostListener) : PagerAdapter() {
    private var list: List<Post> = ArrayList()

    private var mAccountIsConnected = false

    /**
     * The handlers capture this item and vPost, so a page keeps acting on the Post it was built
     * with.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.item_job_pager_post, collection, false) as ViewGroup

        val vPost = layout.findViewById<PostView>(R.id.vPost)
        val item = list[position]

        vPost.setUp(item, object : OnPostViewListener {
            override fun onDetailsPressed() {
                listener.detail(item)
            }

            override fun onLikePressed() {
                // The listener is told like or unlike from the state before any local flip.
                if (item.liked()) listener.unlike(item) else listener.like(item)

                // Only a connected account online flips the local like and redraws it; otherwise
                // the post stays as it was.
                if (mAccountIsConnected && NetworkUtil.isAvailable(context)) {
                    item.liked(!item.liked())
                    vPost.bindLike(item)
                }
            }

            override fun onCommentPressed() {
                listener.comment(item)
            }
        })

        collection.addView(layout)

        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the layout itself as the key.
        return view === obj
    }

    // Pages built for an earlier list are rebuilt when setItems brings a new one.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return list.size
    }

    fun setLogged(isLogged: Boolean) {
        mAccountIsConnected = isLogged
    }

    fun setItems(datas: List<Post>) {
        // The list is kept by reference, not copied.
        list = datas
        notifyDataSetChanged()
    }
}
