/*
 * Lays out images as square cells in a grid whose shape depends on the image count. Callers pass a
 * list to setImagesData, which picks the rows and columns and grows or shrinks the child
 * SimpleDraweeViews to match. It then calls layoutChildrenView, which sets this view's height and
 * places each child with an explicit layout call. onLayout is empty, so that call is the only
 * positioning the children get. For local files, the last cell acts as an add button that calls
 * the AddPicListener.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.NineGridImageEntity;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

/**
 * 九宫格图片布局
 */
public class NineGridLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Tag that marks the one child whose click calls addPic; it is reassigned on every layout.
     */
    private final static String LAST_FLAG = "lastFlag";
    /**
     * Compared with urlFlag in layoutChildrenView. Any other flag value, URL_TYPE included, treats
     * the entries as URLs to parse.
     */
    public final static String LOCAL_TYPE = "1";

    public final static String URL_TYPE = "2";
    /**
     * 默认的间隙
     */
    private int gap;
    /** 宽度 */
    private int totalWidth;

    private int columns;
    private int rows;

    private List listData; // 显示的图片数据集合

    private AddPicListener addPicListener;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The grid's width is the screen width minus the topic_view_margin_one dimension on each
        // side, and that same dimension becomes the gap. The one-argument constructor sets
        // neither, leaving both at 0.
        totalWidth = (int) (AppUtils.getScreenWidth(context) - 2 * context.getResources().getDimension(R.dimen.topic_view_margin_one));
        gap = (int) context.getResources().getDimension(R.dimen.topic_view_margin_one);
    }

    public NineGridLayout(Context context) {
        super(context);
    }

    /** 根据图片的index确定其所占的行和列 */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childNum) {
                    position[0] = i;// 行
                    position[1] = j;// 列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Empty because layoutChildrenView already calls layout on each child whenever data is set.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public int getGap() {
        return gap;
    }

    /**
     * One to three images share a single row, four form 2 by 2, five or six use 2 by 3, and seven
     * or more use 3 by 3.
     */
    private void generateChildrenLayout(int length) {
        if (length <= 3) {
            this.rows = 1;
            this.columns = length;
        } else if (length <= 6) {
            this.rows = 2;
            this.columns = 3;
            if (length == 4) {
                this.columns = 2;
            }
        } else {
            this.rows = 3;
            this.columns = 3;
        }
    }

    private SimpleDraweeView generateImageView() {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(getResources().getDrawable(R.drawable.icon))
                .setPressedStateOverlay(getResources().getDrawable(R.color.press_over))
                .build());
        return simpleDraweeView;
    }

    @Override
    public void onClick(View v) {
        // Only the tag decides. Earlier last children keep this listener, but their tag is cleared
        // on relayout, so their clicks do nothing here.
        if (v.getTag() != null && v.getTag().equals(LAST_FLAG)) {
            if (addPicListener != null) {
                addPicListener.addPic();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAddPicListener(AddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImagesData(List<NineGridImageEntity> lists, String urlFlag) {
        // Null or empty input returns early and leaves the current children and data in place.
        if (lists == null || lists.isEmpty()) {
            return;
        }
        generateChildrenLayout(lists.size());
        // 首次设置数据时才生成全部子View
        if (listData == null) {
            for (int i = 0; i < lists.size(); i++) {
                addView(generateImageView(), generateDefaultLayoutParams());
            }
        } else { // 数量不同时增删子View
            int oldShowCount = getChildCount();
            int newShowCount = lists.size();
            if (oldShowCount > newShowCount) {
                // Extra children are removed from the end, so the views at the leading indices are
                // reused.
                removeViews(newShowCount, oldShowCount - newShowCount);
            } else if (oldShowCount < newShowCount) {
                for (int i = 0; i < newShowCount - oldShowCount; i++) {
                    addView(generateImageView(), generateDefaultLayoutParams());
                }
            }
        }
        listData = lists;
        layoutChildrenView(urlFlag);
    }

    private void layoutChildrenView(String urlFlag) {
        int size = listData.size();
        // The side length always assumes three columns, even in a one- or two-column grid. With
        // totalWidth 1000 and gap 20 it is 320, and two rows make the height 2*320+20 = 660.
        int squareLength = (totalWidth - gap * 2) / 3;// 每张图片的边长
        // Layout params must already exist, for example because the view was inflated into a
        // parent.
        LayoutParams params = getLayoutParams();
        params.height = squareLength * rows + gap * (rows - 1);
        setLayoutParams(params);

        for (int i = 0; i < size; i++) {
            SimpleDraweeView child = (SimpleDraweeView) getChildAt(i);
            String url = ((NineGridImageEntity) listData.get(i)).getUrl();
            // Clearing the tag first means only the current last local child keeps LAST_FLAG.
            child.setTag(null);
            if (LOCAL_TYPE.equals(urlFlag)) {
                Uri uri = Uri.fromFile(new File(url));
                child.setImageURI(uri);
                if (i == size - 1) {
                    child.setTag(LAST_FLAG);
                    child.setOnClickListener(this);
                }
            } else {
                child.setImageURI(Uri.parse(url));
            }
            int[] positions = findPosition(i);
            // Cell offsets step by side length plus gap; with the numbers above, column 1 starts
            // at 320+20 = 340.
            int left = (squareLength + gap) * positions[1];
            int top = (squareLength + gap) * positions[0];
            child.layout(left, top, left + squareLength, top + squareLength);
        }
    }

    public static interface AddPicListener {

        void addPic();
    }
}
