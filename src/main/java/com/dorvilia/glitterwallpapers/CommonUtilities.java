package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtilities 
{
		
	/**
	 * Method to verify SD Card Available or not.
	 * @return Have SD Card then True, Not have SD Card then False.  
	 */
	public static boolean isSdPresent()
	{
		// True only when external storage is mounted read-write. MEDIA_MOUNTED_READ_ONLY counts as
		// absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * Method to verify Internet Connection Available.
	 * @return Have Internet Connection then value is True,  Not Have Internet Connection then value is False.
	 */
	public static boolean isInternetConnectionAvailable(Context context)
	{
		ConnectivityManager cm 	= null;
		try
		{
			cm	= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		catch(Exception e){}
		boolean status=true;
		if(cm!=null)
		{
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// A null netInfo means no default network at all, for example in airplane mode.
			if(netInfo != null && netInfo.isConnectedOrConnecting())
			{
				status	= true;
			}  
			else 
			{  
				status	= false;
			}
		}
		return status;    
	}   
	
	/**
	 * Throws IOException if the asset is missing. The stream is left open, and decodeStream
	 * returns null for undecodable data.
	 */
	private Bitmap getBitmapFromAsset(String strName,Context context) throws IOException
	{
		AssetManager assetManager = context.getAssets();
		InputStream istr = assetManager.open(strName);
		return BitmapFactory.decodeStream(istr);
	}	
	
	/**
	 * Looks the package up by name. NameNotFoundException means it is not installed, so the method
	 * never throws for a missing package.
	 */
	public static boolean appInstalledOrNot(String packagename,Activity activity)
	{
		PackageManager pm = activity.getPackageManager();
	    boolean app_installed = false;
	    try 
	    {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) 
	    {
	        app_installed = false;
	    }
	    return app_installed ;
	}
}
