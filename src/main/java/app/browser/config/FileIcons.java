/*
 * Maps file extensions to drawable resource ids; the static initializer fills the map once, when
 * the class loads. Keys are lower case with no dot, and HashMap lookups are case-sensitive, so a
 * caller must pass 'jpg', not 'JPG' or '.jpg'. An unlisted extension returns null.
 */
package app.browser.config;

import com.ralvatro.apache.R;

import java.util.HashMap;

public class FileIcons
{
  public static HashMap<String, Integer> extensionIcons = new HashMap<>();
  static
  {
    // All image formats share one icon.
    extensionIcons.put("jpg", R.drawable.ic_photo_black_24dp);
    extensionIcons.put("bmp", R.drawable.ic_photo_black_24dp);
    extensionIcons.put("png", R.drawable.ic_photo_black_24dp);
    extensionIcons.put("gif", R.drawable.ic_photo_black_24dp);
    extensionIcons.put("psd", R.drawable.ic_photo_black_24dp);
    
    // All audio formats share one icon.
    extensionIcons.put("mp3", R.drawable.ic_audiotrack_black_24dp);
    extensionIcons.put("wav", R.drawable.ic_audiotrack_black_24dp);
    extensionIcons.put("wma", R.drawable.ic_audiotrack_black_24dp);
    extensionIcons.put("aac", R.drawable.ic_audiotrack_black_24dp);
    extensionIcons.put("mid", R.drawable.ic_audiotrack_black_24dp);
    
    // All video formats share one icon.
    extensionIcons.put("3gp", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("3g2", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("avi", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("flv", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("mov", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("mp4", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("mpg", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("rm", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("vob", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("wmv", R.drawable.ic_ondemand_video_black_24dp);
    extensionIcons.put("mkv", R.drawable.ic_ondemand_video_black_24dp);
    
    // Archive formats share one icon.
    extensionIcons.put("rar", R.drawable.ic_layers_black_24dp);
    extensionIcons.put("zip", R.drawable.ic_layers_black_24dp);
    
    // Android package files get their own icon.
    extensionIcons.put("apk", R.drawable.ic_android_black_24dp);
  }
}
