/*
 * Lets a Bitmap travel through a Parcel. It writes the bitmap as a single parcelable entry and
 * reads it back with Bitmap's class loader. The parcel constructor, CREATOR and readFromParcel all
 * read that same single entry.
 */
package com.bribevel.objects;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapWrapper implements Parcelable {
    private Bitmap mBitmap;

    public BitmapWrapper(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    /**
     * Returns the same static CREATOR instance, for callers that want a method rather than the
     * field.
     */
    public static Creator<BitmapWrapper> getCREATOR() {
        return CREATOR;
    }

    protected BitmapWrapper(Parcel in) {
        // Must read exactly what writeToParcel writes, a single parcelable; changing either side
        // alone breaks unmarshalling.
        mBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<BitmapWrapper> CREATOR = new Creator<BitmapWrapper>() {
        @Override
        public BitmapWrapper createFromParcel(Parcel in) {
            return new BitmapWrapper(in);
        }

        @Override
        public BitmapWrapper[] newArray(int size) {
            return new BitmapWrapper[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBitmap, flags);
    }

    /**
     * Replaces the held bitmap in place from the parcel, using the same read as the parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        mBitmap = source.readParcelable(Bitmap.class.getClassLoader());
    }
}
