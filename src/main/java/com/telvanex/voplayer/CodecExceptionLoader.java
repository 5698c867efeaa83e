/*
 * Works out a numeric codec exception level for the current device from a table database,
 * returning 0 when no rule matches and -1 when the database can't be obtained or read. The
 * database comes from one of three sources: CSV files downloaded from a base URL, a downloaded
 * encoded zip, or an encoded zip at a local path. Zips are XOR-decoded with a rolling key into
 * filesDir and their three known CSV entries are extracted. getCodecExceptionOffline sets the
 * static file fields and key that the check methods and xorWithKey depend on, then runs the checks
 * in a fixed priority order. It deletes all temporary files both before and after the lookup.
 */
package com.telvanex.voplayer;

import android.content.Context;

import util.HttpHelper;
import util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Never instantiated here: every member is static, so the file fields and key keep whatever the
 * most recent call of getCodecExceptionOffline left in them.
 */
public abstract class CodecExceptionLoader {
    /**
     * These names are appended to the base URL when the database location is a plain web URL. Zip
     * extraction compares against the same names written out literally, not against this array.
     */
    public static final String[] databaseFileNames = new String[] { "faas_v1-codecexceptionbybrandandcolorformat.csv",
                                                                    "faas_v1-codecexceptionbymodelname.csv",
                                                                    "faas_v1-exceptionsfordevicemodels_vsc_sdk.csv"
                                                                  };

