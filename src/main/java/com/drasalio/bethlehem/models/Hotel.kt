/*
 * Gson reads a Hotel from JSON, and as a Parcelable it can also be written to a Parcel and rebuilt
 * from one. writeToParcel writes the eight fields in declaration order, and the Parcel constructor
 * reads them back in that same order. Reordering or adding a field in one place means changing the
 * other to match.
 */
package com.drasalio.bethlehem.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hotel (
    @SerializedName( "hotel")
    var hotel: String?,
    @SerializedName( "image")
    var image: String?,
    @SerializedName( "location")
    var location: String?,
    @SerializedName( "phone")
    var phone: String?,
    @SerializedName( "reviews")
    var reviews: Int,
    @SerializedName( "rating")
    var rating: Double?,
    @SerializedName( "latitude")
    var latitude: String?,
    @SerializedName( "longitude")
    var longitude: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt(), parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotel)
        parcel.writeString(image)
        parcel.writeString(location)
        parcel.writeString(phone)
        parcel.writeInt(reviews)
        // writeValue stores a type tag with the value, so a null rating comes back as null rather
        // than as 0.0.
        parcel.writeValue(rating)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents() = 0

    /**
     * Android requires a static CREATOR; createFromParcel builds a Hotel through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<Hotel> {
        override fun createFromParcel(parcel: Parcel) = Hotel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Hotel>(size)
    }
}
