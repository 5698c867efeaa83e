/*
 * Shared static helpers for the DRM layer: they hold the application context set by
 * DrmAgent.initialize, check runtime permissions through a native call, map status codes to
 * exceptions and manage a cache directory per content handle. getLocalPath turns a URL into a
 * local file by building a name with generateFileName and calling downloadFile only when that file
 * is missing. deleteContentCache removes the same directory, found the same way from the hash of
 * the handle's string form. Loading the class runs sanityCheck, which fails fast when VOStatusCode
 * ordinals differ from fixed positions.
 */
package com.telvanex.drm.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.telvanex.exceptions.VOStatusCode;

import errors.DrmStatusException;
import errors.MissingPermissionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DrmHelperUtils {
	/**
	 * Read and written only through getHttpTimeoutInSec and setHttpTimeoutInSec.
	 */
	public static int httpTimeoutInSec = 60;
	/**
	 * Null until setContext is called; methods that build paths from it then fail, and their
	 * exceptions are caught or rethrown as their own type.
	 */
	public static Context appContext;

	public static void sanityCheck() {
		// Throwing in the static initializer makes the class fail to load, so no helper can run
		// with mismatched status codes.
		if (VOStatusCode.ERROR_BAD_ARGUMENTS.ordinal() != 2
				|| VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION.ordinal() != 8
				|| VOStatusCode.ERROR_DRM_TRUSTED_TIME_NOT_SET.ordinal() != 15
				|| VOStatusCode.ERROR_FILE_ACCESS.ordinal() != 24
				|| VOStatusCode.INVALID_CODE.ordinal() != 27) {
			throw new RuntimeException("Check the VOStatusCode from native and Java");
		}
	}

	static {
		sanityCheck();
	}

	public static boolean useAndroidXDependencies() {
		return true;
	}
	/**
	 * Uses the stored context and checks only on SDK 23 or above; a missing PermissionChecker
	 * class is reported as operation aborted.
	 */
	public static void checkPermissions() throws DrmStatusException {
		try {
			if (Build.VERSION.SDK_INT >= 23) {
				requirePermissions(appContext);
			}
		} catch (ClassNotFoundException e) {
			throw new DrmStatusException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: PermissionChecker with useAndroidX: "+useAndroidXDependencies());
		} catch (NoClassDefFoundError e) {
			throw new DrmStatusException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: PermissionChecker with useAndroidX: "+useAndroidXDependencies());
		}
	}

	public static void checkPermissions(Context c, boolean recheck) throws DrmStatusException {
		try {
			// recheck set to true forces the check on every SDK level.
			if (recheck || Build.VERSION.SDK_INT >= 23) {
				requirePermissions(c);
			}
		} catch (ClassNotFoundException e) {
			throw new DrmStatusException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: Landroid/support/v4/content/PermissionChecker;");
		} catch (NoClassDefFoundError e) {
			throw new DrmStatusException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: Landroid/support/v4/content/PermissionChecker;");
		}
	}

	public static void deleteContentCache(Object handle) {
		try {
			String an = String.format("%s", handle);
			// The directory name is the hashCode of the handle's string form, the same rule
			// generateFileName uses, so both resolve to one folder.
			String trackDirName = appContext.getApplicationInfo().dataDir + "/" + an.hashCode();
			File file = new File(trackDirName);
			if (file.exists()) {
				File[] files = file.listFiles();
				// Deletes one level of files and then the folder; any failure is ignored, so a
				// non-empty subfolder stays in place.
				for (File content : files) {
					content.delete();
				}
				file.delete();
			}
		} catch (Exception e) {
		}
	}

	public static void downloadFile(String url, String filename) throws IOException {
		if (null == url) {
			throw new IOException("Url is null");
		}
		// URLs ending in .ts or .eny, in any letter case, are capped at their first 1024 bytes;
		// any other URL is read to the end (size -1).
		downloadFile(	url,
						filename,
						(
							(url.toLowerCase().endsWith(".ts") || url.toLowerCase().endsWith(".eny"))
							? 1024
							: -1
						)
					);
	}

	public static void downloadFile(String url, String filename, int size) throws IOException{
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			byte[] buffer = new byte[4096];
			boolean end = size == -1;
			int totalSize = 0;
			URL urlAddr = new URL(url);
			// The connection is wrapped for Firebase performance monitoring before use.
			URLConnection urlPtr = (URLConnection) FirebasePerfUrlConnection.instrument(urlAddr.openConnection());

			urlPtr.setConnectTimeout(60000);
			urlPtr.setReadTimeout(60000);

			InputStream is = urlPtr.getInputStream();

			while (end || totalSize < size) {
				// Chunks never exceed 4096 bytes; for example a size of 10000 reads 4096, 4096,
				// then 1808, and end of stream stops earlier.
				int bytesToRead = end ? buffer.length : size - totalSize;
				if (bytesToRead > buffer.length) {
					bytesToRead = buffer.length;
				}
				int bytesRead = is.read(buffer, 0, bytesToRead);
				if (bytesRead == -1) {
					break;
				}
				totalSize += bytesRead;
				fos.write(buffer, 0, bytesRead);
			}
		} finally {
			// The output file is closed even when the download fails, leaving any partial file for
			// the caller to remove.
			if (null != fos) {
				fos.close();
			}
		}
	}

	public static void throwVOException(VOStatusCode status) throws DrmStatusException {
		if (VOStatusCode.SUCCESS == status) {
			return;
		}

		switch (status) {
			case ERROR_SECURITY_MISSING_PERMISSION:
				// A missing permission is always reported as READ_PHONE_STATE, whatever the native
				// cause.
				throw new MissingPermissionException(Manifest.permission.READ_PHONE_STATE);
			default:
				throw new DrmStatusException(status);
		}
	}

	public static String _subtitleTypeStringFromSqId(int k) {

		// Maps ids 1 to 6 to subtitle type names; any other id gives "UNKNOWN".
		switch (k) {
		case 1:
			return "EXTERNAL";
		case 2:
			return "CEA608";
		case 3:
			return "WEBVTT";
		case 4:
			return "SMPTE";
		case 5:
			return "DVB";
		case 6:
			return "TTML";
		default:
			return "UNKNOWN";
		}
	}


	public static void requirePermissions(Context context) throws DrmStatusException, ClassNotFoundException {
		if (null == context) {
			throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS, "Context is null");
		}
		String[] permissionToCheck = {
			"android.permission.ACCESS_NETWORK_STATE",
			"android.permission.ACCESS_WIFI_STATE",
			"android.permission.BLUETOOTH",
			"android.permission.BLUETOOTH_ADMIN",
		};
		String[] missingPermissions = new String[permissionToCheck.length];
		int count = 0;
		for (String permission : permissionToCheck) {
			// The grant is checked through the native layer; every denied permission is collected
			// before throwing.
			if (PackageManager.PERMISSION_GRANTED != JniDrmManager.checkSelfPermission(useAndroidXDependencies(), context, permission)) {
				missingPermissions[count++] = permission;
			}
		}
		if (count > 0) {
			String[] missingPermission = new String[count];
			for (int i = 0; i < count; ++i) {
				missingPermission[i] = missingPermissions[i];
			}
			// Throws once, listing only the denied permissions in the order checked.
			throw new MissingPermissionException(missingPermission);
		}
	}

	/**
	 * Builds dir/HASH.ext from the 8 hex digits of the whole fileName hash and the last path
	 * segment's extension; for example ".../seg.ts?x=1" gives "<dir>/<HASH>.ts", and a segment
	 * without a dot gives "<dir>/<HASH>_seg".
	 */
	public static String generateFileName(Object handle, String fileName) throws IOException {

		try {
			String an = String.format("%s", handle);
			String trackDirName = appContext.getApplicationInfo().dataDir + "/" + an.hashCode();
			// mkdirs returns false when the folder already exists, so the existence check tells
			// that case apart from a real failure.
			if (!new File(trackDirName).mkdirs()) {
				if (!new File(trackDirName).exists()) {
					throw new IOException("Cannot create content directory on application folder");
				}
			}
			String file = fileName.substring(fileName.lastIndexOf('/') + 1);
			// Strip the query string
			if (file.lastIndexOf('?') > 0) {
				file = file.substring(0, file.lastIndexOf('?'));
			}
			// A dot at index 0, as in ".hidden", does not count as an extension.
			if (file.lastIndexOf('.') > 0) {
				return String.format("%s/%08X%s", trackDirName, fileName.hashCode(), file.substring(file.lastIndexOf('.')));
			} else {
				return String.format("%s/%08X_%s", trackDirName, fileName.hashCode(), file);
			}
		} catch (Exception e) {
			// Any failure, including a null context, is rethrown as an IOException that keeps only
			// the message.
			throw new IOException(e.getMessage());
		}
	}

	public static Context getContext() {
		return appContext;
	}

	public static int getHttpTimeoutInSec() {
		return httpTimeoutInSec;
	}

	public static String getLocalPath(Object handle, String fileName) throws DrmStatusException {
		String filename = fileName;
		if (null == filename) {
			throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS, "The filename is null");
		}

		// A name starting with "/" is returned unchanged; anything else is treated as a URL to
		// fetch.
		if (!filename.startsWith("/")) {
			// Its an URL
			File f = null;
			try {
				String generatedFileName = generateFileName(handle, filename);
				f = new File(generatedFileName);
				// An existing cached file is reused without downloading again, until
				// deleteContentCache removes it.
				if (!f.exists()) {
					downloadFile(filename, generatedFileName);
				}
				filename = generatedFileName;
			} catch (IOException e) {
				// Delete the file if exists
				if (null != f && f.exists()) {
					// Removing a partial file makes the next call download it again.
					f.delete();
				}
				throw new DrmStatusException(VOStatusCode.ERROR_FILE_ACCESS, "cannot get local path of " + fileName);
			}
		}

		return filename;
	}

	public static Date getTimeFromString(String timeStr) {
		try {
			// Expects year.month.day hours:minutes:seconds in US locale; text that does not parse
			// gives null.
			return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).parse(timeStr);
		} catch (ParseException e) {
		}
		return null;
	}

	public static void moveAssetFileInApplicationFolder(Context context, String assetFileName, String customDirectoryName) throws DrmStatusException {

		FileOutputStream myOutput = null;
		InputStream myInput = null;
		try {
			String outFileName;

			// A null directory name copies into getFilesDir; otherwise getDir creates or opens
			// that private directory.
			if (customDirectoryName == null) {
				outFileName = context.getFilesDir() + "/"
						+ assetFileName;
			} else {
				outFileName = context.getDir(customDirectoryName, 0) + "/" + assetFileName;
			}
			File f = new File(outFileName);
			// Copies only once; an existing file is never overwritten, even when the asset
			// changes.
			if (!f.exists()) {
				// Open the asset as the input stream
				myInput = context.getAssets().open(assetFileName);

				byte [] buffer = new byte[8000];
				int read;

				// Open the destination file as the output stream
				myOutput = new FileOutputStream(outFileName);

				// Write the buffer to the file
				while ((read = myInput.read(buffer)) != -1) {
					myOutput.write(buffer, 0, read);
				}

				// Close the output stream
				myOutput.close();
			}
		} catch (IOException e) {
			// Any I/O failure, including a missing asset, is reported as bad arguments;
			// DrmAgent.initialize ignores it.
			throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
	}

	public static void setContext(Context c) {
		appContext = c;
	}

	public static void setHttpTimeoutInSec(int i) {
		httpTimeoutInSec = i;
	}
}
