/*
 * Receives a WebView's download requests and queues each with the system DownloadManager, then
 * tells the user by a short toast; the context given at construction serves both the system
 * service and the toast.
 */
package com.mivevio.mykeralajobs.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

public class MyDownloadListener implements DownloadListener {

    Context context;

    public MyDownloadListener(Context context) {
        this.context = context;
    }

    // Hands a file that the site offers to Android's DownloadManager, into the public Downloads folder.
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The name comes from the Content-Disposition header when it gives one, else from the url
        // and mime type; in WebViewATest "attachment; filename=\"notice.pdf\"" yields notice.pdf,
        // saved as Download/notice.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // The notification shows while the file downloads and stays once it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(context, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
    }

}
