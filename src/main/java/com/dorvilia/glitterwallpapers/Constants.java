/*
 * Collects fixed values as static members: a switch in Config, two string keys in Extra, and
 * IMAGES, an ordered list of bundled asset image URIs. No logic lives here, and the class cannot
 * be instantiated. The boolean and the strings are compile-time constants, so Java copies their
 * values into every class that reads them. A change to one of them therefore only reaches code
 * recompiled along with it. IMAGES, by contrast, is built once when the class is first
 * initialized.
 */
package com.dorvilia.glitterwallpapers;

/**
 * Constants for image loaders
 *
 */
public final class Constants
{

	/**
	 * This is a public static nested class, so it is reached as Constants.Config without any
	 * Constants instance.
	 */
	public static class Config
	{
		/**
		 * Fixed at false. As a constant expression, a test such as if (DEVELOPER_MODE) is resolved
		 * when the reading class is compiled, and with false the guarded block can be left out
		 * entirely. Flipping the value means rebuilding every class that reads it.
		 */
		public static final boolean DEVELOPER_MODE = false;
	}

	/**
	 * Extra for Intent's
	 *
	 */
	public static class Extra
	{
		/**
		 * When used as a key, this string must match exactly on the side that stores a value and
		 * the side that reads it; a one-character difference makes the lookup find nothing. The
		 * value is only an identifier and is never parsed, so its dotted form has no meaning in
		 * this code.
		 */
		public static final String IMAGE_POSITION	= "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		/**
		 * Must stay a different string from IMAGE_POSITION; if both keys were equal, storing one
		 * value in a shared key-value container would overwrite the other.
		 */
		public static final String FRAGMENT_INDEX	= "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";

	}
	/**
	 * Being private and empty, it stops any Constants object from being created outside the class;
	 * together with final, this leaves Constants as a holder of static members.
	 */
	private Constants()
	{
	}


