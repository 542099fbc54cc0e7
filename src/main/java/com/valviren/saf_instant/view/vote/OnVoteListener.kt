/*
 * Callbacks through which the vote list hands vote, unvote and display requests for a
 * participation to its host.
 */
package com.valviren.saf_instant.view.vote

import com.valviren.saf_instant.data.model.Participation

interface OnVoteListener {
    fun vote(participation: Participation)
    fun unvote(participation: Participation)
    fun display(participation: Participation)
}
