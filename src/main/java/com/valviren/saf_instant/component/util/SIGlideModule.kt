package com.valviren.saf_instant.component.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module. It makes GlideApp and the typed GlideRequests available, with Glide's
 * default options and components.
 */
@GlideModule
class SIGlideModule : AppGlideModule()
