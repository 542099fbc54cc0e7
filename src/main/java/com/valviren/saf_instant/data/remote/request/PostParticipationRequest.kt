/*
 * Wraps one video name in a participation request object.
 */
package com.valviren.saf_instant.data.remote.request

data class PostParticipationRequest(
    val videoName: String
)
