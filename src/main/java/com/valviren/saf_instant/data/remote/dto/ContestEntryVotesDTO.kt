/*
 * Carries one integer vote count and adds nothing beyond data-class behavior.
 */
package com.valviren.saf_instant.data.remote.dto

data class ContestEntryVotesDTO(
    val nbVotes: Int
) {

}
