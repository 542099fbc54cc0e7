/*
 * Two filters for badge lists: earned, or still to complete.
 */
package com.valviren.saf_instant.component.constants

enum class BADGE_FILTER {
    EARNED, TO_COMPLETE
}
