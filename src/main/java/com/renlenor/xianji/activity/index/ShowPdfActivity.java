/*
 * Downloads a PDF from a URL passed in the launching Intent and shows it in a PDFView. onCreate
 * reads the URL and title extras, sets the header, clears the shared HttpDown.isStop flag, and
 * starts getFile. getFile first asks for storage permissions; only after they are granted does it
 * download the file and hand it to showPdf. onDestroy of the latest screen sets HttpDown.isStop
 * back to true.
 */
package com.renlenor.xianji.activity.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.utils.HttpDown;

import java.io.File;

import utils.LogUtil;

/**
 * 显示pdf
 */
public class ShowPdfActivity extends ParentActivity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Intent extra keys; callers must put the URL and title under these names.
     */
    public static String PDF_URL = "pdf_url";
    public static String TITLE_NAME = "title_name";

    /**
     * pdfUrl starts empty but is overwritten in onCreate, and it becomes null if the extra is
     * missing.
     */
    String titleName,pdfUrl = "";

    ShowPdfActivity mActivity;
    private static int sLatestToken = 0;
    private int mToken;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpdf);
        ButterKnife.bind(this);
        mActivity=this;
        titleName=getIntent().getStringExtra(TITLE_NAME);
        pdfUrl =getIntent().getStringExtra(PDF_URL);
        // A missing title falls back to a fixed placeholder so the header is never set to null.
        if (titleName==null){
            titleName="示例标题";
        }
        LogUtil.e("pdfUrl="+ pdfUrl,this.getClass());
        setHeadName(tvHeadName,titleName);
        // The static flag is shared with HttpDown and is reset here before every new download.
        mToken = ++sLatestToken;
        HttpDown.isStop=false;
        getFile();

    }
    /**
     * 权限请求码,保存存储区域
     */
    private int REQUEST_DOWLOND = 11;

    void getFile(){
        showLoading();
        // Both read and write storage access are requested under request code REQUEST_DOWLOND.
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
        permissionManager.requestPermission(REQUEST_DOWLOND, permissions, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                // Every download is saved under the same fixed file name, and the callback
                // receives the saved File.
                HttpDown.download(ShowPdfActivity.this.pdfUrl, "jiehu_xieyi.pdf", new HttpDown.OnFileDowlodListener() {
                    @Override
                    public void onFileDowlod(File file) {
                        LogUtil.e("dowlon_file_name=" + file.getName(), getClass());
                        // Loading stays visible from getFile until the downloaded file is handed
                        // over.
                        hideLoading();
                        ShowPdfActivity.this.showPdf(file);
                    }
                });
            }
        });

    }



    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    //显示pdf
    void showPdf(File file){
        // Opens at page 1 with vertical swiping and no minimap, and this activity receives
        // page-change and load-complete events.
        pdfView.fromFile(file).
                defaultPage(1).
                onPageChange(mActivity).
                swipeVertical(true).
                showMinimap(false).
                enableAnnotationRendering(true).
                onLoad(this).
                load();
    }

    /**
     * The page count from the viewer is not used.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after the superclass call, marking HttpDown's shared flag as stopped once the
        // most recently opened screen is gone.
        if (mToken == sLatestToken) {
            HttpDown.isStop=true;
        }
    }

}
