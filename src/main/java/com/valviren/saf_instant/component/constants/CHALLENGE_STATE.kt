/*
 * String codes for the seven challenge phases, running from upcoming through preparing,
 * submission, moderation, voting and results to closed.
 */
package com.valviren.saf_instant.component.constants

class CHALLENGE_STATE {

    companion object {
        val UPCOMING = "Upcoming"
        val PREPARING = "Preparing"
        val SUBMISSION = "Submission_phase"
        val MODERATION = "Moderation_phase"
        val VOTING = "Voting_phase"
        val RESULT = "Results_analysis"
        val CLOSED = "Closed"
    }

}
