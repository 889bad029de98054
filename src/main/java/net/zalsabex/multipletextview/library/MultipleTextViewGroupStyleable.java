/*
 * Pairs an eleven-entry int array with eleven index constants, 0 through 10, so each named
 * constant selects one element of the array by position; for example
 * MultipleTextViewGroup_columnNum, 10, picks the last entry. The class holds only static constants
 * and has no behaviour.
 */
package net.zalsabex.multipletextview.library;

/**
 * Final and made only of static fields, so callers use its constants directly; it declares no
 * methods or instance state.
 */
public final class MultipleTextViewGroupStyleable {

    /**
     * MultipleTextViewGroup_textColor
     * 文本字体颜色
     *
     * MultipleTextViewGroup_textSize
     * 文本字体大小
     *
     * MultipleTextViewGroup_textWordMargin
     * 文本间距
     *
     * MultipleTextViewGroup_textLineMargin
     * 文本行距
     *
     * MultipleTextViewGroup_textBackground
     * 文本背景
     *
     * MultipleTextViewGroup_textPaddingLeft
     * 文本背景层 和背景图片的间隔左
     * MultipleTextViewGroup_textPaddingRight
     * 文本背景层 和背景图片的间隔右
     * MultipleTextViewGroup_textPaddingTop
     * 文本背景层 和背景图片的间隔上
     * MultipleTextViewGroup_textPaddingBottom
     * 文本背景层 和背景图片的间隔底
     *
     * MultipleTextViewGroup_overspread
     *
     * MultipleTextViewGroup_columnNum
     * 多少列
     */
    public static final int MultipleTextViewGroup_textColor = 0;
    public static final int MultipleTextViewGroup_textSize = 1;
    public static final int MultipleTextViewGroup_textWordMargin = 2;
    public static final int MultipleTextViewGroup_textLineMargin = 3;
    public static final int MultipleTextViewGroup_textBackground = 4;
    public static final int MultipleTextViewGroup_textPaddingLeft = 5;
    public static final int MultipleTextViewGroup_textPaddingRight = 6;
    public static final int MultipleTextViewGroup_textPaddingTop = 7;
    public static final int MultipleTextViewGroup_textPaddingBottom = 8;
    public static final int MultipleTextViewGroup_overspread = 9;
    /**
     * The highest index, 10, must stay one less than the array length; adding an entry to the
     * array means adding the next index here and keeping the positions aligned.
     */
    public static final int MultipleTextViewGroup_columnNum = 10;

    /** Attributes that can be used with a MultipleTextViewGroup. */
    public static final int[] MultipleTextViewGroup = new int[]{
            2130772300, 2130772301,
            2130772302, 2130772303,
            2130772304, 2130772305,
            2130772306, 2130772307,
            2130772308,
            2130772309, 2130772310,
    };
}
