/*
 * Lets the user browse directories on device storage and pick one as the folder where
 * BitmapFileSaver saves images. It opens on the parent of the current save path and lists only
 * subdirectories whose names contain no '.'. The absolute paths go in folderNames for the adapter,
 * and the matching File objects go in fileList in the same order, so a list position indexes both.
 * Tapping a row goes down a level, while the back key and the action bar's back button go up one,
 * and leaving the storage area finishes the activity. New folders are made in currentDir, and
 * onFolderSelected, the callback given to the adapter, writes the chosen path back to
 * BitmapFileSaver.
 */
package com.obrora.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrora.setting.BackPathActionBarView;
import com.obrora.setting.CommonBottomView;
import com.obrora.setting.FileAdapter;

import java.io.File;
import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.BackPathListener;
import unnamed.BitmapFileSaver;
import unnamed.CreateFolderListener;
import unnamed.SelectedFolderCallback;

public class FileSystemActivity extends FullscreenActivity implements AdapterView.OnItemClickListener, BackPathListener, CreateFolderListener, SelectedFolderCallback {

    String logTag = "FileSystemActivity";

    private BackPathActionBarView backPathView;
    private CommonBottomView bottomView;
    private TextView pathTextView;
    private ListView fileListView; //文件列表
    private FileAdapter fileAdapter;

    /**
     * Kept parallel to folderNames: entry i is the File whose absolute path is folderNames entry
     * i, and onItemClick relies on this.
     */
    private ArrayList<File> fileList;
    /**
     * Directory whose subfolders are shown; the path label, the title and new folders are all
     * taken from it.
     */
    private File currentDir;  //当前路径
    private ArrayList<String> folderNames = new ArrayList<String>();    //文件夹路径列表
    private String rootPath; //根路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filesystem);

