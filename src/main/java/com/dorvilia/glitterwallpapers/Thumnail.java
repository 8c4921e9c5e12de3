/*
 * Parcelable holder of thumbnail bytes plus an integer image ID. writeToParcel and CREATOR must
 * use the same order: byte array first, then the int.
 */
package com.dorvilia.glitterwallpapers;

import android.os.Parcel;
import android.os.Parcelable;

public class Thumnail implements Parcelable {

	private byte[] bytesArray;
	private int imageID;

	public byte[] getbytesArray() {
		return bytesArray;
	}

	public void setbytesArray(byte[] bytesArray) {
		this.bytesArray = bytesArray;
	}

	public int getimageID() {
		return imageID;
	}

	public void setimageID(int imageID) {
		this.imageID = imageID;
	}

	/**
	 * Keeps the caller's array reference without copying, so later changes to that array show
	 * through.
	 */
	public Thumnail(byte[] bytesArray, int imageIDParam) {
		this.bytesArray = bytesArray;
		imageID = imageIDParam;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(getbytesArray());
		dest.writeInt(getimageID());

	}

	public static final Parcelable.Creator<Thumnail> CREATOR = new Parcelable.Creator<Thumnail>() {
		@Override
		public Thumnail createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the bytes are read before the int,
			// matching the write order.
			return new Thumnail(source.createByteArray(), source.readInt());
		}

		@Override
		public Thumnail[] newArray(int size) {
			return new Thumnail[size];
		}
	};

}
