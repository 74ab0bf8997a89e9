/*
 * Maps a file URL to a local copy in a "007" folder under external storage and can download it
 * there with Retrofit. getFilePath takes the last path segment without its query as the file name
 * and stores it in the static fileName. It makes sure the folder exists and returns the local path
 * if that file exists, or the given URL if not. getCacheFile names its file from that shared
 * fileName rather than from its own argument. So it points at whatever getFilePath last handled.
 * downLoadFromNet streams a response body into that cached file.
 */
package com.garsalix.drivertransport.utils;

import android.os.Environment;

import com.garsalix.drivertransport.thirdparty.tbs.LoadFileModel;
import com.garsalix.drivertransport.thirdparty.tbs.SuperFileView2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileParseUtil {
    /**
     * Set by every getFilePath call and read by getCacheFile; one value is shared by all callers.
     */
    private static String fileName="";
    private static SuperFileView2 superFileView;

    /**
     * Example: place "docs/report.pdf?v=2" gives fileName "report.pdf". The method returns the
     * local ".../007/report.pdf" if that file exists, otherwise "docs/report.pdf?v=2" unchanged.
     */
    public static String getFilePath(SuperFileView2 superFileView2, String place,String mTxtPath) {
        superFileView=superFileView2;
        String path = "";
        fileName=getFileType(place);
        // mkdir creates only the last folder level, and its result is not checked.
        File videoPathFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
        if (!videoPathFile.exists()) {
            videoPathFile.mkdir();
        }
        path=Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/"+fileName;
        File testFile=new File(path);
        // The caller gets either an existing local path or the original remote string and must
        // handle both.
        if(testFile.exists()){
            return testFile.toString();
        }else {
            return place;
        }
    }


    public static String getFilePath(String place,String mTxtPath) {
        String path = "";
        fileName=getFileType(place);
        File videoPathFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
        if (!videoPathFile.exists()) {
            videoPathFile.mkdir();
        }
        path=Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/"+fileName;
        File testFile=new File(path);
        if(testFile.exists()){
            return testFile.toString();
        }else {
            return place;
        }
    }

    private static File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }
    /**
     * The url argument plays no part; the name comes from the static fileName, so this must follow
     * getFilePath for the same URL.
     */
    public static File getCacheFile(String url){
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/"+fileName);
    }

    public static void releaseFileView(){
    }

    private static void downLoadFromNet(final String url, final SuperFileView2 superFileView){
        final File cacheFile=getCacheFile(url);
        // An existing zero-length file is deleted and the method returns without downloading. A
        // missing file, or one with content, goes on to the download, which overwrites it.
        if(cacheFile.exists() && cacheFile.length()<=0){
            cacheFile.delete();
            return;
        }
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream inputStream=null;
                FileOutputStream fos=null;

                try {
                    ResponseBody responseBody=response.body();

                    inputStream=responseBody.byteStream();
                    long total=responseBody.contentLength();
                    File file=getCacheDir(url);
                    if(!file.exists()) {
                        file.mkdirs();
                    }
                    File txtFile=getCacheFile(url);
                    if(!txtFile.exists()) {
                        txtFile.createNewFile();
                    }
                    // FileOutputStream truncates any existing content, and the body is copied in
                    // 2048-byte chunks until read returns -1.
                    fos=new FileOutputStream(txtFile);
                    int len=0;
                    byte[] buf = new byte[2048];
                    while ((len=inputStream.read(buf))!=-1){
                        fos.write(buf,0,len);
                    }
                    fos.flush();
                } catch (Exception e) {
                    // 下载失败时忽略
                }finally {
                    // Each stream is closed in its own try, so a failure while closing one does
                    // not stop the other from closing.
                    if(inputStream!=null){
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if(fos!=null){
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                File file=getCacheFile(url);
                if(!file.exists()) {
                    file.delete();
                }

            }
        });
    }



    private static String getFileName(String url){
        String[] names = url.split("/");
        return names[names.length-1].split("/?")[0];
    }

    /**
     * "?" is escaped because split takes a regex. Example: "a/b/c.pdf?v=2" splits to last segment
     * "c.pdf?v=2", then to "c.pdf". A URL ending in "/" gives the last non-empty segment, since
     * split drops trailing empty strings.
     */
    private static String getFileType(String url){
        String[] names = url.split("/");
        return names[names.length-1].split("\\?")[0];
    }
}
