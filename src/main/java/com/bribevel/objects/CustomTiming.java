/*
 * Carries ten int timing values across a Parcel, in the fixed order type, d_clk, h_active,
 * v_active, h_bp, h_fp, h_sync, v_bp, v_fp, v_sync. writeToParcel, the parcel constructor and
 * readFromParcel must all use that order. If two entries are swapped on one side only, every value
 * after them lands in the wrong field without any error. Fields are package-private, so
 * same-package code can set them directly without the getters.
 */
package com.bribevel.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomTiming implements Parcelable {
    int type;
    int d_clk;
    int h_active;
    int v_active;
    int h_bp;
    int h_fp;
    int h_sync;
    int v_bp;
    int v_fp;
    int v_sync;

    /**
     * Stores the ten values as given; nothing checks ranges or consistency between them.
     */
    public CustomTiming(int type, int d_clk, int h_active, int v_active, int h_bp, int h_fp, int h_sync, int v_bp, int v_fp, int v_sync) {
        this.type = type;
        this.d_clk = d_clk;
        this.h_active = h_active;
        this.v_active = v_active;
        this.h_bp = h_bp;
        this.h_fp = h_fp;
        this.h_sync = h_sync;
        this.v_bp = v_bp;
        this.v_fp = v_fp;
        this.v_sync = v_sync;
    }

    /**
     * Reads in the same order writeToParcel writes; for example, the third int read becomes
     * h_active because writeToParcel writes h_active third.
     */
    protected CustomTiming(Parcel in) {
        type = in.readInt();
        d_clk = in.readInt();
        h_active = in.readInt();
        v_active = in.readInt();
        h_bp = in.readInt();
        h_fp = in.readInt();
        h_sync = in.readInt();
        v_bp = in.readInt();
        v_fp = in.readInt();
        v_sync = in.readInt();
    }

    /**
     * Used by the Parcelable framework to rebuild instances; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<CustomTiming> CREATOR = new Creator<CustomTiming>() {
        @Override
        public CustomTiming createFromParcel(Parcel in) {
            return new CustomTiming(in);
        }

        @Override
        public CustomTiming[] newArray(int size) {
            return new CustomTiming[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly ten ints and nothing else, so a reader must consume ten ints to stay aligned
     * with any data after them in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(d_clk);
        dest.writeInt(h_active);
        dest.writeInt(v_active);
        dest.writeInt(h_bp);
        dest.writeInt(h_fp);
        dest.writeInt(h_sync);
        dest.writeInt(v_bp);
        dest.writeInt(v_fp);
        dest.writeInt(v_sync);
    }

    /**
     * Overwrites all ten fields of an existing instance, in the same order as the parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        type = source.readInt();
        d_clk = source.readInt();
        h_active = source.readInt();
        v_active = source.readInt();
        h_bp = source.readInt();
        h_fp = source.readInt();
        h_sync = source.readInt();
        v_bp = source.readInt();
        v_fp = source.readInt();
        v_sync = source.readInt();
    }

    /**
     * Lists every field by name, which is useful when logging a timing received from a parcel.
     */
    @Override
    public String toString() {
        return "CustomTiming{" +
                "type=" + type +
                ", d_clk=" + d_clk +
                ", h_active=" + h_active +
                ", v_active=" + v_active +
                ", h_bp=" + h_bp +
                ", h_fp=" + h_fp +
                ", h_sync=" + h_sync +
                ", v_bp=" + v_bp +
                ", v_fp=" + v_fp +
                ", v_sync=" + v_sync +
                '}';
    }

    public int getType() {
        return type;
    }

    public int getD_clk() {
        return d_clk;
    }

    public int getH_active() {
        return h_active;
    }

    public int getV_active() {
        return v_active;
    }

    public int getH_bp() {
        return h_bp;
    }

    public int getH_fp() {
        return h_fp;
    }

    public int getH_sync() {
        return h_sync;
    }

    public int getV_bp() {
        return v_bp;
    }

    public int getV_fp() {
        return v_fp;
    }

    public int getV_sync() {
        return v_sync;
    }
}
