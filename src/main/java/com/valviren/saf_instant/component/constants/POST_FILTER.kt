/*
 * Four categories used to filter posts.
 */
package com.valviren.saf_instant.component.constants

enum class POST_FILTER {
    BUSINESS, COMMUNITY, JOB, SAFINSTANT
}
