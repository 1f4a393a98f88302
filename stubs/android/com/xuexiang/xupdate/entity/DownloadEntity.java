package com.xuexiang.xupdate.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for XUpdate's download entity (the library isn't served): the MD5 that a downloaded
 * APK must have.
 */
public class DownloadEntity {
    private String md5;

    public DownloadEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    /** A file is valid when it exists and, where an MD5 is given, has that MD5. */
    public boolean isApkFileValid(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        return md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5Of(apkFile));
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
