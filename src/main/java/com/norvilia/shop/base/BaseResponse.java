/*
 * Holds a ResponseMeta that Gson fills from the JSON "meta" key, and implements Parcelable so an
 * instance can go into a Bundle or Intent. Parcelling carries no data: writeToParcel writes one
 * marker int, and ParcelCreator reads it back and builds a new instance. After a parcel round
 * trip, meta is therefore a fresh default ResponseMeta, not the one that was sent.
 */
package com.norvilia.shop.base;

import app.model.ResponseMeta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public class BaseResponse implements Parcelable {
    @Override public int describeContents() { return 0; }

    /**
     * Starts as a new ResponseMeta, so an instance built through the no-arg constructor has a
     * non-null meta even when the JSON has no meta key.
     */
    @SerializedName("meta")
    public ResponseMeta meta = new ResponseMeta();

    public final ResponseMeta getMeta() {
        return this.meta;
    }

    public final void setMeta(ResponseMeta responseMeta) {
        // Rejects null with an exception, so meta stays non-null through this setter; the public
        // field can still be assigned directly.
        Intrinsics.checkNotNullParameter(responseMeta, "<set-?>");
        this.meta = responseMeta;
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 pairs with the readInt in ParcelCreator; a change on either side must be mirrored
        // on the other so the parcel position stays aligned.
        out.writeInt(1);
    }
    public static final class ParcelCreator implements Parcelable.Creator<BaseResponse> {
        @Override
        public final BaseResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the marker written by writeToParcel and ignores its value.
            parcel.readInt();
            return new BaseResponse();
        }

        @Override
        public final BaseResponse[] newArray(int i) {
            return new BaseResponse[i];
        }
    }

    public static final Creator<BaseResponse> CREATOR = new ParcelCreator() ;
}
