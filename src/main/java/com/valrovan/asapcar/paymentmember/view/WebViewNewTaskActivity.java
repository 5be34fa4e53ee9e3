/*
 * Opens the URL given in the "webview_url" extra inside a web view with JavaScript and DOM storage
 * enabled, and passes file downloads to the system DownloadManager. onDownloadStart stores the
 * download's URL, file name, MIME type and user agent in fields. DownloadBooks can then run at
 * once when storage write permission is held, or later from onRequestPermissionsResult once the
 * user grants it. Request code 33 links the permission request to its result. Back steps through
 * the page history before it leaves the screen.
 */
package com.valrovan.asapcar.paymentmember.view;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.R;

public class WebViewNewTaskActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * These fields hold the most recent download request between onDownloadStart and the
     * permission result; a later download overwrites them.
     */
    private String mFileName = "";
    private String mUrl = "";
    private String mUserAgent = "";
    private String mMimeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_new_task);

        String url = getIntent().getStringExtra("webview_url");

        webView = findViewById(R.id.webView);

        // A plain WebViewClient keeps followed links inside this web view instead of opening them
        // in an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url,
                                        final String userAgent,
                                        final String contentDisposition,
                                        final String mimetype,
                                        final long contentLength) {
                // A URL without "http" cannot be handed to DownloadManager and is ignored.
                // Anything before the first "http" is dropped.
                int start = url.indexOf("http");
                if (start < 0) {
                    return;
                }
                mUrl = url.substring(start).trim();
                // The name comes from the Content-Disposition header when present, otherwise from
                // the URL path, with an extension chosen from the MIME type.
                mFileName = URLUtil.guessFileName(mUrl, contentDisposition, mimetype);
                mMimeType = mimetype;
                mUserAgent = userAgent;

                if (isPermissionGrant()) {
                    DownloadBooks();
                } else {
                    String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    // Code 33 is the value onRequestPermissionsResult matches in order to resume
                    // the stored download.
                    ActivityCompat.requestPermissions(WebViewNewTaskActivity.this, PERMISSIONS_STORAGE, 33);
                }

            }
        });

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);

        webView.loadUrl(url);


    }

    /**
     * Reads mUrl and mFileName, so onDownloadStart must have run first. The file keeps the
     * guessed name and the MIME type reported for the download.
     */
    public void DownloadBooks() {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
        request.setTitle(mFileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the public Downloads folder under the guessed name, and the notification
        // stays visible after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        request.setMimeType(mMimeType);
        request.allowScanningByMediaScanner();
        // Lets the download proceed over either mobile data or Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        manager.enqueue(request);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 33:

                // Only the first grant result is checked, because the request asks for one
                // permission. When it is denied, nothing is downloaded and the stored fields wait
                // for the next download.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadBooks();

                }
                break;
        }

    }

    public boolean isPermissionGrant() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        // Goes back through the web view's own history first, and finishes the activity only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
