package com.game.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ChannelNewUtil {
    /**
     * Version code of a downloaded apk file, 0 when the file cannot be read as an apk.
     */
    public static int getVersionCodeFromApkFile(Context context, String apkPath) {
        // Flag 0 reads only the basic manifest fields, and versionCode is one of them.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? 0 : info.versionCode;
    }
}
