/*
 * Moves bundled data onto disk and reads it back. copyFromAssets streams an asset to a file path,
 * but only when that path does not exist yet. readFile returns a file's text line by line. unzip
 * extracts an archive found at dataPath + zipName into paths under dataPath. The three static
 * methods share no state and need no call order. unzip joins paths by plain string concatenation,
 * so dataPath must end with a separator: "/data/data/pkg/files/" + "a/b.txt" works, while the same
 * prefix without the trailing slash yields ".../filesa/b.txt".
 */
package app.archive;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileHelper {
    /**
     * 拉取文件至路径中
     *
     * @param sourcePath 来源于assets中的路径
     * @param targetPath 需要存储的文件路径
     */
    public static void copyFromAssets(String sourcePath, String targetPath, Activity activity) {
        File file = new File(targetPath);
        // An existing target is never overwritten, even if its content is stale, so each path is
        // copied at most once unless a failed copy deleted it.
        if(!file.exists()){// 判断文件是否存在，如果不存在执行向下代码，如果存在跳过这段代码执行后面的
            InputStream myInput = null;
            OutputStream myOutput = null;
            try {
                // 获取AssetManager
                AssetManager assetManager = activity.getAssets();
                // 用输入流打开sourcePath的数据源
                myInput = assetManager.open(sourcePath);
                // 用输出流写入targetPath
                myOutput = new FileOutputStream(targetPath);

                // 将myInput 赋值给到myOutput, 传输方式为byte[1024]
                byte[] buffer = new byte[1024];
                int length;
                // read on the 1024-byte buffer blocks until it gets at least one byte or returns
                // -1 at end of stream, so the loop ends only at the end of the asset.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                // 关闭流
                myOutput.flush();
                // On success the streams are closed here; the catch below closes them on the
                // failure path.
                myOutput.close();
                myInput.close();

            } catch (Exception e) {
                // Failures are only logged, so the caller gets no signal whether the target was
                // written. A partly written target is removed, so the next call copies it again.
                Log.e("copyManual error", "exception:" + e.getLocalizedMessage());
                // Closing is attempted separately for each stream that was opened, and any error
                // while closing is ignored so that the delete below still runs.
                try {
                    if (myInput != null) {
                        myInput.close();
                    }
                    if (myOutput != null) {
                        myOutput.close();
                    }
                } catch (Exception ignored) {
                }
                file.delete();
            }
        }
    }

    /**
     * No charset is passed to InputStreamReader, so the platform default is used. readLine accepts
     * \n, \r or \r\n, and every line gets a single "\n" appended. For example, "a\r\nb" becomes
     * "a\nb\n", and an empty file gives "".
     */
    public static String readFile(File file) throws IOException {

        InputStream stream = new FileInputStream(file);

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

        StringBuilder builder = new StringBuilder();
        boolean end;
        String line;

        while (true) {
            line = reader.readLine();
            end = line == null;

            if (!end) {
                builder.append( line + "\n");
            }
            else {
                break;
            }
        }

        String text = builder.toString();

        reader.close();
        stream.close();
        return text;
    }

    /**
     * 解压缩
     * @param dataPath 路径前缀
     * @param zipName zip文件名称
     * @param handler 接收解压缩进度条
     * @return 是否成功
     */
    public static boolean unzip(String dataPath, String zipName,Handler handler) {
        // try-with-resources closes both streams on every exit, including the return false below.
        try (FileInputStream fis = new FileInputStream(dataPath + zipName);
             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
            ZipEntry z;
            byte[] buffer = new byte[1024];

            // Counts every entry, including directories and skipped ones, so the first message
            // carries 1 and the last carries the total entry count.
            int value_progress = 0;
            while ((z = zis.getNextEntry()) != null) {
                value_progress = value_progress+1;
                // Progress is sent before each entry is written, and any exception from the
                // handler is swallowed so that reporting cannot stop the extraction.
                if(handler!=null) {
                    try {
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putInt("install", 34666);
                        bundle.putInt("value_progress", value_progress);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }catch (Exception ignored){}
                }
                String name = z.getName(); ////获取压缩文件里面zipentry的名字

                if (z.isDirectory()) {
                    File fileUnZipEntryHighAPILevel = new File(dataPath + name);
                    // The canonical path is compared against dataPath after "/data/user/0" is
                    // rewritten to "/data/data", so a prefix under the former matches canonical
                    // paths reported under the latter. An entry such as "../x" resolves outside
                    // the prefix and is skipped.
                    if (!(fileUnZipEntryHighAPILevel.getCanonicalPath().startsWith(dataPath.replace("/data/user/0","/data/data")))) {
                        System.out.println("Detected  path traversal vulnerability.");
                        continue;
                    } else {
                        fileUnZipEntryHighAPILevel.mkdirs();
                        continue;
                    }

                } else {
                    File fileUnZipEntryHighAPILevel = new File(dataPath + name);
                    if (!(fileUnZipEntryHighAPILevel.getCanonicalPath().startsWith(dataPath.replace("/data/user/0","/data/data")))) {
                        System.out.println("Detected  path traversal vulnerability.");
                        // 跳过该条目
                        zis.closeEntry();
                        continue;
                    }
                    FileOutputStream fileOutputStream = null;
                    try {
                        // Opening fails with FileNotFoundException when the parent directories do
                        // not exist, for example when a file entry comes before its directory
                        // entry or the archive has no directory entries.
                        fileOutputStream = new FileOutputStream(dataPath + name);
                    } catch (FileNotFoundException ignored) {
                        ////找不到文件，没有创建父级目录，获取父目录
                        try {
                            String tmpFromFilePath = dataPath + name;
                            // The parent is taken up to the last "/" of the joined path. If this
                            // second attempt fails, its exception reaches the outer catch and the
                            // method returns false.
                            String parentFilePath = tmpFromFilePath.substring(0, tmpFromFilePath.lastIndexOf("/"));
                            ////创建父级目录
                            File makeDirPath = new File(parentFilePath);
                            makeDirPath.mkdirs();
                        } catch (Exception ignored2) {
                        }
                        fileOutputStream = new FileOutputStream(dataPath + name);
                    }
                    int count;
                    try {
                        // zis.read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while ((count = zis.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    } finally {
                        // The output is closed in finally, so a read error mid-entry does not
                        // leave the file open before the error reaches the outer catch.
                        fileOutputStream.close();
                    }
                }
                zis.closeEntry();
            }

            zis.close();
        } catch (IOException e) {
            // Any IOException ends extraction with false, and files already written stay on disk.
            // Skipped entries do not turn the result into false.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
