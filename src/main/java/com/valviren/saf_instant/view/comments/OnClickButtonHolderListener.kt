/*
 * Callbacks from a comment row, keyed by row position or by the comment's author.
 */
package com.valviren.saf_instant.view.comments

import com.valviren.saf_instant.data.model.AuthorComment

interface OnClickButtonHolderListener {

    fun onClickReport(position: Int)

    fun onClickDelete(position: Int)

    fun onClickAvatar(authorComment: AuthorComment)

}
