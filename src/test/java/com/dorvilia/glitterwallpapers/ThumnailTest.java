/*
 * Checks that a Thumnail put in a Bundle keeps its bytes and image ID through a full write to a
 * Parcel and back.
 */
package com.dorvilia.glitterwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumnailTest {

	@Test
	public void thumbnailComesBackFromAParcelledBundle() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("thumbnail", new Thumnail(new byte[] {1, 2, 3}, 7));
		Parcel parcel = Parcel.obtain();
		bundle.writeToParcel(parcel, 0);
		// The read position is reset to 0, because writing leaves it at the end.
		parcel.setDataPosition(0);
		// Thumnail's class loader is passed so the bundle can find its creator when it unparcels
		// the entry.
		Bundle read = parcel.readBundle(Thumnail.class.getClassLoader());
		parcel.recycle();

		Thumnail thumbnail = read.getParcelable("thumbnail");
		assertArrayEquals(new byte[] {1, 2, 3}, thumbnail.getbytesArray());
		assertEquals(7, thumbnail.getimageID());
	}
}
