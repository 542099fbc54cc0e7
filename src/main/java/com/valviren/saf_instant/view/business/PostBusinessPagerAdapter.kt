/*
 * Shows business posts as ViewPager pages, one inflated PostView per post, and sends detail, like,
 * unlike and comment taps to the OnBusinessPostListener. setItems swaps in a new list, and because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes the pager drop and
 * rebuild every page. setLogged stores the login flag that the like handler reads at tap time, so
 * changing it needs no rebuild.
 */
package com.valviren.saf_instant.view.business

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

import java.util.ArrayList

class PostBusinessPagerAdapter(val context: Context, val listener: OnBusinessPostListener) : PagerAdapter() {
    /**
     * Holds the list passed to setItems itself rather than a copy, so the pager only notices
     * changes through setItems.
     */
    private var list: List<Post> = ArrayList()
    private var mAccountIsConnected: Boolean = false

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added to the collection below and returned, because the
        // pager matches pages to keys by identity in isViewFromObject.
        val layout = inflater.inflate(R.layout.item_business_pager_post, collection, false) as ViewGroup
        val vPost = layout.findViewById<PostView>(R.id.vPost)

        // The listener captures this post, so every tap on the page acts on the post it was built
        // for.
        val item = list[position]
        vPost.setUp(item, object : OnPostViewListener {
            override fun onDetailsPressed() {
                listener.detail(item)
            }

            override fun onLikePressed() {
                // The choice uses the state before the flip below: a liked post calls unlike, and
                // then, if logged in and online, becomes unliked locally.
                if (item.liked())
                    listener.unlike(item)
                else
                    listener.like(item)

                // Only a logged-in account online flips the post in place and redraws the like, so
                // a logged-out or offline tap leaves the icon unchanged.
                mAccountIsConnected.let {
                    if (it && NetworkUtil.isAvailable(context)) {
                        item.liked(!item.liked())
                        vPost.bindLike(item)
                    }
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
        // The key returned by instantiateItem is the layout itself, so it can be removed as a
        // View.
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    // Pages built for an earlier list are rebuilt when setItems brings a new one.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setLogged(isLogged: Boolean) {
        mAccountIsConnected = isLogged
    }

    fun setItems(datas: List<Post>) {
        list = datas
        notifyDataSetChanged()
    }
}
