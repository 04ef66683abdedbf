package com.alvevex.exam.util.install;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded update package to the system installer.
 */
public class ApkUtils {

    public static void installAPk(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
