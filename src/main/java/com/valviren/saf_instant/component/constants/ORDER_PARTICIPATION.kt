/*
 * String codes for the five orderings of participations: ascending score, score, recent, oldest or
 * random.
 */
package com.valviren.saf_instant.component.constants

class ORDER_PARTICIPATION {

    companion object {

        val ASC = "Asc_score"
        val SCORE = "Score"
        val RECENT = "Recent"
        val OLDEST = "Oldest"
        val RANDOM = "Random"
    }

}
