/*
 * Models the five baker levels as shared instances, each pairing a display wording with a rank
 * from 1 to 5. Lookups by rank or by wording return those same instances and fall back to BEGINNER
 * when nothing matches. getLevelNext moves one rank up and stops at AMBASSADOR.
 */
package com.valviren.saf_instant.component.constants

/**
 * This is a plain class, so equality is by reference; compare against the companion instances,
 * which every function here returns.
 */
class BAKER_LEVEL(val wording: String, val value: Int) {
    companion object {
        val BEGINNER = BAKER_LEVEL("Débutant",1)
        val AMATEUR = BAKER_LEVEL("Amateur",2)
        val PROFESSIONAL = BAKER_LEVEL("Professionnel",3)
        val EXPERT = BAKER_LEVEL("Expert",4)
        val AMBASSADOR = BAKER_LEVEL("Ambassadeur",5)

        /**
         * Any value outside 1..5, such as 0 or 6, leaves the BEGINNER default in place.
         */
        fun getLevelByValue(value: Int): BAKER_LEVEL {
            var level = BEGINNER
            when(value){
                1 -> level = BEGINNER
                2 -> level = AMATEUR
                3 -> level = PROFESSIONAL
                4 -> level = EXPERT
                5 -> level = AMBASSADOR
            }
            return level
        }

        /**
         * Matching is exact and case-sensitive, so "expert" or " Expert" yields BEGINNER.
         */
        fun getLevelByWording(wording: String): BAKER_LEVEL {
            var level = BEGINNER
            when(wording){
                "Débutant" -> level =      BEGINNER
                "Amateur" -> level =      AMATEUR
                "Professionnel" -> level =  PROFESSIONAL
                "Expert" -> level =    EXPERT
                "Ambassadeur" -> level =    AMBASSADOR

            }
            return level
        }

    }

    /**
     * Rank 3 gives EXPERT, and rank 5 maps to itself, so the top level has no next level; a rank
     * outside 1..5 gives BEGINNER.
     */
    fun getLevelNext(): BAKER_LEVEL {
        var levelNext = BEGINNER
        when(value){
            1 -> levelNext = AMATEUR
            2 -> levelNext = PROFESSIONAL
            3 -> levelNext = EXPERT
            4 -> levelNext = AMBASSADOR
            5 -> levelNext = AMBASSADOR
        }
        return levelNext
    }
}
