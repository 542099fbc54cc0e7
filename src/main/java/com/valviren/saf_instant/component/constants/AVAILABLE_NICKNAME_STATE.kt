/*
 * Names the three possible results of a nickname availability check.
 */
package com.valviren.saf_instant.component.constants

enum class AVAILABLE_NICKNAME_STATE {
    IS_AVAILABLE, IS_NOT_AVAILABLE, IS_SAME
}
