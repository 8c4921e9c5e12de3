/*
 * Stand-in for CWAC-Provider's StreamProvider, which no registry here serves: a small provider
 * that lets other apps read bundled assets. A URI is content://<authority>/<prefix>/<name>/<file>,
 * where <prefix> is getUriPrefix(authority) and <name> is a meta-data entry of this provider in
 * the manifest whose value is the asset folder that <name> stands for.
 */
package com.commonsware.cwac.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StreamProvider extends ContentProvider {

	private static final Map<String, String> PREFIXES = new HashMap<>();

	private Bundle folders;

	/**
	 * A random path segment, fixed for the life of the process, that every URI of the authority
	 * starts with, so that its URIs can't be guessed.
	 */
	public static synchronized String getUriPrefix(String authority) {
		String prefix = PREFIXES.get(authority);
		if (prefix == null) {
			prefix = UUID.randomUUID().toString();
			PREFIXES.put(authority, prefix);
		}
		return prefix;
	}

	@Override
	public void attachInfo(Context context, ProviderInfo info) {
		super.attachInfo(context, info);
		folders = info.metaData;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		String asset = assetPath(uri);
		try {
			return getContext().getAssets().openFd(asset);
		} catch (IOException e) {
			throw new FileNotFoundException(asset);
		}
	}

	private String assetPath(Uri uri) throws FileNotFoundException {
		List<String> segments = uri.getPathSegments();
		if (segments.size() > 1 && segments.get(0).equals(getUriPrefix(uri.getAuthority()))) {
			String path = TextUtils.join("/", segments.subList(1, segments.size()));
			int slash = path.indexOf('/');
			String folder = (slash > 0 && folders != null) ? folders.getString(path.substring(0, slash)) : null;
			if (folder != null) {
				return folder + path.substring(slash);
			}
		}
		throw new FileNotFoundException(uri.toString());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every query gives null in this stub, while CWAC's StreamProvider answers with the
		// stream's display name and size.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read-only");
	}
}
