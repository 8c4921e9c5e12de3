/*
 * Shows a fixed list of five apps and handles taps on them. onCreate must call initialization
 * before building the adapter, because that method creates both the click listener and the list
 * the adapter receives. Tapping row 0 opens GalleryActivityNew. Tapping any other row launches
 * that app if its package is installed, or otherwise opens its store page through a market: URI,
 * falling back to the https store address when no activity handles market: links.
 */
package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.dorvilia.glitterwallpapers.MyApp.App;

import java.util.ArrayList;

public class AppListActivity extends Activity {

	private ListView listView;
	private AdapterAppList adapterAppList;

	public	ArrayList<App> appList;

	private View.OnClickListener clickListenerListItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// This has to come before setContentView, since requesting a window feature after the
		// content is set throws.
		requestWindowFeature (Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activityapplist);

		// Runs first so that appList and clickListenerListItem are non-null when they are handed
		// to the adapter.
		initialization();

		listView 	= findViewById(R.id.mylistView);
		adapterAppList= new AdapterAppList(this,R.layout.row_applist_old,appList,clickListenerListItem);
		listView.setAdapter(adapterAppList);


	}

	public void initialization()
	{
		clickListenerListItem	= new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				int position	= (Integer)v.getTag();
				
				// Index 0 holds this app's own package, so it opens the gallery instead of
				// relaunching the app.
				if(position==0)
				{
					Intent in	= new Intent();
					in.setClass(AppListActivity.this, GalleryActivityNew.class);
					startActivity(in);
				}
				else
				{
					App appObj	= appList.get(position);
					
					
					boolean appinstalled =	CommonUtilities.appInstalledOrNot(appObj.getAppPackageName(),AppListActivity.this);
					
					if(appinstalled)
					{
						PackageManager pm = getPackageManager();
						try 
						{
							Intent i = pm.getLaunchIntentForPackage(appObj.getAppPackageName());
							// An installed package can lack a launcher intent; throwing here sends
							// that case down the same silent catch path.
							if (i == null) 
							{
								throw new PackageManager.NameNotFoundException();
							}
							
							i.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(i);	
							
						} 
						catch (PackageManager.NameNotFoundException e) 
						{
							//Can't Open App
						}
					}
					else
					{
					    try 
					    {
					        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appObj.getAppPackageName())));
					    } 
					    catch (ActivityNotFoundException anfe) 
					    {
					        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appObj.getAppPackageName())));
					    }
					}		
				}
			}
		};


		// Order matters: list index equals row index, and index 0 is treated specially by both the
		// adapter and the listener. Icon paths name files under appicons/ without the .png
		// extension.
		appList	= new ArrayList<App>();
		
		App appObj1	= new App();
		appObj1.setTitle("Glitter Wallpapers");
		appObj1.setAppPackageName("com.dorvilia.glitterwallpapers");
		appObj1.setIconPath("glitterwallpapers");
		appList.add(appObj1);
		
		App appObj2	= new App();
		appObj2.setTitle("Glitter Life Quotes Wallpapers");
		appObj2.setAppPackageName("com.dorvilia.glitterlifequotes");
		appObj2.setIconPath("glitterlifequotes");
		appList.add(appObj2);
		
		App appObj3	= new App();
		appObj3.setTitle("The Best Life Quotes");
		appObj3.setAppPackageName("com.socialping.lifequotes");
		appObj3.setIconPath("bestlifequotes");
		appList.add(appObj3);
		
		App appObj4	= new App();
		appObj4.setTitle("Positive Life Tips");
		appObj4.setAppPackageName("com.appthink.positivelifetips");
		appObj4.setIconPath("positivelifetips");
		appList.add(appObj4);
		
		App appObj5	= new App();
		appObj5.setTitle("Girly Wallpapers");
		appObj5.setAppPackageName("com.dorvilia.girlywallpapers");
		appObj5.setIconPath("girlywallpapers");
		appList.add(appObj5);

	}


}
