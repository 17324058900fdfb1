/*
 * Saves a downloaded stream in the cache directory under a name derived from its URL. It reports
 * 0, 1 or 2 for saved, cancelled or failed, and deletes the file when a save is cancelled or
 * fails.
 */
package com.games.dota.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.games.dota.util.FileUtils;
import com.games.dota.util.Logger;
import com.games.dota.util.Utils;

public class FileSaver
{
    private boolean cancelled;
    
    // returns 0 on success, 1 when cancelled, 2 on failure
    private int writeFile(String cachePath, String path, InputStream is) throws IOException
    {
        File file = new File(cachePath + path);
        FileOutputStream fos = null;
        
        try
        {
            // 确保路径存在
            FileUtils.createDirectories();
            
            Logger.logDebug("SaveDownloadFile", "saveData path="
                    + file.getAbsolutePath());
            
            if (!file.exists())
                file.createNewFile();
            
            fos = new FileOutputStream(file);
            
            byte[] data = new byte[1024];
            // The loop ends at end of stream, when read returns -1, or when cancelled; the flag is
            // checked before each write.
            for (int length = is.read(data); length >= 0 && !cancelled; length = is.read(data))
                fos.write(data, 0, length);
            
            fos.flush();
        }
        catch (Exception e)
        {
            Logger.logError("SaveDownloadFile", "Exception", e);
            // a partly written file must not stay behind as a cached copy
            file.delete();
            return 2;
        }
        finally
        {
            // Both streams, the caller's input included, are closed on every path; a failing close
            // escapes as IOException.
            if (fos != null)
                fos.close();
            
            if (is != null)
                is.close();
        }
        
        // A cancel leaves a partial file, which is removed before returning 1.
        if(cancelled)
        {
            Logger.logDebug("SaveDownloadFile", "cancelDownload");
            if(file.exists())
                file.delete();
            return 1;
        }
        
        return 0;
    }
    
    public int saveStream(String url, InputStream is) throws IOException
    {
        String fileName = Utils.genFileName(url);
        return writeFile(FileUtils.cachePath, fileName, is);
    }

    /**
     * The flag stays set until cleared with false, so later saves on this instance stop before
     * writing and return 1.
     */
    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
    
}
