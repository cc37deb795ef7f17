package com.landarix.wifi.network;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the files on the device's storage for the junk and virus scans.
 */
public class FileScanner {
    private static FileScanner instance;

    public static synchronized FileScanner getInstance() {
        if (instance == null) {
            instance = new FileScanner();
        }
        return instance;
    }

    public String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The emulated storage root that devices with emulated storage name in their environment, or
     * null.
     */
    public String getEmulatedStoragePath() {
        return System.getenv("EMULATED_STORAGE_TARGET");
    }

    /**
     * Every file under rootPath, each a map whose "fPath" holds the File. A missing or unreadable
     * folder adds nothing.
     */
    public List<Map<String, Object>> scanFiles(String rootPath) {
        List<Map<String, Object>> files = new ArrayList<>();
        addFiles(new File(rootPath), files);
        return files;
    }

    private void addFiles(File dir, List<Map<String, Object>> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, files);
            } else {
                Map<String, Object> file = new HashMap<>();
                file.put("fPath", child);
                files.add(file);
            }
        }
    }
}
