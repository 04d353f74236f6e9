/*
 * Downloads a file over HTTP with a Retrofit call and writes it to an .apk file in the update
 * directory. The listener is told of the start, of progress as a percentage, and of the finish or
 * an error. downLoadFile enqueues the request; on success it derives a file name from the URL and
 * hands the body to a FileDownloadRun on a new thread, keeping the streaming write off the
 * callback thread. Listener calls therefore arrive on that worker thread. recycleResource cancels
 * the pending call.
 */
package com.synefen.smarthome.module.notify.updateapp;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.net.Network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: UpdateAppModel
 **/

public class UpdateAppModel extends BaseModel<UpdateAppPresenter> {

    /**
     * Kept so recycleResource can cancel it; each downLoadFile call replaces it.
     */
    private Call<ResponseBody> bodyCall;

    public void downLoadFile(String fileUrl, final DownloadFileListener<Integer,
            String, String> downloadFileListener) {

        bodyCall = Network.getVisitorManagementApi().downloadFileUrl(fileUrl);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    int startIndex = -1;
                    String fileName = "";
                    if (fileUrl.lastIndexOf(".") > fileUrl.lastIndexOf("/")) {
                        startIndex = fileUrl.lastIndexOf(".");
                    } else {
                        startIndex = fileUrl.length();
                    }
                    fileName = fileUrl.substring(fileUrl.lastIndexOf("/"), startIndex);
                    new Thread(new FileDownloadRun(fileName, response,
                            downloadFileListener)).start();
                } else {
                    // A non-2xx status is reported as an error and nothing is written.
                    downloadFileListener.onError("server contact failed");

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadFileListener.onError("server download failed");

            }
        });
    }


    @Override
    public void recycleResource() {
        super.recycleResource();
        // The call is cancelled only if it exists and is not already cancelled.
        if (bodyCall != null && !bodyCall.isCanceled()) {
            bodyCall.cancel();
        }
    }

    /**
     * Carries the response and listener onto a new thread so the body is read and written there.
     */
    public class FileDownloadRun implements Runnable {

        private Response<ResponseBody> mResponseBody;
        private String fileNameS;
        private BaseModel.DownloadFileListener<Integer, String, String> mDownloadApkListener;

        public FileDownloadRun(String fileNameS, Response<ResponseBody> mResponseBody,
                               BaseModel.DownloadFileListener<Integer, String,
                                       String> mDownloadApkListener) {
            this.mResponseBody = mResponseBody;
            this.fileNameS = fileNameS;
            this.mDownloadApkListener = mDownloadApkListener;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(fileNameS, mResponseBody.body(), mDownloadApkListener);
        }
    }

    /**
     * Returns true after the stream ends and false on an IOException; run ignores the result and
     * relies on the listener calls.
     */
    private boolean writeResponseBodyToDisk(String fileName, ResponseBody body,
                                            BaseModel.DownloadFileListener<Integer, String, String> downloadFileListener) {
        if (downloadFileListener != null) {
            downloadFileListener.onStart();
        }
        try {
            // Any existing file with the same name is deleted first, so an earlier download is
            // never appended to.
            File downloadFile = new File(FileUtils.getFilePath("update") +
                    fileName + ".apk");

            //如果文件存在的时候，删除该文件，直接打开新的文件
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in 4096-byte chunks.
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the size is unknown; the fileSize > 0 check below then
                // skips progress reports, but onFinish still fires.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadFile);
                int oldProgress = 0;
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        if (downloadFileListener != null) {
                            downloadFileListener.onFinish(downloadFile.getPath());
                        }
                        outputStream.flush();
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    if (downloadFileListener != null && fileSize > 0) {
                        //判断不重复在发送数据进度,因为进度管理器更新过于频繁,所以有必要控制一下
                        int progress = (int) ((float) fileSizeDownloaded / fileSize *
                                100.0);
                        if (oldProgress != (progress)) {
                            downloadFileListener.onProgress(progress);
                            oldProgress = progress;
                        }
                    }
                }

                return true;
            } catch (IOException e) {
                if (downloadFileListener != null) {
                    // Concatenating with "" turns a null exception message into the text "null"
                    // rather than failing.
                    downloadFileListener.onError("" + e.getMessage());
                }
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
