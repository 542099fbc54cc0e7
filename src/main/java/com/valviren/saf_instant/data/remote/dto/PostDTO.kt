/*
 * Holds one post as received and serves it through Post, and it can be carried between Android
 * components as a Parcelable. The like and comment counters are mutable, so liked(value),
 * commented() and uncommented() change this instance in place. The classifying methods scan the
 * tag or locale list in order. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel stores no field names.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.valviren.saf_instant.data.model.Author
import com.valviren.saf_instant.data.model.Content
import com.valviren.saf_instant.data.model.Post

data class PostDTO(
    val id: Int,
    val title: String,
    val descriptionExtract: String,
    val extractPictureUrl: String,
    val user: AuthorDTO,
    var recommendationsCount: Int,
    var commentsCount: Int,
    var isRecommended: Boolean,
    val exportJson: List<ContentDTO>,
    val tags: List<TagDTO>,
    val locales: List<String>
) : Post, Parcelable {
    override fun id(): Int {
        return id
    }

    override fun imageUrl(): String {
        return extractPictureUrl
    }

    override fun author(): Author {
        return user
    }

    override fun contentPreview(): String {
        return descriptionExtract
    }


    override fun nbLike(): Int {
        return recommendationsCount
    }

    override fun nbComment(): Int {
        return commentsCount
    }

    override fun liked(): Boolean {
        return isRecommended
    }

    /**
     * Each call moves recommendationsCount by exactly one in the direction of value. For example,
     * a count of 5 becomes 6 after liked(true), and liked(false) brings it back to 5.
     */
    override fun liked(value: Boolean) {
        isRecommended = value
        if (value) {
            recommendationsCount++
        } else {
            recommendationsCount--
        }
    }

    override fun title(): String {
        return title
    }

    /**
     * Copies exportJson into a new mutable list typed as Content, so callers that add or remove
     * items do not change this DTO's own list.
     */
    override fun content(): List<Content> {
        val list = mutableListOf<Content>()
        list.addAll(exportJson)
        return list
    }

    override fun commented() {
        commentsCount++
    }

    override fun uncommented() {
        commentsCount--
    }


    /**
     * True when one of the post's locales is Arabic.
     */
    override fun isRTL(): Boolean {
        // The comparison is exact and case-sensitive, so only a plain "ar" entry counts, and an
        // empty locale list gives false.
        val lang = "ar"
        for (l in locales) {
            if (l.equals(lang)) {
                return true
            }
        }
        return false
    }

    override fun isRecipe(): Boolean {
        // Returns true as soon as any tag name exactly equals either string. An empty tag list
        // gives false.
        for (t in tags) {
            if (t.name.equals("recette") || t.name.equals("recipe")) {
                return true
            }
        }
        return false
    }

    override fun isBusiness(): Boolean {
        for (t in tags) {
            if (t.name.equals("business")) {
                return true
            }
        }
        return false
    }

    override fun isWork(): Boolean {
        for (t in tags) {
            if (t.name.equals("metier")) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each !! throws if a string
     * or list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AuthorDTO::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(ContentDTO)!!,
        parcel.createTypedArrayList(TagDTO)!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(descriptionExtract)
        parcel.writeString(extractPictureUrl)
        // The author is nested as its own Parcelable, and the reading side uses AuthorDTO's class
        // loader to rebuild it.
        parcel.writeParcelable(user, flags)
        parcel.writeInt(recommendationsCount)
        parcel.writeInt(commentsCount)
        parcel.writeByte(if (isRecommended) 1 else 0)
        parcel.writeTypedList(exportJson)
        parcel.writeTypedList(tags)
        parcel.writeStringList(locales)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostDTO> {
        override fun createFromParcel(parcel: Parcel): PostDTO {
            return PostDTO(parcel)
        }

        override fun newArray(size: Int): Array<PostDTO?> {
            return arrayOfNulls(size)
        }
    }
}
