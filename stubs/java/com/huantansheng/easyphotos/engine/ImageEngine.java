/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: the image
 * loader handed to createAlbum. The stand-in's album is the system picker, which shows the images
 * itself, so no loading method is asked of the engine. */
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
