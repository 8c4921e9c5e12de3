/*
 * Turns a list of App entries into list rows. getView asks loadView for a freshly inflated row,
 * which it fills with the title, an icon from assets and an installed-status line. loadView also
 * attaches the shared click listener and tags the row with its position so the listener can find
 * the entry. If building a row throws anything, the exception is swallowed and the incoming
 * convertView is returned unchanged.
 */
package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvilia.glitterwallpapers.MyApp.App;

import java.io.BufferedInputStream;
import java.util.ArrayList;

class AdapterAppList extends ArrayAdapter<App>
{
	private Activity context;
	/**
	 * This is the same list passed to super; rows read their entry from it by position.
	 */
	private ArrayList<App> list;
	private View.OnClickListener clickListenerListItem;


	public AdapterAppList(Activity con,int textViewResourceId,ArrayList<App> list,View.OnClickListener clickListenerListItem)
	{
		super(con, textViewResourceId,list);
		this.context =con;
		this.list = list;

		this.clickListenerListItem	= clickListenerListItem;
	}

	public View getView(int position,View convertView,ViewGroup parent)
	{
		try
		{
			LayoutInflater inflater =  (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// convertView is never reused here: loadView ignores it and inflates a new row on
			// every call.
			convertView = loadView(convertView,inflater, position);
		}
		catch (Exception e) {}
		return convertView;
	}

	private View loadView(View convertView,LayoutInflater inflater,int position)
	{
		// With a null root, the layout_ attributes on the row layout's root element are not
		// applied.
		View rowView = inflater.inflate(R.layout.row_applist_old, null);
		
		App app	= list.get(position);
		
		TextView textViewTitle 	= rowView.findViewById(R.id.textViewTitle);
		TextView textViewStatus	= rowView.findViewById(R.id.textViewStatus);

		ImageView appIconImageView 	= rowView.findViewById(R.id.iconImageView);


		// Both a null title and the literal text "null" show as "-".
		if(!(app.getTitle()==null ||app.getTitle().equals("null")))
		{
			textViewTitle.setText(app.getTitle());
		}
		else
		{
			textViewTitle.setText("-");
		}
		appIconImageView.setImageBitmap(getIconImageFromAsset(context,app.getIconPath()));

		
		boolean appinstalled =	CommonUtilities.appInstalledOrNot(app.getAppPackageName(),context);
		
		// Row 0 always gets an empty status. Other rows set text only when the package is
		// installed, and otherwise keep the layout's own status text.
		if(position==0)
		{
			textViewStatus.setText("");
		}
		else
		{
			if(appinstalled)
			{
				textViewStatus.setText("Installed on your Device");
			}
		}
		
		rowView.setOnClickListener(clickListenerListItem);
		// The click listener reads this tag back as an Integer list index.
		rowView.setTag(position);

		return rowView;
	}

	/**
	 * Loads "appicons/<imageName>.png" from assets. For example, "girlywallpapers" loads
	 * appicons/girlywallpapers.png. It returns null if the file is missing or cannot be decoded,
	 * and closes the stream once it is decoded.
	 */
	public Bitmap getIconImageFromAsset(Context context, String imageName) 
	{
		Bitmap bitmap			= null;
		AssetManager assets		= null;
		BufferedInputStream bis	= null;	
		try 
		{
			assets	= context.getResources().getAssets();
			bis		= new BufferedInputStream (assets.open("appicons/"+imageName+".png"));
			bitmap	= BitmapFactory.decodeStream(bis);
			bis.close();
		}
		catch(Exception e){}
		return bitmap;	
	}



}
