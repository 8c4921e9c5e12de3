/*
 * Holds mutable static fields shared app-wide; thumbnails starts null until assigned.
 */
package com.dorvilia.glitterwallpapers;

import java.util.ArrayList;

public class Common
{
	public static Boolean isLoaded	= false;
	public static int shareCount	= 0;
	public static int showAd	= 3;


	public static ArrayList<Thumnail> thumbnails;


}
