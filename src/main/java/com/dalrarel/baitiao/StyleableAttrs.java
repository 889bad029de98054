package com.dalrarel.baitiao;

/**
 * Attribute arrays of the app's own views, in place of generated R.styleable entries. The index of
 * an attribute in its array is the index the view reads; the ids ascend in array order (see
 * res/values/h1.xml), as obtainStyledAttributes requires.
 */
public final class StyleableAttrs {

    /** 0 show left icon, 1 left icon, 2 text, 3 text colour, 4 text size, 5 show right icon, 6 right icon. */
    public static final int[] MyItem = new int[]{
            R.attr.myItemShowLeft,
            R.attr.myItemLeftImage,
            R.attr.myItemText,
            R.attr.myItemTextColor,
            R.attr.myItemTextSize,
            R.attr.myItemShowRight,
            R.attr.myItemRightImage,
    };

    /** 0 title, 1 show right text, 2 right text. */
    public static final int[] TitleLayout = new int[]{
            R.attr.titleLayoutTitle,
            R.attr.titleLayoutShowRight,
            R.attr.titleLayoutRightText,
    };

    private StyleableAttrs() {
    }
}
