/*
 * Lists every image in the external MediaStore and groups the paths by their parent folder name.
 * Each group becomes one ImgFileInfo holding the folder name and its image paths.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalmetec.smartfamily.bean.ImgFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;


public class GetImagePath {
    private Context mContext;
    public GetImagePath(Context context) {
        this.mContext = context;
    }

    /**
     * Folder order follows HashSet iteration, so it is unordered. Within a folder, paths appear in
     * reverse cursor order. Only the last directory name is compared, so /a/Camera/x.jpg and
     * /b/Camera/y.jpg fall into the same "Camera" group. The nested loop costs folders × images
     * comparisons. An empty query gives an empty list.
     */
    public ArrayList<ImgFileInfo> getLocalImgPath() {
        ArrayList<ImgFileInfo> data = new ArrayList<>();
        ArrayList<String> list = getAllImgs();
        ArrayList<String> folderList = new ArrayList<>();
        if (list != null) {
            HashSet<String> set = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                folderList.add(getFolderName(list.get(i)));
            }
            for (int i = 0; i < folderList.size(); i++) {
                set.add(folderList.get(i));
            }
            String[] strings = set.toArray(new String[0]);
            for (String folderName : strings) {
                ImgFileInfo imgFileInfo = new ImgFileInfo();
                imgFileInfo.folderName = folderName;
                data.add(imgFileInfo);
            }
            Collections.reverse(list);
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (data.get(i).folderName.equals(getFolderName(list.get(j)))) {
                        data.get(i).imgPaths.add(list.get(j));
                    }
                }
            }
        }
        return data;
    }



    private ArrayList<String> getAllImgs() {
        ArrayList<String> list = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null selection and a null sort order return all external images in the provider's
        // default order. The query may return null, which this method treats as no images.
        Cursor cursor = mContext.getContentResolver().query(mImageUri, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String imgPath = cursor.getString(0);
                    File file = new File(imgPath);
                    list.add(file.getAbsolutePath());
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
        return list;
    }

    private String getFolderName(String path) {
        String[] sections = path.split("/");
        // Returns the second-to-last "/" segment. For example,
        // /storage/emulated/0/DCIM/Camera/a.jpg gives "Camera".
        return sections != null ? sections[sections.length - 2] : null;
    }
}
