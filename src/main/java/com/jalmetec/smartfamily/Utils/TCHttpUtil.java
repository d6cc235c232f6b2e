/*
 * Wraps the loopj asynchronous HTTP client in static helpers for GET, JSON POST, multipart upload
 * and file download, plus small helpers for reading and writing files. Each request method builds
 * an anonymous library handler that forwards callbacks to a caller-supplied TCHttpResponseHandler
 * or TCJsonArrayResponseHandler, and most callbacks skip forwarding when that handler is null.
 * Most requests share asynClient, which the static block tunes. The five-argument download goes
 * through downloadAsynClient, so cancelAllRequest can stop those downloads without touching other
 * traffic. Results arrive later through the library's callbacks, so every request method returns
 * before any response exists.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.protocol.RequestProxyAuthentication;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.impl.client.NoopUserTokenHandler;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class
TCHttpUtil {
    private static final String TAG = "TCHttpUtil";
    /**
     * Returned by toBytes for a null or missing file; it holds null, so callers get null rather
     * than an empty array.
     */
    private static final byte[] EMPTY_BYTES = null;
    /**
     * Shared by GET, both POSTs, upload, the four-argument download and get(); the static block
     * sets its timeout and retry policy once for all of them.
     */
    private static AsyncHttpClient asynClient = new AsyncHttpClient();
    /**
     * Used only by the five-argument httpDownloadFile and cancelled by cancelAllRequest; it keeps
     * the library's default timeout and retry settings, since the static block configures only
     * asynClient.
     */
    private static AsyncHttpClient downloadAsynClient = new AsyncHttpClient();

    public static final int STATUS_OK = 200;

    public static final int STATUS_JSONERROR = 1111;
    public static final int STATUS_TOKENEMPTY = 1112;
    public static final int STATUS_TOKENTIMEOUT = 1113;
    public static final int STATUS_INNERERROR = 1114;

    static {
        // A 10000 ms limit for connecting and reading on the shared client.
        asynClient.setTimeout(10000);
        // One retry after a 1500 ms pause, so a failing request ends after at most two attempts.
        asynClient.setMaxRetriesAndTimeout(1, 1500);
        // requests share one context, where the proxy-auth and user-token steps read the connection of another request, which may be released
        ((AbstractHttpClient) asynClient.getHttpClient()).removeRequestInterceptorByClass(RequestProxyAuthentication.class);
        ((AbstractHttpClient) asynClient.getHttpClient()).setUserTokenHandler(NoopUserTokenHandler.INSTANCE);
    }

    /**
     * Builds the URL by appending "?" and params only when params is non-empty, so params must
     * already be an encoded query string. For example, url ".../list" with params "a=1&b=2"
     * becomes ".../list?a=1&b=2", while null or "" sends url unchanged. Success, failure and
     * finish are forwarded; start is not.
     */
    public static void httpGetString(Context context, String url, String params, final TCHttpResponseHandler responseHandler) {
        String surl = url;
        if (params != null && !params.isEmpty()) {
            surl += "?" + params;
        }
        asynClient.get(context, surl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {
                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, responseData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseData, Throwable error) {
                if (responseHandler != null) {
                    responseHandler.onFailure(statusCode, responseData, error);
                }
            }

            @Override
            public void onFinish() {
                if (responseHandler != null) {
                    responseHandler.onFinish();
                }
            }
        });
    }

    /**
     * Sends params as the raw request body, encoded as UTF-8 and labelled application/json, so the
     * caller must pass already serialized JSON text; the response bytes reach the handler
     * unparsed.
     */
    public static void httpPostJsonString(Context context, String url, String params, final TCHttpResponseHandler responseHandler){
        StringEntity entity = new StringEntity(params,"utf-8");
        asynClient.post(context, url, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {
                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, responseData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseData, Throwable error) {
                Log.v("debug_dev","!!!!!!!!!!!!!");
                if (responseHandler != null) {
                    responseHandler.onFailure(statusCode, responseData, error);
                }
            }

            @Override
            public void onFinish() {
                if (responseHandler != null) {
                    responseHandler.onFinish();
                }
            }
        });
    }

    /**
     * Downloads url to localPath + filename, joined with no separator, so localPath must end with
     * one: "/data/apk/" and "app.apk" give "/data/apk/app.apk". type lists regular expressions
     * that the library's binary handler matches against the response Content-Type; a response
     * matching none of them is reported as a failure, and {".*"} accepts any type.
     */
    public static void  httpDownloadFile(Context context, String[]type,String url, final String localPath,final String filename, final TCHttpResponseHandler responseHandler) {
        Log.i("debug_dev","httpGetFile success1 "+url+"  "+localPath);
        downloadAsynClient.get(context, url, new BinaryHttpResponseHandler(type) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {
                Log.i("debug_dev","httpGetFile success2 "+localPath);
                // With no target directory the data is dropped, and neither onSuccess nor
                // onFailure reaches the caller.
                if (localPath == null || localPath.isEmpty()) {
                    return;
                }
                Log.e("binaryData:", "共下载了：" + responseData.length);

                File file = new File(localPath + filename);
                try {
                    // An existing file is replaced, and mkdirs creates any missing directories
                    // first so that createNewFile can succeed.
                    if (file.exists()) {
                        file.delete();
                    }
                    new File(localPath).mkdirs();
                    file.createNewFile();
                    // write catches and prints its own IO errors, so the catch below is reached by
                    // errors from createNewFile.
                    write(responseData,file);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (responseHandler != null) {
                        responseHandler.onFailure(statusCode, responseData, e);
                    }
                    return;
                }

                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, responseData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                Log.i("debug_dev","下载失败  "+error.toString()+"  ");
                responseHandler.onFailure(statusCode,binaryData,error);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
                Log.e("下载 Progress>>>>>", bytesWritten + " / " + totalSize);
                if (responseHandler != null) {
                    responseHandler.onProgress(bytesWritten,totalSize);
                }
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }

        });
    }

    /**
     * Writes the whole body to localPath, which here is the full file path, not a directory. This
     * form uses the shared asynClient and the library's default accepted content types. Unlike the
     * five-argument form, it only logs progress and does not forward it to the handler.
     */
    public static void  httpDownloadFile(Context context, String url, final String localPath, final TCHttpResponseHandler responseHandler) {
        Log.i("debug_dev","httpGetFile success "+url+"  "+localPath);
        asynClient.get(context, url, new BinaryHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {
                Log.i("debug_dev","httpGetFile success "+localPath);
                if (localPath == null || localPath.isEmpty()) {
                    return;
                }
                Log.e("binaryData:", "共下载了：" + responseData.length);

                // The existing file is deleted and recreated, but parent directories are not
                // created here; if they are missing, createNewFile throws and the handler gets
                // onFailure.
                File file = new File(localPath);
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();

                    OutputStream output = new FileOutputStream(file);
                    output.write(responseData);
                    output.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    if (responseHandler != null) {
                        responseHandler.onFailure(statusCode, responseData, e);
                    }
                    return;
                }
                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, responseData);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                error.printStackTrace();
                Log.i("debug_dev","下载失败  "+statusCode+"  ");
                if (responseHandler != null) {
                    responseHandler.onFailure(statusCode, binaryData, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
                Log.e("下载 Progress>>>>>", bytesWritten + " / " + totalSize);
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }

        });
    }


    /**
     * Posts RequestParams, which the library sends as multipart when it holds files; this needs no
     * Context and is the only request method here that forwards onStart.
     */
    public static void httpUploadFile(String url, RequestParams params, final TCHttpResponseHandler responseHandler) {
        asynClient.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                if (responseHandler != null) {
                    responseHandler.onStart();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {
                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, responseData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseData, Throwable error) {
                Log.v("debug_dev","!!!!!!!!!!!!!");
                if (responseHandler != null) {
                    responseHandler.onFailure(statusCode, responseData, error);
                }
            }

            @Override
            public void onFinish() {
                if (responseHandler != null) {
                    responseHandler.onFinish();
                }
            }
        });
    }


    /**
     * Callback base for the byte-array request methods; only onSuccess and onFailure must be
     * implemented, and the other hooks default to no-ops. Which hooks fire depends on the method:
     * httpUploadFile forwards onStart, the five-argument download forwards onProgress, and GET,
     * JSON POST and upload forward onFinish. None of the request methods in this class forward
     * onRetry or onCancel.
     */
    public abstract static class TCHttpResponseHandler {
        public TCHttpResponseHandler() {
        }

        public void onStart() {
        }

        public void onFinish() {
        }

        public void onRetry(int retryNo) {
            // default action, do nothing
        }

        /**
         * Fired when the request is progressed, override to handle in your own
         * code
         *
         * @param bytesWritten offset from start of file
         * @param totalSize    total size of file
         */
        public void onProgress(long bytesWritten, long totalSize) {

        }

        public void onCancel() {

        }

        /**
         * statusCode is the HTTP status, and responseData is the raw body; for downloads it is the
         * same bytes that were saved to disk.
         */
        public abstract void onSuccess(int statusCode, byte[] responseData);

        /**
         * For downloads, e can also be the IOException from preparing the local file, in which
         * case statusCode is still the successful HTTP status.
         */
        public abstract void onFailure(int statusCode, byte[] responseData, Throwable e);
    }


    /**
     * Passes the caller's library handler straight to the shared client, so none of the
     * TCHttpResponseHandler forwarding applies.
     */
    public static void get(String url, BinaryHttpResponseHandler responseHandler) {
        asynClient.get(url, responseHandler);
    }

    //write byte[] to file
    public static void write(byte[] bytes, final File file) {
        // Null arguments are rejected with NullPointerException before any file is opened.
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        if (file == null) {
            throw new NullPointerException("file is null");
        }
        BufferedOutputStream bos = null;
        try {
            // A new FileOutputStream truncates the file, so bytes replace any old content rather
            // than appending. IO errors are printed and not rethrown, so the method returns
            // normally either way, and finally always closes the stream.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }
    }

    /**
     * Closes a possibly null stream and ignores its IOException, so it can run inside finally
     * blocks without replacing the earlier outcome.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Quietly
            }
        }
    }

    /**
     * Reads a file of at most 1024 bytes into memory. A null or missing file returns EMPTY_BYTES,
     * which is null, and a longer file throws IllegalArgumentException before it is opened.
     */
    public static byte[] toBytes(File file) {
        if (file == null || !file.exists()) {
            return EMPTY_BYTES;
        }
        final long length = file.length();
        if (length > 1024) {
            throw new IllegalArgumentException("file length exceeds 1024 B");
        }
        // Sized to the file length so the buffer need not grow; a 300-byte file is consumed by one
        // 300-byte read, after which read returns -1 and the loop stops.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream((int) length);
        FileInputStream fis = null;
        byte[] buf = new byte[4096];
        int len = 0;
        // On an open or read error the exception is printed and whatever bytes were gathered so
        // far are returned, which can be an empty array.
        try {
            fis = new FileInputStream(file);
            while (true) {
                len = fis.read(buf);
                if (-1 != len) {
                    baos.write(buf, 0, len);
                } else {
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return baos.toByteArray();
    }

    /**
     * Callback base for httpPostJsonStringjson, which delivers a parsed JSONObject on success and
     * a string on failure; the other hooks are no-op defaults, and of these only onFinish is
     * forwarded by that method.
     */
    abstract public static class TCJsonArrayResponseHandler {
                public TCJsonArrayResponseHandler() {
                }

                public void onStart() {
                }

                public void onFinish() {
                }

                public void onRetry(int retryNo) {
                    // default action, do nothing
                }

                /**
                 * Fired when the request is progressed, override to handle in your own
                 * code
                 *
                 * @param bytesWritten offset from start of file
                 * @param totalSize    total size of file
                 */
                public void onProgress(long bytesWritten, long totalSize) {

                }

                public void onCancel() {

                }


                /**
                 * Called only when the response body parsed as a JSON object.
                 */
                public abstract void onSuccess(int statusCode, JSONObject response);

                /**
                 * response is the raw body text when it did not parse as a JSON object, or null
                 * when the request itself failed.
                 */
                public abstract void onFailure(int statusCode, String response) ;
            }

    /**
     * POST JSON字符串到服务器
     * @param context
     * @param url
     * @param json
     * @param responseHandler
     */
    public static void httpPostJsonStringjson(Context context, String url, JSONObject json, final TCJsonArrayResponseHandler responseHandler){
        // Serializes json with toString and sends it as a UTF-8 JSON body; the response is decoded
        // with the platform default charset before parsing.
        StringEntity entity = new StringEntity(json.toString(),"utf-8");
        asynClient.post(context, url, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {


                if (responseHandler != null) {
                    try {
                        // A body that is valid JSON but not an object, such as "[1,2]", throws
                        // JSONException here and reaches onFailure as the text "[1,2]".
                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        responseHandler.onSuccess(statusCode, jsonObject);
                    } catch (JSONException e) {
                        responseHandler.onFailure(statusCode, new String(responseData));

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseData, Throwable error) {
                if (responseHandler != null) {
                    // Transport and HTTP-error failures pass null instead of the body, so
                    // onFailure implementations must handle both a string and null.
                    responseHandler.onFailure(statusCode, null);
                }
            }

            @Override
            public void onFinish() {
                if (responseHandler != null) {
                    responseHandler.onFinish();
                }
            }
        });
    }

    /**
     * Cancels, and interrupts if running, only requests started on downloadAsynClient, which means
     * five-argument downloads; GET, POST, upload and four-argument downloads are left running.
     */
    public static void cancelAllRequest() {
        downloadAsynClient.cancelAllRequests(true);
    }

}
