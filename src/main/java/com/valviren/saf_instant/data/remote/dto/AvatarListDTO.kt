/*
 * Wraps the list of avatar names that getAvatars parses from JSON.
 */
package com.valviren.saf_instant.data.remote.dto

data class AvatarListDTO(val avatars: List<String>)