    /**
     * Returns the first non -1 result of the ordered checks, or 0 if every check gives -1. It
     * returns -1 on a null HTTP response, an IOException while fetching, decoding or extracting,
     * or a CSV file the checks need that doesn't exist.
     */
    public static int getCodecExceptionOffline(Context context, VOSystemInfo voSystemInfo, String drmVendor, String databaseLocation) {
        String codecName;
        int codecColorFormat;
        String osArch;
        int codecType;
        String vosiPlatform;

        // -1 is the "no match" sentinel that every check returns, and the chain below tests for
        // it.
        int result = -1;

        File filesDir = context.getFilesDir();

        Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline = " + voSystemInfo + " " + drmVendor + " " + databaseLocation);

        int androidVersion = voSystemInfo.androidVersion;
        // The model name gets underscores for spaces and is then URL-encoded, so the CSV model
        // column must hold that form. For example, "Tab S+ 2" becomes "Tab_S+_2" and then
        // "Tab_S%2B_2".
        String formatedBuildModel = voSystemInfo.deviceModel.replace(" ", "_");

        try {
            formatedBuildModel = URLEncoder.encode(formatedBuildModel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // not possible to encode formatedBuildModel, use it as is
            Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline not possible to encode formatedBuildModel - use it as is");
        }

        // Unlike the model, the brand only has its spaces replaced and is not URL-encoded before
        // being matched against column 1 of the brand/color CSV.
        String formatedBrand = voSystemInfo.deviceBrand.replace(" ", "_");

        codecName = voSystemInfo.codecName;
        codecColorFormat = voSystemInfo.codecColorFormat;
        osArch = voSystemInfo.osArch;
        codecType = voSystemInfo.codecTypeException;
        vosiPlatform = voSystemInfo.devicePlatform;

        // Leftover files from an earlier run are deleted first so that a failed fetch can't leave
        // old data for the checks to read. The results of delete are ignored, because the files
        // may not exist.
        File exportFile = new File(filesDir.getAbsolutePath() + "/dbFaasOffline.zip");
        exportFile.delete();
        File writeFile = new File(filesDir.getAbsolutePath() + "/dbFaasOffline_orig.zip");
        writeFile.delete();

        // Assigning the static File fields here is what the check methods later open, so those
        // methods only see this call's files once this has run.
        brandColorFile = new File(filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbybrandandcolorformat.csv");
        brandColorFile.delete();

        modelNameFile = new File(filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbymodelname.csv");
        modelNameFile.delete();

        sdkExceptionFile = new File(filesDir.getAbsolutePath() + "/faas_v1-exceptionsfordevicemodels_vsc_sdk.csv");
        sdkExceptionFile.delete();

        // Derive the XOR key used to decode the database file
        byte[] key = new byte[4];
        // Each step combines constants with earlier key bytes and masks to eight bits. The
        // sequence takes no input, so every call rebuilds the same four bytes.
        key[0] = (byte) ((key[0] - 14 | 0xbd) & 0xff);
        key[1] = (byte) (key[1] - 138 & 0xff);
        key[3] = (byte) (key[3] - 69 & 0xff);
        key[0] = (byte) (key[0] + 191 & 0xff);
        key[2] = (byte) ((key[2] | key[3]) - key[1] & 0xff);
        key[3] = (byte) ((key[3] | 0xe8) + 199 & 0xff);
        key[0] = (byte) (key[0] + key[1] & 0xff);
        key[3] = (byte) (key[3] + key[0] + key[1] & 0xff);
        key[3] = (byte) (key[3] - 246 & 0xff);
        key[2] = (byte) (key[2] - 162 & 0xff);
        key[0] = (byte) ((key[0] & 6) - key[1] & 0xff);
        key[3] = (byte) (key[3] * 25 & 0xff);
        key[0] = (byte) ((key[0] | key[0]) * 40 & 0xff);
        key[1] = (byte) ((key[1] | 0xbe) & 0xe4);
        key[1] = (byte) ((key[1] | 0x4f) & 0xff);
        key[0] = (byte) (key[0] + key[2] + 209 & 0xff);
        key[2] = (byte) (key[2] - 86 & 0xff);
        key[1] = (byte) (key[1] - 117 & 0xff);
        key[0] = (byte) (key[0] - 13 & 0xff);
        key[2] = (byte) (key[2] + 21 & 0xff);
        key[3] = (byte) (key[3] * 200 & 0xc0);
        key[0] = (byte) ((key[0] & key[3] ^ 0x24) & 0xff);
        key[2] = (byte) ((key[2] | 0xee) & 0xff);
        key[3] = (byte) ((key[3] & 0xbd | 0x64) & 0xff);
        key[0] = (byte) ((key[0] ^ key[2]) & 0xff);
        key[0] = (byte) ((key[0] | key[2]) & 0x85);
        key[3] = (byte) (key[3] + key[0] + key[3] & 0xff);
        key[3] = (byte) ((key[3] ^ 0x9a) + key[1] & 0xff);
        key[0] = (byte) (key[0] * key[1] & 0xff);
        key[2] = (byte) (key[2] + 9 & 0xff);
        key[2] = (byte) (key[2] & key[0] & 0xa0);
        key[2] = (byte) (key[2] - 211 & 0xff);
        key[0] = (byte) (key[0] * 222 & 0xff);
        key[2] = (byte) (key[2] - key[1] & 0xff);
        key[0] = (byte) ((key[0] ^ 0xe9) & 0xff);
        key[3] = (byte) (key[3] * 126 * key[0] & 0xff);
        key[3] = (byte) (key[3] - 42 & 0xff);
        key[2] = (byte) ((key[2] ^ 0xcb) & 0xff);
        key[0] = (byte) ((key[0] ^ 4 | key[1]) & 0xff);
        key[2] = (byte) (key[2] * key[3] * 126 & 0xff);
        key[3] = (byte) (key[3] + 175 & 0xff);
        key[0] = (byte) (key[0] - 119 & 0xff);
        key[3] = (byte) ((key[3] & 0x2b) * 110 & 0xff);
        key[0] = (byte) (key[0] * key[0] * 7 & 0xff);
        key[2] = (byte) ((key[2] + key[1] ^ key[1]) & 0xff);
        key[3] = (byte) (key[3] + key[3] & key[3] & 0xff);
        key[3] = (byte) (key[3] & 0x23);
        key[0] = (byte) (((key[0] | key[3]) ^ key[1]) & 0xff);
        key[0] = (byte) (key[0] * key[3] & 0xff);
        key[2] = (byte) (key[2] * 49 & 0xff);
        key[3] = (byte) ((key[3] ^ 0x7b ^ key[0]) & 0xff);
        key[3] = (byte) (key[3] & 0xd7);
        key[3] = (byte) ((key[3] | 0xb8) & 0xff);
        key[2] = (byte) ((key[2] - key[0] ^ 5) & 0xff);
        key[3] = (byte) ((key[3] | 0xc7) & 0xff);
        key[3] = (byte) (key[3] & key[1] & 0xba);
        key[3] = (byte) ((key[3] & 0x26) - key[0] & 0xff);
        key[2] = (byte) ((key[2] - key[1]) * 62 & 0xff);
        key[0] = (byte) ((key[0] | key[1]) & 0xff);
        key[3] = (byte) ((key[3] | 0xc7) - key[1] & 0xff);
        key[2] = (byte) ((key[2] - 132 | 0x7f) & 0xff);
        key[0] = (byte) (key[0] + key[3] & 0xff);
        key[0] = (byte) (key[0] * 98 & 0xff);
        key[3] = (byte) (key[3] + 136 - key[1] & 0xff);
        key[0] = (byte) ((key[0] & 0x49) - 130 & 0xff);
        key[2] = (byte) (key[2] - 187 & 0xff);
        key[2] = (byte) (key[2] & key[1] & key[3] & 0xff);
        key[0] = (byte) ((key[0] | 0xa6) & 0xff);
        key[0] = (byte) ((key[0] ^ key[3]) & 0xff);
        key[2] = (byte) (key[2] * key[3] & 0xef);
        key[3] = (byte) (key[3] - key[1] & 0xff);
        key[2] = (byte) ((key[2] ^ 0x38) + key[2] & 0xff);
        key[3] = (byte) ((key[3] | key[1]) & 0xff);
        key[3] = (byte) ((key[3] & 0xce ^ 0x86) & 0xff);
        key[3] = (byte) ((key[3] ^ 0x9b) & 0xff);
        key[3] = (byte) (key[3] + 67 & 0xff);
        key[0] = (byte) ((key[0] | key[0] | 0x51) & 0xff);
        key[2] = (byte) ((key[2] * key[2] | 0x68) & 0xff);
        key[2] = (byte) ((key[2] | 0xb8) * 8 & 0xff);
        key[0] = (byte) ((key[0] ^ 0x71) & 0xff);
        key[0] = (byte) (key[0] + 239 & 0xff);
        key[2] = (byte) ((key[2] ^ 0xaa) + 204 & 0xff);
        key[0] = (byte) ((key[0] + key[3] ^ 0xbd) & 0xff);
        key[3] = (byte) ((key[3] ^ key[2]) * 216 & 0xff);
        key[3] = (byte) ((key[3] | 0xe1) & 0xff);
        key[2] = (byte) (key[2] + 173 & 0xff);
        key[0] = (byte) ((key[0] ^ key[3]) & 0xff);
        key[0] = (byte) ((key[0] + key[1] ^ 0x5c) & 0xff);
        key[2] = (byte) (key[2] - key[1] & 0xff);
        key[2] = (byte) ((key[2] | 0x8f) & 0xff);
        key[2] = (byte) ((key[2] & key[3]) * 101 & 0xff);
        key[2] = (byte) ((key[2] ^ key[2]) & 0xff);
        key[0] = (byte) ((key[0] | 0x50) & 0xff);
        key[3] = (byte) ((key[3] ^ 0xaf) & 0xff);
        key[2] = (byte) (key[1] + key[2] + key[2] & 0xff);
        key[2] = (byte) (key[2] * 179 & key[0] & 0xff);
        key[2] = (byte) (key[2] - 170 & 0xff);
        key[0] = (byte) (key[0] - 182 & 0xff);
        key[3] = (byte) ((key[3] ^ 0x92) & 0xff);
        key[2] = (byte) ((key[2] ^ 0x15 | key[0]) & 0xff);
        // A fresh array is built on each call, which matters because xorWithKey overwrites xorKey
        // as it decodes, leaving it changed after every run.
        xorKey = key;

        // A location starting with "http" is fetched over HTTP. Any other location is read as a
        // local file path.
        if (databaseLocation.startsWith("http")) {
            // A URL without ".zip" (case-insensitive) is treated as a base: each CSV is fetched
            // from location + "/" + name and saved as is, with no decoding or unzipping.
            if (!databaseLocation.toLowerCase().contains(".zip")) {
                for (String databaseFileName : databaseFileNames) {
                    try {
                        String fileName = filesDir.getAbsolutePath() + "/" + databaseFileName;
                        HttpHelper.HttpResponse rep = HttpHelper.sendRequest(databaseLocation + "/" + databaseFileName, "GET", null, null, false);
                        // A null response stops the whole lookup with -1, even if some CSVs were
                        // already saved. Those files are removed by the deletes at the start of
                        // the next call.
                        if (null == rep) {
                            // command failed
                            return -1;
                        }

                        Logger.info("VOFragmentationManagerOffline", "getCodecExceptionOffline - response code = " + rep.statusCode);

                        // A non-2xx status or an empty body skips that file silently. If the
                        // skipped file is one a check opens, the check throws
                        // FileNotFoundException and the method returns -1.
                        if (rep.body != null && rep.statusCode >= 200 && rep.statusCode < 300) {
                            FileOutputStream out = new FileOutputStream(new File(fileName));
                            out.write(rep.body);
                            out.close();
                        }
                    } catch (IOException e) {
                        Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when downloading database faas");
                        return -1;
                    }
                }
            } else {
                try {
                    // A zip URL is fetched in one request and saved as the still-encoded
                    // writeFile, then decoded into exportFile.
                    HttpHelper.HttpResponse rep = HttpHelper.sendRequest(databaseLocation, "GET", null, null, false);
                    if (null == rep) {
                        // command failed
                        return -1;
                    }

                    Logger.info("VOFragmentationManagerOffline", "getCodecExceptionOffline - response code = " + rep.statusCode);

                    // On a non-2xx status nothing is written. Because writeFile was deleted at the
                    // start, opening it below throws FileNotFoundException, which lands in the
                    // catch and returns -1.
                    if ((rep.statusCode >= 200) && (rep.statusCode < 300)) {
                        Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline: download file");
                        FileOutputStream out = new FileOutputStream(writeFile);
                        out.write(rep.body);
                        out.close();
                    }

                    Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline: decrypt file");
                    byte[] inputBuffer = new byte[4];  // one byte per key byte
                    InputStream in = new FileInputStream(writeFile);
                    FileOutputStream out = new FileOutputStream(exportFile);
                    int nRead = 0;

                    // The encoded bytes are processed four at a time, each block decoded with the
                    // current rolling key. A short final block decodes and writes only nRead
                    // bytes.
                    while ((nRead = in.read(inputBuffer)) > 0) {
                        xorWithKey(inputBuffer, nRead);
                        out.write(inputBuffer, 0, nRead);
                    }
                    out.close();
                    in.close();
                } catch (IOException e) {
                    Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when downloading database faas");
                    return -1;
                }
            }
        } else {
            filesDir.getAbsolutePath();
            try {
                byte[] inputBuffer = new byte[4];  // one byte per key byte
                int nRead = 0;

                // The local path is read as an encoded zip and decoded into exportFile exactly as
                // in the downloaded-zip case.
                File inputFile = new File(databaseLocation);
                InputStream in = null;
                in = new FileInputStream(inputFile);
                FileOutputStream out = new FileOutputStream(exportFile);
                while ((nRead = in.read(inputBuffer)) > 0) {
                    xorWithKey(inputBuffer, nRead);
                    out.write(inputBuffer, 0, nRead);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when copying database faas");
                return -1;
            }
        }

        // This runs only in the two cases that produced exportFile. The plain-URL case has already
        // written the CSVs directly.
        if (!databaseLocation.startsWith("http") || databaseLocation.toLowerCase().contains(".zip")) {
            try {
                // This first open only checks that the decoded data is a readable zip and logs its
                // entry count. Failure returns -1 before any extraction.
                ZipFile zipFile = new ZipFile(exportFile);
                Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline : zipFile.size() " + zipFile.size());
            } catch (IOException e1) {
                Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when opening database faas");
                return -1;
            }

            try {
                ZipFile zipFile = new ZipFile(exportFile);
                Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline : zipFile.size() " + zipFile.size());
                Enumeration e = zipFile.entries();
                while (e.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    if (!entry.isDirectory()) {
                        // The entry name is lowercased both for the comparison and for the output
                        // file name. An entry stored in upper case is therefore still extracted,
                        // under the lowercase name that the File fields point to.
                        String filename = entry.getName().toLowerCase();
                        // only the known database files are extracted
                        if (!filename.contentEquals("faas_v1-codecexceptionbybrandandcolorformat.csv")
                                && !filename.contentEquals("faas_v1-codecexceptionbymodelname.csv")
                                && !filename.contentEquals("faas_v1-exceptionsfordevicemodels_vsc_sdk.csv")) {
                            Logger.warning("VOFragmentationManagerOffline", "getCodecExceptionOffline filename skipped :" + filename);
                            continue;
                        }
                        byte[] b = new byte[1024];
                        // Extraction writes to the same paths the static File fields were set to,
                        // which is how the check methods find the data.
                        String fname = filesDir.getAbsolutePath() + "/" + filename;
                        File file = new File(fname);
                        Logger.debug("VOFragmentationManagerOffline", "getCodecExceptionOffline" + file);
                        InputStream in = zipFile.getInputStream(entry);
                        OutputStream out = new FileOutputStream(file);

                        int len;
                        while ((len = in.read(b)) > 0) {
                            out.write(b, 0, len);
                        }

                        in.close();
                        out.close();
                    }
                }
                zipFile.close();
            } catch (IOException e) {
                Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when extracting database faas");
                return -1;
            }
        }

        // The order of the checks sets their priority, and the first result other than -1 stops
        // the chain. For example, an x86 device on androidVersion 19 with no CSV match gets 2 from
        // the architecture check before any codec-name rule is considered.
        try {
            result = checkQPSDKSpecificException(drmVendor, androidVersion, formatedBuildModel, codecName);
            if (result == -1) {
                result = checkExceptionForDeviceModel(androidVersion, formatedBuildModel);
            }

            if (result == -1) {
                result = checkExceptionForBrandAndColorFormat(formatedBrand, codecColorFormat);
            }

            if (result == -1) {
                result = checkExceptionForPlatformArch(androidVersion, osArch);
            }

            if (result == -1) {
                result = checkExceptionForSofiaPlatform(androidVersion, vosiPlatform);
            }

            if (result == -1) {
                result = checkExceptionForCodecNameAndColorFormat(androidVersion, codecName, codecColorFormat, codecType);
            }
        } catch (FileNotFoundException e2) {
            Logger.error("VOFragmentationManagerOffline", "getCodecExceptionOffline error when checking database faas");
            return -1;
        }

        if (result == -1) {
            // no exception found for this device
            result = 0;
        }

        // The temporary zips and CSVs are removed again, so the decoded database does not stay on
        // disk after the lookup.
        exportFile = new File(filesDir.getAbsolutePath() + "/dbFaasOffline.zip");
        exportFile.delete();
        writeFile = new File(filesDir.getAbsolutePath() + "/dbFaasOffline_orig.zip");
        writeFile.delete();

        brandColorFile = new File(filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbybrandandcolorformat.csv");
        brandColorFile.delete();

        modelNameFile = new File(filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbymodelname.csv");
        modelNameFile.delete();

        sdkExceptionFile = new File(filesDir.getAbsolutePath() + "/faas_v1-exceptionsfordevicemodels_vsc_sdk.csv");
        sdkExceptionFile.delete();

        return result;
    }

    /**
     * The file is read only when drmVendor contains "vsc" and codecName contains "sec", both
     * ignoring case. Rows are split on ';' and column 0 is compared with the formatted model. The
     * first match returns 5 for androidVersion below 16 and 2 otherwise.
     */
    public static int checkQPSDKSpecificException(String drmVendor, int androidVersion, String buildModel, String codecName) throws FileNotFoundException {
        if (drmVendor.toLowerCase().contains("vsc") && codecName.toLowerCase().contains("sec")) {
            FileInputStream is = new FileInputStream(sdkExceptionFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            try {
                String line = "";
                while ((line = reader.readLine()) != null) {
                    String[] tokens = line.split(";");
                    // contentEquals requires an exact, case-sensitive match with the URL-encoded,
                    // underscored model name built by the caller.
                    if (tokens[0].contentEquals(buildModel)) {
                        Logger.debug("VOFragmentationManagerOffline", "checkQPSDKSpecificException found for " + buildModel);
                        if (androidVersion < 16) {
                            return 5;
                        } else {
                            return 2;
                        }
                    }
                }
                reader.close();
            } catch (IOException e) {
                Logger.error("VOFragmentationManagerOffline", "checkQPSDKSpecificException error when checking database faas");
            }
        }
        return -1;
    }

    /**
     * Reads modelNameFile row by row and uses the first row whose column 0 equals the model. It
     * returns column 3 when androidVersion is 20 or more and column 2 otherwise. For example, the
     * row "Model_X;a;4;2" gives 2 on androidVersion 21 and 4 on androidVersion 19.
     */
    public static int checkExceptionForDeviceModel(int androidVersion, String buildModel) throws FileNotFoundException {
        FileInputStream is = new FileInputStream(modelNameFile);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            String line = "";
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.split(";");
                if (tokens[0].contentEquals(buildModel)) {
                    Logger.debug("VOFragmentationManagerOffline", "checkExceptionForDeviceModel found for " + buildModel);
                    if (androidVersion >= 20) {
                        return Integer.parseInt(tokens[3]);
                    } else {
                        return Integer.parseInt(tokens[2]);
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            Logger.error("VOFragmentationManagerOffline", "checkExceptionForDeviceModel error when checking database faas");
        }
        return -1;
    }

    /**
     * A row matches when column 1 equals the brand and column 2, parsed as an int, equals the
     * color format. The first matching row's column 3 is returned.
     */
    public static int checkExceptionForBrandAndColorFormat(String cpuStringForBuildBrand, int codecColorFormat) throws FileNotFoundException {
        FileInputStream is = new FileInputStream(brandColorFile);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            String line = "";
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.split(";");
                if (tokens[1].contentEquals(cpuStringForBuildBrand) && Integer.parseInt(tokens[2]) == codecColorFormat) {
                    Logger.debug("VOFragmentationManagerOffline", "checkExceptionForBrandAndColorFormat found for " + cpuStringForBuildBrand + " " + codecColorFormat);
                    return Integer.parseInt(tokens[3]);
                }
            }
            reader.close();
        } catch (IOException e) {
            Logger.error("VOFragmentationManagerOffline", "checkExceptionForBrandAndColorFormat error when checking database faas");
        }
        return -1;
    }

    // Decodes the buffer in place; each decoded byte becomes the key byte for the next block
    public static void xorWithKey(byte[] buffer, int length) {
        // length must not exceed four, the size of xorKey. For example, a key byte of 0x0F and an
        // input byte of 0x3C give 0x33, which is written to the buffer and also becomes the key
        // byte at that index for the next block.
        for (int i = 0; i < length; i++) {
            xorKey[i] = buffer[i] = (byte) (xorKey[i] ^ buffer[i]);
        }
    }

    /**
     * A platform string containing "sofia3g" gives 1 on androidVersion 16 or more and 5 below. Any
     * exception, such as a null platform, is logged and gives -1.
     */
    public static int checkExceptionForSofiaPlatform(int androidVersion, String devicePlatform) {
        try {
            if (devicePlatform.contains("sofia3g")) {
                if (androidVersion >= 16) {
                    return 1;
                } else {
                    return 5;
                }
            }
        } catch (Exception e) {
            Logger.error("VOFragmentationManagerOffline", "checkExceptionForPlatform Exception:" + e.getMessage());
        }

        return -1;
    }

    /**
     * Only the exact strings "i686", "x86_64" and "x86" match, giving 2 on androidVersion 16 or
     * more and 5 below. Other architectures, or an exception, give -1.
     */
    public static int checkExceptionForPlatformArch(int androidVersion, String osArch) {
        try {
            if (osArch.contentEquals("i686") || osArch.contentEquals("x86_64") || osArch.contentEquals("x86")) {
                if (androidVersion >= 16) {
                    return 2;
                } else {
                    return 5;
                }
            }
        } catch (Exception e) {
            Logger.error("VOFragmentationManagerOffline", "checkExceptionForPlatform Exception:" + e.getMessage());
        }

        return -1;
    }

    // Returns the codec level for known codec names, or -1 if none applies
    public static int checkExceptionForCodecNameAndColorFormat(int androidVersion, String codecName, int codecColorFormat, int codecType) {
        // The rules are tried in order and the first match returns. The contains checks are
        // case-sensitive, so "SEC" does not match "sec", and a name containing several markers
        // gets the earliest rule.
        try {
            // The exact ST decoder name with color format 0x7FA00000 gives 4 only when codecType
            // is 3. In any other case that name falls through to the broader "ST" rule below.
            if (codecType == 3) {
                if (codecName.contentEquals("OMX.ST.VFM.H264Dec")) {
                    int colorFormat = codecColorFormat;
                    if (colorFormat == 0x7FA00000) {
                        return 4;
                    }
                }
            }
            // An Nvidia codec is decided here only for color format 0x13, giving 4 below
            // androidVersion 20 and 0 from 20 up. Other formats fall through to the later rules.
            if (codecName.contains("Nvidia")) {
                int colorFormat = codecColorFormat;
                if ((colorFormat == 0x13) && (androidVersion < 20)) {
                    return 4;
                }
                if ((colorFormat == 0x13) && (androidVersion >= 20)) {
                    return 0;
                }
            }
            if (codecName.contains("DUCATI1")) {
                if (androidVersion < 20) {
                    return 4;
                } else {
                    return 2;
                }
            }
            if (codecName.contains("Exynos")) {
                if (androidVersion >= 16) {
                    return 2;
                } else {
                    return 4;
                }
            }
            if (codecName.contains("SEC")) {
                if (androidVersion >= 16) {
                    return 2;
                } else {
                    return 4;
                }
            }
            if (codecName.contains("MSVDX")) {
                if (androidVersion >= 16) {
                    return 2;
                } else {
                    return 4;
                }
            }
            if (codecName.contains("k3")) {
                if (androidVersion >= 16) {
                    return 1;
                } else {
                    return 5;
                }
            }
            if (codecName.contains("MARVELL")) {
                if (androidVersion >= 16) {
                    return 2;
                } else {
                    return 5;
                }
            }
            // For an MTK codec, androidVersion 18 or more gives 2. Versions 16 and 17 give 1 for
            // color formats 0x7F000001 or 0x7F000200 and 2 for any other format. Below 16 gives 5.
            if (codecName.contains("MTK")) {
                if (androidVersion >= 18) {
                    return 2;
                } else if (androidVersion >= 16) {
                    if ((codecColorFormat == 0x7F000001) || (codecColorFormat == 0x7F000200)) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 5;
                }
            }
            // This broad substring rule comes after the more specific names. For example,
            // "OMX.ST.VFM.H264Dec" that missed the codecType 3 rule lands here and gives 4 on
            // androidVersion 18.
            if (codecName.contains("ST")) {
                if (androidVersion >= 20) {
                    return 2;
                } else if (androidVersion >= 16) {
                    return 4;
                } else {
                    return 5;
                }
            }
            if (codecName.contains("amlogic")) {
                if (androidVersion >= 16) {
                    return 6;
                } else {
                    return 5;
                }
            }
        } catch (Exception e) {
            Logger.error("VOFragmentationManagerOffline", "checkExceptionForCodecNameAndColorFormat Exception:" + e.getMessage());
        }

        return -1;
    }

    /**
     * The three File fields are null until getCodecExceptionOffline assigns them. They point at
     * the CSVs that the checks open.
     */
    public static File brandColorFile;
    public static File modelNameFile;
    public static File sdkExceptionFile;
    /**
     * Holds the rolling decode key. It is rebuilt on every call of getCodecExceptionOffline and
     * changed in place by xorWithKey.
     */
    public static byte[] xorKey;
}
