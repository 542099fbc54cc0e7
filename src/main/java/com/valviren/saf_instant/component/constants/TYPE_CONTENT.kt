/*
 * Type tags for pieces of content: embed, html, image or text.
 */
package com.valviren.saf_instant.component.constants

class TYPE_CONTENT {

    companion object {

        val EMBED = "embed"
        val HTML = "html"
        val IMAGE = "image"
        val TEXT = "text"

    }

}
