/*
 * Receives the Avatar the user taps in the selection grid.
 */
package com.valviren.saf_instant.view.avatar

import com.valviren.saf_instant.data.model.Avatar

interface OnSelectAvatarListener { fun onSelectAvatar(avatar: Avatar) }