        initViews();
        setupListeners();
    }

    public void initViews() {
        backPathView = (BackPathActionBarView) findViewById(R.id.actionBarView);
        bottomView = (CommonBottomView) findViewById(R.id.actionBottomView);
        pathTextView = (TextView) findViewById(R.id.txt_showfile);
        fileListView = (ListView) findViewById(R.id.list_files);
        rootPath = BitmapFileSaver.getSavePath();
        // A trailing '/' is cut first, because getParentPath on "/a/b/" returns "/a/b"; without
        // this the next step would list the save folder itself instead of its parent.
        if (rootPath.endsWith("/")) {
            rootPath = getParentPath(rootPath);
        }
        // Starts in the parent of the save folder so the save folder appears as a row; null means
        // that directory cannot be listed, so empty lists are used instead.
        folderNames = loadCurrentFolders();
        if (folderNames == null) {
            folderNames = new ArrayList<String>();
            setFileList(new ArrayList<File>());
        }
        fileAdapter = new FileAdapter(getApplicationContext(), R.layout.file_scanned_item, folderNames);

    }

    public void setupListeners() {
        backPathView.setBackTopLayerListener(this);
        bottomView.setOnClickCreateFolderListener(this);
        fileAdapter.setOnSelectedBtnItemCall(this);
        fileAdapter.setCurrentPathName(rootPath);
        fileListView.setAdapter(fileAdapter);
        fileListView.setOnItemClickListener(this);
        backPathView.saveButtomIsShow(true);
    }

    /**
     * Sets currentDir, the title and the path label before listing, so they hold the parent even
     * when the listing returns null.
     */
    private ArrayList<String> loadCurrentFolders() {
        String p = getParentPath(rootPath);
        File f = new File(p);
        setActionBarTitle(f.getName()); //设置ActionLayout视图上文件夹
        setCurrentDir(f);
        pathTextView.setText(p); //设置此视图上文件夹路径
        return listSubFolders(p);
    }

    /**
     * 读取某个路径下面的所有文件夹
     * *
     */
    private ArrayList<String> listSubFolders(String p) {
        ArrayList<String> directory = new ArrayList<String>();
        ArrayList<File> fl = new ArrayList<File>();

        // Returns null when p is not a directory or cannot be listed, leaving fileList untouched;
        // on success fileList is replaced but currentDir is not, so callers must move currentDir
        // themselves.
        File f = new File(p);
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // 满足条件：此文件是文件夹，且名字不包含“.”
                    if (files[i].isDirectory() && !getNameFromPath(getPathOf(files[i])).contains(".")) {
                        String curPath = getPathOf(files[i]);

                        directory.add(curPath);
                        fl.add(files[i]);
                    }
                }
                setFileList(fl);
                if (fl.isEmpty()) {
                    // An empty but readable folder still returns an empty list, so it can be
                    // entered and shown.
                    Toast.makeText(getApplicationContext(), R.string.current_folder_null, Toast.LENGTH_LONG).show();
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        return directory;
    }

    /*************************
     * ActionBar和底部按钮事件
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        boolean bRetVal = false;
        // Back moves up one folder instead of going to super; the activity finishes only when
        // listParentFolders leaves the storage area.
        if (i == KeyEvent.KEYCODE_BACK) {
            goToParentFolder();
        } else {
            bRetVal = super.onKeyDown(i, keyEvent);
        }

        return bRetVal;
    }

    @Override
    public void onBackTopLayer() {  //返回上层目录
        goToParentFolder();
    }

    public void goToParentFolder() {
        String currentPath = getPathOf(getCurrentDir());
        if (currentPath != null) {
            folderNames = listParentFolders(currentPath);
            // A null list means listParentFolders has already called finish.
            if (folderNames != null) {
                showFolders(folderNames);
            }
        }
    }

    public void showFolders(ArrayList<String> folders) {
        if (folders != null) {
            // The label is read from currentDir, so callers must update currentDir before calling
            // this.
            String ph = getPathOf(getCurrentDir());
            pathTextView.setText(ph); //当前文件夹路径
            fileAdapter.updateItems(folders); //刷新文件夹
        }
    }

    //返回上层目录，返回展示文件列表
    private ArrayList<String> listParentFolders(String p) {
        ArrayList<String> result = null;
        ArrayList<String> directory = new ArrayList<String>();
        ArrayList<File> fl = new ArrayList<File>();

        File f = new File(p);
        File parentFile = f.getParentFile();
        if (parentFile != null && parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();

            String s = parentFile.getAbsolutePath().toString();
            // Example: going up from /storage/emulated/0/DCIM gives /storage/emulated/0, which
            // contains "storage" and is listed; going up from /storage gives "/", which matches
            // none of the three, so the activity finishes.
            if (s.contains("storage") || s.contains("sdcard") || s.contains(getPackageName())) { //防止退到根目录上
                if (files == null) {
                    onExit();
                } else {
                    // currentDir moves only when the parent can be listed, and fileList and the
                    // title follow it.
                    setCurrentDir(parentFile);
                    for (int i = 0; i < files.length; i++) {
                        // 满足条件：此文件是文件夹，且名字不包含“.”
                        if (files[i].isDirectory() && !getNameFromPath(getPathOf(files[i])).contains(".")) {
                            String curPath = getPathOf(files[i]);
                            directory.add(curPath);
                            fl.add(files[i]);
                        }
                    }
                    setActionBarTitle(getCurrentDir().getName());
                    setFileList(fl);
                    result = directory;
                }
            } else {
                onExit();
            }
        } else {
            onExit();
        }
        return result;
    }

    @Override
    public void onExit() { //退出文件选择界面
        finish();
    }

    private String getNameFromPath(String path) {
        String name = path;
        // With no '/', lastIndexOf gives -1 and the whole string is returned; a trailing '/' gives
        // an empty name.
        name = path.substring(path.lastIndexOf("/") + 1, path.length());

        return name;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String fileName = getFileList().get(position).getName();
        File f = getFileList().get(position);
        if (f.isDirectory()) { //进入子层目录
            // On success listSubFolders has already swapped fileList; on null both fileList and
            // currentDir stay as they were, so the view is unchanged.
            ArrayList<String> subFolders = listSubFolders(getPathOf(f));
            if (subFolders == null) {
                Toast.makeText(this, R.string.current_folder_not_open, Toast.LENGTH_SHORT).show();
            } else {
                setCurrentDir(f);
                folderNames = subFolders;
                setActionBarTitle(getCurrentDir().getName()); //设置actionbar上文件夹名字

                showFolders(folderNames);
            }
        }
    }

    @Override
    public void onFolderSelected(String f) { //选择文件夹事件
        BitmapFileSaver.setSavePath(f);
    }

    @Override
    public boolean isFolderUnavailable(String f) { //判断文件夹是否不可用
        File ff = new File(f);
        // An unreadable directory, whose listFiles returns null, counts as unavailable too.
        if (!ff.isDirectory() || ff.listFiles() == null) {
            return true;
        }
        return false;
    }

    public void setActionBarTitle(String str) { //设置actionbar上文件夹名字
        backPathView.setTextViewText(str);
    }

    /**
     * Cuts p at its last '/': "/sdcard/App" has two slashes and gives "/sdcard", while "/sdcard"
     * has one, so index2 is 0 and substring(0, 1) gives "/". Any path with exactly one '/' returns
     * "/", and p must contain at least one '/', because with none substring(-1, 0) throws.
     */
    public String getParentPath(String p) {

        int index = 0;
        int index2 = 0;

        for (int i = 0; i < p.length(); i++) { //计数 “/” 的个数
            if (p.charAt(i) == '/') {
                index++;
            }
        }
        if (index > 1) {
            index2 = p.lastIndexOf("/");
        } else {
            index2 = p.lastIndexOf("/");
            index = index2 + 1;
            return p.substring(index2, index);
        }
        return p.substring(0, index2);
    }

    @Override
    public void onCreateFolder(String fileName) { //新建文件夹
        // Built from currentDir, so the new folder lands in the directory being viewed.
        String newPath = getPathOf(getCurrentDir()) + "/" + fileName;

        File newFd = new File(newPath.toString());

        if (newFd != null) {
            if (newFd.exists()) {
                Toast.makeText(this, R.string.folder_exists, Toast.LENGTH_LONG).show();
            } else {
                // mkdir creates a single level and returns false when it fails, for example when
                // currentDir is not writable.
                boolean n = newFd.mkdir();
                if (n) {
                    // Appending to both lists keeps folderNames and fileList aligned for
                    // onItemClick.
                    folderNames.add(newPath);
                    getFileList().add(newFd);
                    showFolders(folderNames);
                } else {
                    Toast.makeText(this, R.string.no_create_folder, Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public String getPathOf(File file) {
        // Absolute, not canonical: '..' and symlinks stay in the string that listParentFolders
        // tests.
        return file.getAbsolutePath();
    }

    public void setFileList(ArrayList<File> fileList) {
        this.fileList = fileList;
    }

    public ArrayList<File> getFileList() {
        return fileList;
    }

    public void setCurrentDir(File currentDir) {
        this.currentDir = currentDir;
    }

    public File getCurrentDir() {
        return currentDir;
    }
}