	public static final String[] IMAGES = new String[]
			{
					"file:///android_asset/images/0.jpg","file:///android_asset/images/1.jpg","file:///android_asset/images/2.jpg",
					"file:///android_asset/images/3.jpg","file:///android_asset/images/4.jpg","file:///android_asset/images/5.jpg",
					"file:///android_asset/images/6.jpg","file:///android_asset/images/7.jpg","file:///android_asset/images/8.jpg",
					"file:///android_asset/images/9.jpg","file:///android_asset/images/10.jpg","file:///android_asset/images/11.jpg",
					"file:///android_asset/images/12.jpg","file:///android_asset/images/13.jpg","file:///android_asset/images/14.jpg",
					"file:///android_asset/images/15.jpg","file:///android_asset/images/16.jpg","file:///android_asset/images/17.jpg",
					"file:///android_asset/images/18.jpg","file:///android_asset/images/19.jpg","file:///android_asset/images/20.jpg",
					"file:///android_asset/images/21.jpg","file:///android_asset/images/22.jpg","file:///android_asset/images/23.jpg",
					"file:///android_asset/images/24.jpg","file:///android_asset/images/25.jpg","file:///android_asset/images/26.jpg",
					"file:///android_asset/images/27.jpg","file:///android_asset/images/28.jpg","file:///android_asset/images/29.jpg",
					"file:///android_asset/images/30.jpg","file:///android_asset/images/31.jpg","file:///android_asset/images/32.jpg",
					"file:///android_asset/images/33.jpg","file:///android_asset/images/34.jpg","file:///android_asset/images/35.jpg",
					"file:///android_asset/images/36.jpg","file:///android_asset/images/37.jpg","file:///android_asset/images/38.jpg",
					"file:///android_asset/images/39.jpg","file:///android_asset/images/40.jpg","file:///android_asset/images/41.jpg",
					"file:///android_asset/images/42.jpg","file:///android_asset/images/43.jpg","file:///android_asset/images/44.jpg",
					"file:///android_asset/images/45.jpg","file:///android_asset/images/46.jpg","file:///android_asset/images/47.jpg",
					"file:///android_asset/images/48.jpg","file:///android_asset/images/49.jpg","file:///android_asset/images/50.jpg",
					"file:///android_asset/images/51.jpg","file:///android_asset/images/52.jpg","file:///android_asset/images/53.jpg",
					"file:///android_asset/images/54.jpg","file:///android_asset/images/55.jpg","file:///android_asset/images/56.jpg",
					"file:///android_asset/images/57.jpg","file:///android_asset/images/58.jpg","file:///android_asset/images/59.jpg",
					"file:///android_asset/images/60.jpg","file:///android_asset/images/61.jpg","file:///android_asset/images/62.jpg",
					"file:///android_asset/images/63.jpg","file:///android_asset/images/64.jpg","file:///android_asset/images/65.jpg",
					"file:///android_asset/images/66.jpg","file:///android_asset/images/67.jpg","file:///android_asset/images/68.jpg",
					"file:///android_asset/images/69.jpg","file:///android_asset/images/70.jpg","file:///android_asset/images/71.jpg",
					"file:///android_asset/images/72.jpg","file:///android_asset/images/73.jpg","file:///android_asset/images/74.jpg",
					"file:///android_asset/images/75.jpg","file:///android_asset/images/76.jpg","file:///android_asset/images/77.jpg",
					"file:///android_asset/images/78.jpg","file:///android_asset/images/79.jpg","file:///android_asset/images/80.jpg",
					"file:///android_asset/images/81.jpg","file:///android_asset/images/82.jpg","file:///android_asset/images/83.jpg",
					"file:///android_asset/images/84.jpg","file:///android_asset/images/85.jpg","file:///android_asset/images/86.jpg",
					"file:///android_asset/images/87.jpg","file:///android_asset/images/88.jpg","file:///android_asset/images/89.jpg",
					"file:///android_asset/images/90.jpg","file:///android_asset/images/91.jpg","file:///android_asset/images/92.jpg",
					"file:///android_asset/images/93.jpg","file:///android_asset/images/94.jpg","file:///android_asset/images/95.jpg",
					"file:///android_asset/images/96.jpg","file:///android_asset/images/97.jpg","file:///android_asset/images/98.jpg",
					"file:///android_asset/images/99.jpg","file:///android_asset/images/100.jpg","file:///android_asset/images/101.jpg",
					"file:///android_asset/images/102.jpg","file:///android_asset/images/103.jpg","file:///android_asset/images/104.jpg",
					"file:///android_asset/images/105.jpg","file:///android_asset/images/106.jpg","file:///android_asset/images/107.jpg",
					"file:///android_asset/images/108.jpg","file:///android_asset/images/109.jpg","file:///android_asset/images/110.jpg",
					"file:///android_asset/images/111.jpg","file:///android_asset/images/112.jpg","file:///android_asset/images/113.jpg",
					"file:///android_asset/images/114.jpg","file:///android_asset/images/115.jpg","file:///android_asset/images/116.jpg",
					"file:///android_asset/images/117.jpg","file:///android_asset/images/118.jpg","file:///android_asset/images/119.jpg",
					"file:///android_asset/images/120.jpg","file:///android_asset/images/121.jpg","file:///android_asset/images/122.jpg",
					"file:///android_asset/images/123.jpg","file:///android_asset/images/124.jpg","file:///android_asset/images/125.jpg",
					"file:///android_asset/images/126.jpg","file:///android_asset/images/127.jpg","file:///android_asset/images/128.jpg",
					"file:///android_asset/images/129.jpg","file:///android_asset/images/130.jpg","file:///android_asset/images/131.jpg",
					"file:///android_asset/images/132.jpg","file:///android_asset/images/133.jpg","file:///android_asset/images/134.jpg",
					"file:///android_asset/images/135.jpg","file:///android_asset/images/136.jpg","file:///android_asset/images/137.jpg",
					"file:///android_asset/images/138.jpg","file:///android_asset/images/139.jpg","file:///android_asset/images/140.jpg",
					"file:///android_asset/images/141.jpg","file:///android_asset/images/142.jpg","file:///android_asset/images/143.jpg",
					"file:///android_asset/images/144.jpg","file:///android_asset/images/145.jpg","file:///android_asset/images/146.jpg",
					"file:///android_asset/images/147.jpg","file:///android_asset/images/148.jpg","file:///android_asset/images/149.jpg",
					"file:///android_asset/images/150.jpg","file:///android_asset/images/151.jpg","file:///android_asset/images/152.jpg",
					"file:///android_asset/images/153.jpg","file:///android_asset/images/154.jpg","file:///android_asset/images/155.jpg",
					"file:///android_asset/images/156.jpg","file:///android_asset/images/157.jpg","file:///android_asset/images/158.jpg",
					"file:///android_asset/images/159.jpg","file:///android_asset/images/160.jpg","file:///android_asset/images/161.jpg",
					"file:///android_asset/images/162.jpg","file:///android_asset/images/163.jpg","file:///android_asset/images/164.jpg",
					"file:///android_asset/images/165.jpg",
			};





}
